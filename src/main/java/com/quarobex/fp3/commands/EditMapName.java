/*
 * Packs the destination slot's title and description into a zero-filled byte block and sends it
 * through Fp3Util.writeBytes, which also updates the local copy of that sector.
 */
package com.quarobex.fp3.commands;

import com.quarobex.fp3.model.Fp3Structure;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import java.io.UnsupportedEncodingException;

/**
 * Writes the title and description of the download destination slot into its name sector on the
 * FP3, as UTF-8 "title\0description\0" (the layout the slot name reads parse).
 */
public class EditMapName {

    private static final int NAME_SECTOR = 95;

    /**
     * The name takes the sector up to the cam setting field, zero padded, so the old name is
     * cleared and the cam key is kept.
     */
    private static final int NAME_SIZE = Fp3Structure.CAM_SETTING_OFFSET;

    public actionResult edit_name() throws UnsupportedEncodingException {
        SlotMap slot = Slots.getInstance().getSlot(Slots.getInstance().getDownloadDestinationSlot());
        byte[] title = slot.getSlotTitle().getBytes("UTF-8");
        byte[] description = slot.getSlotDescription().getBytes("UTF-8");

        // Over-long text is cut so both terminators fit; the last byte always stays 0.
        byte[] name = new byte[NAME_SIZE];
        // The title may take NAME_SIZE - 2 bytes. Example with a NAME_SIZE of 10 and a 12-byte
        // title: 8 bytes are kept and its 0 sits at index 8. The description starts at 9 with room
        // for 10 - 8 - 2 = 0 bytes, so index 9 stays 0.
        int titleLength = Math.min(title.length, NAME_SIZE - 2);
        System.arraycopy(title, 0, name, 0, titleLength);
        System.arraycopy(description, 0, name, titleLength + 1,
                Math.min(description.length, NAME_SIZE - titleLength - 2));

        return Fp3Util.writeBytes(NAME_SECTOR, 0, name);
    }
}
