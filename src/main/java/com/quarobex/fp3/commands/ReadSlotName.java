/*
 * Sends one H read of sector 95 of the download destination slot and turns the text reply into
 * that slot's title, description and empty flag. A failed read keeps the device's error text for
 * getErrorDesc. Slot 0 then gets a fixed read-only description and is never marked empty. If its
 * stored description names the engine conversion, the Bike singleton is told the engine is
 * converted.
 */
package com.quarobex.fp3.commands;

import android.app.Activity;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.H;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

/**
 * Reads the name sector (95) of the download destination slot and sets that slot's title,
 * description and empty flag, the way ReadAllSlotsNameAsync does for every slot.
 */
public class ReadSlotName {

    private final Activity activity;
    /**
     * Stays empty until a read fails; a later passing read does not clear it.
     */
    private String errorDesc = "";

    public ReadSlotName(Activity activity) {
        this.activity = activity;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    /**
     * PASSED, or H_FAILED with the reason in getErrorDesc (the slot is then left as it was).
     */
    public actionResult read_name() {
        int index = Slots.getInstance().getDownloadDestinationSlot();
        SlotMap slot = Slots.getInstance().getSlot(index);

        H hCommand = new H();
        // Sector 95 goes as '9' and '5', and the slot as its letter, so index 2 is sent as 'C'.
        BluetoothSPP.getInstance().write(hCommand.cmd("9", "5", index + 65).getBytes());
        String name = hCommand.parse_slot();
        if (hCommand.isHCommandFailed()) {
            errorDesc = hCommand.getErrorDesc();
            return actionResult.H_FAILED;
        }

        // The sector holds "title\0description\0"; a first byte of 0 is an empty slot.
        if (name.charAt(0) == 0) {
            slot.setSlotTitle(activity.getString(R.string.editmap_empty_slot));
            slot.setSlotDescription(activity.getString(R.string.editmap_empty_slot_desc));
            slot.setEmptySlot(true);
        } else {
            // Example: "Race\0Stage 1\0" splits into "Race" and "Stage 1"; a title with no
            // description gives one part, so the description becomes empty.
            String[] parts = name.split("\\x00");
            slot.setSlotTitle(parts[0].trim());
            slot.setSlotDescription(parts.length > 1 ? parts[1].trim() : "");
            slot.setEmptySlot(false);
        }

        // Slot 0 is the read-only stock map; its description says so, after the conversion title
        // if an 883 to 1200 conversion is installed.
        if (index == 0) {
            // Slot 0 counts as filled even when its first byte is 0.
            slot.setEmptySlot(false);
            String description = slot.getSlotDescription();
            if (description.equals(activity.getString(R.string.conversion_883_to_1200_slot_name))) {
                Bike.getInstance().setEngConverted(true);
                slot.setSlotDescription(description + "\n" + activity.getString(R.string.editmap_readonly_slot));
            } else {
                slot.setSlotDescription(activity.getString(R.string.editmap_readonly_slot));
            }
        }
        return actionResult.PASSED;
    }
}
