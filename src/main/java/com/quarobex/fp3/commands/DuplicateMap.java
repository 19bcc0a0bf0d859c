/*
 * Sends one M command from the source slot to the download destination slot and reads its reply.
 * On PASSED, only the destination's empty flag is changed locally.
 */
package com.quarobex.fp3.commands;

import android.app.Activity;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.M;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.Slots;

/**
 * Copies a whole slot into the download destination slot on the FP3. Only the device is changed:
 * the local tables of the destination may hold a map about to be sent over the copy.
 */
public class DuplicateMap {

    private final int from;

    /**
     * The copy shows nothing, so the activity is not kept.
     */
    public DuplicateMap(Activity activity, int from) {
        this.from = from;
    }

    public actionResult duplicate_map() {
        int to = Slots.getInstance().getDownloadDestinationSlot();
        // Nothing to copy when the source is the destination itself.
        if (from == to) {
            return actionResult.PASSED;
        }
        // The last slot is the autotune slot, which the FP3 names 'Z' (as in the D reply).
        int source = (from == Slots.getInstance().getZSlotsIndex()) ? 'Z' : from + 65;

        M copyCommand = new M();
        // Process "2" copies source into destination ("1" with source = destination erases).
        BluetoothSPP.getInstance().write(copyCommand.cmd(source, to + 65, "2").getBytes());
        actionResult result = copyCommand.parse();
        if (result == actionResult.PASSED) {
            // Marks the destination as holding a map so the slot lists stop showing it as empty;
            // any other result leaves the flag as it was.
            Slots.getInstance().getSlot(to).setEmptySlot(false);
        }
        return result;
    }
}
