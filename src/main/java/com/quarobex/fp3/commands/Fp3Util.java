/*
 * Works on slot data in two directions. read pulls a text field out of any slot's locally stored
 * sector table; write and writeBytes push bytes to the device, always into the download
 * destination slot. A write has three steps that must stay in order. First a W command puts the
 * framed bytes into the device's write buffer, then a C command copies that buffer into the slot.
 * Only when both pass are the same bytes stored in the local table, so read then sees them; a
 * failure at either command returns at once and leaves the table unchanged.
 */
package com.quarobex.fp3.commands;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.C;
import com.quarobex.fp3.commands.fp3cmd.W;
import com.quarobex.fp3.model.Fp3Structure;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import java.nio.charset.StandardCharsets;

/**
 * Reads a field of a slot from the slot's stored sector bytes, and writes bytes into one sector of
 * the download destination slot on the FP3 (write buffer, then copy into the slot).
 */
public class Fp3Util {

    /**
     * Largest data block of one write-buffer entry; a whole sector goes as two entries, as in the
     * other 320-byte frames.
     */
    private static final int ENTRY_SIZE = 128;

    /**
     * Fills structure's data from the slot's table bytes and returns the same structure. The text
     * ends at the first 0x00 or 0xFF byte, or at a byte not read yet.
     */
    public static Fp3Structure read(Fp3Structure structure, SlotMap slot) {
        byte[] text = new byte[structure.getLength()];
        int n = 0;
        while (n < structure.getLength()) {
            // Table values are decimal strings of unsigned bytes, the form writeBytes stores.
            String value = slot.getSlotTable(structure.getSector(), structure.getOffset() + n);
            if (value == null) break;
            int b = Integer.parseInt(value);
            if (b == 0x00 || b == 0xFF) break;
            // A field filled to its end without a terminator yields all getLength() bytes.
            text[n++] = (byte) b;
        }
        structure.setData(new String(text, 0, n, StandardCharsets.UTF_8));
        return structure;
    }

    /**
     * Writes structure's data, UTF-8 and zero padded to its length, into the download destination
     * slot. Text longer than length - 1 bytes is cut so the field always ends with 0.
     */
    public static actionResult write(Fp3Structure structure) {
        byte[] field = new byte[structure.getLength()];
        byte[] text = structure.getData().getBytes(StandardCharsets.UTF_8);
        // Example: a field of length 8 and a 10-byte text copy 7 bytes, and byte 7 stays 0.
        System.arraycopy(text, 0, field, 0, Math.min(text.length, field.length - 1));
        return writeBytes(structure.getSector(), structure.getOffset(), field);
    }

    /**
     * Sends data (at most 256 - offset bytes) as one 320-byte write-buffer frame: byte 0 the entry
     * count, then entries of [sector, with 0x80 on the last entry][start][length][bytes], and the
     * 16-bit sum of bytes 0..317 big-endian in bytes 318..319. The copy command then stores the
     * buffer in the download destination slot, whose table is updated to match.
     */
    static actionResult writeBytes(int sector, int offset, byte[] data) {
        byte[] frame = new byte[320];
        int pos = 1;
        int entries = 0;
        // Example: 200 bytes make two entries, 128 bytes at start 0 and 72 at start 128 with the
        // 0x80 flag. That uses 1 + 131 + 75 = 207 bytes, and the rest stays zero. Empty data gives
        // a frame with zero entries.
        for (int start = 0; start < data.length; start += ENTRY_SIZE) {
            int len = Math.min(ENTRY_SIZE, data.length - start);
            boolean last = start + len >= data.length;
            frame[pos] = (byte) (last ? sector | 0x80 : sector);
            // The start is cast to one byte, so offset + start must stay below 256.
            frame[pos + 1] = (byte) (offset + start);
            frame[pos + 2] = (byte) len;
            System.arraycopy(data, start, frame, pos + 3, len);
            pos += 3 + len;
            entries++;
        }
        frame[0] = (byte) entries;
        int checksum = 0;
        // The sum also runs over the unused zero bytes, which add nothing.
        for (int k = 0; k < 318; k++) {
            checksum += frame[k] & 0xFF;
        }
        frame[318] = (byte) ((checksum >> 8) & 0xFF);
        frame[319] = (byte) (checksum & 0xFF);

        W writeCommand = new W();
        // The command text goes first, then the raw frame, and only then is the reply read.
        BluetoothSPP.getInstance().write(writeCommand.cmd("5").getBytes());
        BluetoothSPP.getInstance().write(frame);
        actionResult result = writeCommand.parse();
        if (result != actionResult.PASSED) {
            return result;
        }

        int slot = Slots.getInstance().getDownloadDestinationSlot();
        C copyCommand = new C();
        BluetoothSPP.getInstance().write(copyCommand.cmd(slot + 65).getBytes());
        result = copyCommand.parse();
        if (result != actionResult.PASSED) {
            return result;
        }

        SlotMap slotMap = Slots.getInstance().getSlot(slot);
        for (int i = 0; i < data.length; i++) {
            // Stored unsigned, as strings from 0 to 255.
            slotMap.setSlotTable(sector, offset + i, String.valueOf(data[i] & 0xFF));
        }
        return actionResult.PASSED;
    }
}
