/*
 * Walks sectors 0 to 95 in order, sending one H read per sector to the FP3 and handing each raw
 * reply to a DataManager bound to the local slot. Progress is posted after every sector. The first
 * failed read stops the walk with H_FAILED, without loading the grids or setting the
 * data-available flag. Only after every sector succeeds are the grids loaded and the slot marked
 * as holding data.
 */
package com.quarobex.fp3.commands;

import android.os.Bundle;
import android.os.Message;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.H;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.mainscreen.editmaps.DataManager;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import java.util.Locale;

/**
 * Reads all 96 sectors of one FP3 slot back into the matching local slot and rebuilds its grids,
 * so the app holds what the device stored. Runs on a background thread; the progress goes to the
 * dialog through its handler.
 */
public class ReadAllSlotSectors {

    private static final int SECTORS = 96;

    private final RunDialog dialog;
    private final String slot;

    /**
     * slot is the FP3 slot letter: 'A' + index for the user slots, "Y" or "Z" for the last slot.
     */
    public ReadAllSlotSectors(RunDialog dialog, String slot) {
        this.dialog = dialog;
        this.slot = slot;
    }

    public actionResult read_slot() {
        char letter = slot.charAt(0);
        // Both 'Y' and 'Z' map to the last local slot; any other letter is its offset from 'A', so
        // 'C' is index 2.
        int index = (letter == 'Y' || letter == 'Z') ? Slots.getInstance().getZSlotsIndex() : letter - 'A';
        SlotMap slotMap = Slots.getInstance().getSlot(index);
        DataManager dataManager = new DataManager(slotMap);

        H sectorCommand = new H();
        for (int i = 0; i < SECTORS; i++) {
            // The two-digit sector number goes as two separate characters: sector 7 becomes "07",
            // sent as '0' and '7'.
            String sector = String.format(Locale.US, "%02d", i);
            BluetoothSPP.getInstance().write(sectorCommand.cmd(sector.substring(0, 1), sector.substring(1, 2), letter).getBytes());
            String sectorDataRaw = sectorCommand.parse_raw();
            if (sectorCommand.isHCommandFailed()) {
                return actionResult.H_FAILED;
            }
            dataManager.storeRawSector(i, sectorDataRaw);
            // Example: after sector 47, the 48th, the dialog gets 48 * 100 / 96 = 50; the last
            // sector gives 100.
            publishProgress((i + 1) * 100 / SECTORS);
        }

        dataManager.loadDatatoGrid();
        slotMap.setDataAvailable(true);
        return actionResult.PASSED;
    }

    private void publishProgress(int percent) {
        Message msg = dialog.getHandler().obtainMessage();
        Bundle data = new Bundle();
        // Every message reports index 0, and each call obtains a fresh message from the dialog's
        // handler.
        data.putInt("index", 0);
        data.putInt("percent", percent);
        msg.setData(data);
        msg.sendToTarget();
    }
}
