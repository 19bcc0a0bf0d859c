/*
 * Sends one F command for the destination slot and returns parse2's outcome unchanged.
 */
package com.quarobex.fp3.commands;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.F;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.Slots;

/**
 * Flashes the map of the download destination slot into the bike's ECU.
 */
public class FlashBike {

    /**
     * PASSED, F_FAILED (the device's error text is in Constants.flash_error), F_TIMED_OUT or
     * PROCESS_ABORTED.
     */
    public actionResult flashbike() {
        // Example: destination slot 3 is sent as 68, that is 'D'.
        F flashCommand = new F();
        // Flash type 0 is a map slot; the slot goes as its letter, slot 0 as 'A'.
        BluetoothSPP.getInstance().write(flashCommand
                .cmd("0", Slots.getInstance().getDownloadDestinationSlot() + 65)
                .getBytes());
        return flashCommand.parse2();
    }
}
