/*
 * Runs one of several ECU map operations on a background task, chosen by the tag passed to the
 * constructor: sending edited tables, saving a map into a slot, flashing a map, linking a bike or
 * ending autotune. The constructor picks the target slot and immediately starts FlashDataProcess.
 * Its onPreExecute opens a wait dialog that the slot-sector reads share. Its doInBackground runs
 * the tag's command chain and stops at the first step not returning PASSED. Its onPostExecute
 * closes the dialog and shows an error, shows a saved banner or starts an ECU reset. In demo mode
 * no command reaches the bike and only slot and bike state are set.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.commands.DuplicateMap;
import com.quarobex.fp3.commands.EditMapName;
import com.quarobex.fp3.commands.FlashBike;
import com.quarobex.fp3.commands.ReadAllSlotSectors;
import com.quarobex.fp3.commands.ReadSlotName;
import com.quarobex.fp3.commands.SendSlotTables;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import java.io.UnsupportedEncodingException;

/*
 * This asynchronous class is used to send new map data to a bike's ECU.
 * Depending on the tag the map is flashed to the bike or only saved.
 * The save map sends a map to the ECU but does not flash it to the bike.
 */
public class SendMapAsync {
    /**
     * Created in onPreExecute before any background work, handed to every ReadAllSlotSectors, and
     * closed in onPostExecute.
     */
    private RunDialog dialog;
    /**
     * Slot whose save and data-available flags the background steps clear; it is assigned before
     * the task starts because doInBackground and the demo branch read it.
     */
    private SlotMap activeslot;
    /**
     * Selects which command chain runs, which dialog text is shown and which completion views
     * appear.
     */
    private Constants.name tag;
    private Activity activity;

    /**
     * Both fields above, and activeslot below, must be set before execute is called because the
     * task's callbacks read them.
     */
    public SendMapAsync(Activity activity, Constants.name tag) {
        this.activity = activity;
        this.tag = tag;

        // A value of -1, or a bike that is not paired, sends the operations to slot 0 instead of
        // the download destination.
        int slot = Slots.getInstance().getDownloadDestinationSlot();

        // Establish the target slot to perform the save/flash operations on.
        if (slot != -1 && Bike.getInstance().isPaired())
            activeslot = Slots.getInstance().getSlot(slot);
        else
            activeslot = Slots.getInstance().getSlot(0);

        // doInBackground never reads its parameters, so the one empty string has no effect on the
        // result.
        String[] tasks = {""};
        FlashDataProcess task = new FlashDataProcess();
        task.execute(tasks);
    }

    /**
     * The command chain runs on AsyncTask's worker thread and the dialog callbacks run on the UI
     * thread; each step reports a Constants.actionResult, with PASSED meaning success.
     */
    private class FlashDataProcess extends AsyncTask<String, Integer, Constants.actionResult> {
        ReadSlotName readSlotName;
        /**
         * Text appended to the error dialog; only doReadSlotName sets it, so failures from other
         * steps show just the result name.
         */
        private String errorDesc = "";

        /**
         * Reads the slot name from the ECU, keeps the reader's error description on failure and
         * clears it on success so a stale description is not shown later.
         */
        private Constants.actionResult doReadSlotName() {
            readSlotName = new ReadSlotName(activity);
            Constants.actionResult result = readSlotName.read_name();

            if (result != Constants.actionResult.PASSED)
                errorDesc = readSlotName.getErrorDesc();
            else
                errorDesc = "";

            return result;
        }

        @Override
        protected Constants.actionResult doInBackground(String... params) {
            // In demo mode no command reaches the bike; the else branch only imitates the outcome.
            if (!AppState.getInstance().inDemoMode()) {
                Constants.actionResult result;

                // Each case runs its steps in order and returns the first result other than
                // PASSED, so later steps never run after a failure; finishing the switch returns
                // PASSED.
                switch (tag) {
                    // Sends the CSR tables, reads back the destination slot's sectors, flashes,
                    // then refreshes the slot name.
                    case CSRDOWNLOAD:
                        // Send the tables.
                        result = new SendSlotTables().send_csr_tables();
                        if (result != Constants.actionResult.PASSED) return result;

                        // The destination slot index becomes its letter by adding 65, the code of
                        // 'A': slot 0 gives "A" and slot 2 gives "C".
                        ReadAllSlotSectors readAllSlotSectors = new ReadAllSlotSectors(dialog,
                                Character.toString((char) (Slots.getInstance().getDownloadDestinationSlot() + 65)));
                        result = readAllSlotSectors.read_slot();
                        if (result != Constants.actionResult.PASSED) return result;

                        // Flash the map.
                        result = new FlashBike().flashbike();
                        if (result != Constants.actionResult.PASSED) return result;

                        // Read the slot name.
                        result = doReadSlotName();
                        if (Constants.actionResult.PASSED != result) return result;
                        break;

                    // Tables are sent and read back only when the slot has pending data; in either
                    // case both flags are cleared and the bike is flashed.
                    case EDITMAPS:
                        // Edits the running map. (Not saving the edits)
                        if (activeslot.getDataAvailable()) {
                            // Send the tables.
                            result = new SendSlotTables().send_tables(Constants.name.EDITMAPS);
                            if (result != Constants.actionResult.PASSED) return result;

                            readAllSlotSectors = new ReadAllSlotSectors(dialog,
                                    Character.toString((char) (Slots.getInstance().getDownloadDestinationSlot() + 65)));
                            result = readAllSlotSectors.read_slot();
                            if (result != Constants.actionResult.PASSED) return result;
                        }
                        // Because the flag is cleared here, a later EDITMAPS run on this slot
                        // skips the send until the flag is set again.
                        activeslot.setDataAvailable(false);
                        activeslot.setSaveSlot(false);

                        // Flash the map.
                        result = new FlashBike().flashbike();
                        if (result != Constants.actionResult.PASSED) return result;
                        break;

                    // Sends no tables; it only clears the slot flags and flashes.
                    case TURNOFF_AUTOTUNE:
                        activeslot.setDataAvailable(false);
                        activeslot.setSaveSlot(false);

                        // Flash the map.
                        result = new FlashBike().flashbike();
                        if (result != Constants.actionResult.PASSED) return result;
                        break;

                    // This is an edit of the selected map.
                    case EDITSELECTEDMAP:
                        // Unlike EDITMAPS, this sends and reads back the tables unconditionally
                        // and leaves the data-available flag unchanged.
                        result = new SendSlotTables().send_tables(Constants.name.EDITSELECTEDMAP);
                        if (result != Constants.actionResult.PASSED) return result;

                        readAllSlotSectors = new ReadAllSlotSectors(dialog,
                                Character.toString((char) (Slots.getInstance().getDownloadDestinationSlot() + 65)));
                        result = readAllSlotSectors.read_slot();
                        if (result != Constants.actionResult.PASSED) return result;

                        activeslot.setSaveSlot(false);

                        // Flash the map.
                        result = new FlashBike().flashbike();
                        if (result != Constants.actionResult.PASSED) return result;
                        break;

                    // Save the selected map.
                    case SAVEMAP:
                        // Copies slot 0 into the destination before sending tables; no flash
                        // follows in this case.
                        result = new DuplicateMap(activity, 0).duplicate_map();
                        if (result != Constants.actionResult.PASSED) return result;

                        // Send the tables.
                        result = new SendSlotTables().send_tables(Constants.name.SAVEMAP);
                        if (result != Constants.actionResult.PASSED) return result;

                        readAllSlotSectors = new ReadAllSlotSectors(dialog,
                                Character.toString((char) (Slots.getInstance().getDownloadDestinationSlot() + 65)));
                        result = readAllSlotSectors.read_slot();
                        if (result != Constants.actionResult.PASSED) return result;

                        // Now we will edit the slot name.
                        try {
                            result = new EditMapName().edit_name();
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                        // When edit_name throws, result keeps the PASSED value from read_slot, so
                        // this check lets the chain go on to the name read.
                        if (result != Constants.actionResult.PASSED) return result;

                        // Read the slot name.
                        result = doReadSlotName();
                        if (Constants.actionResult.PASSED != result) return result;

                        // Set the slot to not save.
                        activeslot.setSaveSlot(false);
                        break;

                    case SAVEMAP_WEB:
                        // Duplicates from the bike's active slot rather than slot 0, and also
                        // sends switches for non-imperial bikes after the sector read.
                        result = new DuplicateMap(activity, Bike.getInstance().getActiveSlot()).duplicate_map();

                        if (result != Constants.actionResult.PASSED) return result;

                        // Send the tables.
                        result = new SendSlotTables().send_tables(Constants.name.SAVEMAP_WEB);
                        if (result != Constants.actionResult.PASSED) return result;

                        readAllSlotSectors = new ReadAllSlotSectors(dialog,
                                Character.toString((char) (Slots.getInstance().getDownloadDestinationSlot() + 65)));
                        result = readAllSlotSectors.read_slot();
                        if (result != Constants.actionResult.PASSED) return result;

                        // Send the switches unless this is an imperial bike.
                        if (!Bike.getInstance().isImperialBike()) {
                            // Switches go out after the sector read and before the name edit.
                            result = new SendSlotTables().send_switches(Constants.name.SAVEMAP_WEB);
                            if (result != Constants.actionResult.PASSED) return result;
                        }

                        // Now we will edit the slot name.
                        try {
                            result = new EditMapName().edit_name();
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                        if (result != Constants.actionResult.PASSED) return result;

                        // Read the slot name.
                        result = doReadSlotName();
                        if (Constants.actionResult.PASSED != result) return result;

                        // Set the slot to not save.
                        activeslot.setSaveSlot(false);
                        break;

                    // Sends and reads back the tables only: no duplicate, name edit, name read or
                    // flash.
                    case SAVEMAP_LOCAL:
                        // Send the tables.
                        result = new SendSlotTables().send_tables(Constants.name.SAVEMAP_LOCAL);

                        if (result != Constants.actionResult.PASSED) return result;
                        readAllSlotSectors = new ReadAllSlotSectors(dialog,
                                Character.toString((char) (Slots.getInstance().getDownloadDestinationSlot() + 65)));
                        result = readAllSlotSectors.read_slot();
                        if (result != Constants.actionResult.PASSED) return result;

                        // Set the slot to not save.
                        activeslot.setSaveSlot(false);
                        break;

                    // Same chain as SAVEMAP_WEB without the switch send, plus a flash placed after
                    // the sector read and before the name edit.
                    case FLASHBIKE:
                        result = new DuplicateMap(activity, Bike.getInstance().getActiveSlot()).duplicate_map();

                        if (result != Constants.actionResult.PASSED) return result;

                        // Send the tables.
                        result = new SendSlotTables().send_tables(Constants.name.FLASHBIKE);
                        if (result != Constants.actionResult.PASSED) return result;

                        readAllSlotSectors = new ReadAllSlotSectors(dialog,
                                Character.toString((char) (Slots.getInstance().getDownloadDestinationSlot() + 65)));
                        result = readAllSlotSectors.read_slot();
                        if (result != Constants.actionResult.PASSED) return result;

                        // Flash the map.
                        result = new FlashBike().flashbike();
                        if (result != Constants.actionResult.PASSED) return result;

                        // Now we will edit the slot name.
                        try {
                            result = new EditMapName().edit_name();
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }

                        if (result != Constants.actionResult.PASSED) return result;

                        // Read the slot name.
                        result = doReadSlotName();
                        if (Constants.actionResult.PASSED != result) return result;

                        activeslot.setSaveSlot(false);
                        break;

                    // FLASHBIKE plus a switch send for non-imperial bikes, placed between the
                    // sector read and the flash.
                    case FLASHBIKE_WEB:
                        result = new DuplicateMap(activity, Bike.getInstance().getActiveSlot()).duplicate_map();

                        if (result != Constants.actionResult.PASSED) return result;

                        // Send the tables.
                        result = new SendSlotTables().send_tables(Constants.name.FLASHBIKE_WEB);
                        if (result != Constants.actionResult.PASSED) return result;

                        readAllSlotSectors = new ReadAllSlotSectors(dialog,
                                Character.toString((char) (Slots.getInstance().getDownloadDestinationSlot() + 65)));
                        result = readAllSlotSectors.read_slot();
                        if (result != Constants.actionResult.PASSED) return result;

                        // Send the switches unless this is an imperial bike.
                        if (!Bike.getInstance().isImperialBike()) {
                            result = new SendSlotTables().send_switches(Constants.name.FLASHBIKE_WEB);
                            if (result != Constants.actionResult.PASSED) return result;
                        }

                        // Flash the map.
                        result = new FlashBike().flashbike();
                        if (result != Constants.actionResult.PASSED) return result;

                        // Now we will edit the slot name.
                        try {
                            result = new EditMapName().edit_name();
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }

                        if (result != Constants.actionResult.PASSED) return result;

                        // Read the slot name.
                        result = doReadSlotName();
                        if (Constants.actionResult.PASSED != result) return result;

                        activeslot.setSaveSlot(false);
                        break;

                    // With destination 0 nothing is copied or sent: the bike is flashed, the name
                    // edit is skipped and only the name is read.
                    case LINKBIKE:
                        // Duplicate slot 0 first if the destination is another slot.
                        if (Slots.getInstance().getDownloadDestinationSlot() != 0) {
                            // Copies slot 0 into the other destination before sending tables and,
                            // for non-imperial bikes, switches.
                            result = new DuplicateMap(activity, 0).duplicate_map();
                            if (result != Constants.actionResult.PASSED) return result;

                            result = new SendSlotTables().send_tables(Constants.name.LINKBIKE);
                            if (result != Constants.actionResult.PASSED) return result;

                            readAllSlotSectors = new ReadAllSlotSectors(dialog,
                                    Character.toString((char) (Slots.getInstance().getDownloadDestinationSlot() + 65)));
                            result = readAllSlotSectors.read_slot();
                            if (result != Constants.actionResult.PASSED) return result;

                            if (!Bike.getInstance().isImperialBike()) {
                                result = new SendSlotTables().send_switches(Constants.name.LINKBIKE);
                                if (result != Constants.actionResult.PASSED) return result;
                            }
                        }

                        // Flash the bike.
                        result = new FlashBike().flashbike();
                        if (result != Constants.actionResult.PASSED) return result;

                        // Now we will edit the slot name.
                        try {
                            // The name is edited only for a non-zero destination; otherwise, or if
                            // edit_name throws, result keeps the PASSED value from the flash.
                            if (Slots.getInstance().getDownloadDestinationSlot() != 0)
                                result = new EditMapName().edit_name();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        if (result != Constants.actionResult.PASSED)
                            return result;

                        // Read the slot name.
                        result = doReadSlotName();
                        if (Constants.actionResult.PASSED != result) return result;
                        break;

                    // Only flashes; the slot flags and name are left unchanged.
                    case AUTOTUNE_END:
                        // Flash the bike.
                        result = new FlashBike().flashbike();
                        if (result != Constants.actionResult.PASSED) return result;

                        break;

                    // Unlisted tags do nothing here and return PASSED, which outside demo mode
                    // leads to an ECU reset in onPostExecute.
                    default:
                        break;
                }

            } else {
                // Sleep just like we would be flashing the bike.
                App.sleep(2000);

                // Sets the paired state and clears the save flag as the real chains do; slot 0
                // then becomes active except for SAVEMAP_LOCAL.
                Bike.getInstance().setPaired(true);
                Bike.getInstance().setOtherBikePaired(false);
                activeslot.setSaveSlot(false);

                // Set the active slot.
                if (tag != Constants.name.SAVEMAP_LOCAL)
                    Bike.getInstance().setActiveSlot(0);
            }


            // Reached only when every step passed or in demo mode.
            return Constants.actionResult.PASSED;
        }

        /**
         * Runs on the UI thread; dialog is never null here because every branch of onPreExecute
         * assigns it.
         */
        @Override
        protected void onPostExecute(Constants.actionResult result) {
            dialog.closeDialog();

            if (!AppState.getInstance().inDemoMode()) {
                if (result != Constants.actionResult.PASSED) {
                    // F_FAILED shows the fixed flash error text; any other failure shows the enum
                    // name followed by errorDesc, which is empty unless the slot-name read failed.
                    if (result == Constants.actionResult.F_FAILED)
                        new ErrorDialog(activity, R.string.sendmap_fail_title, R.string.sendmap_fail_desc, Constants.flash_error);
                    else
                        new ErrorDialog(activity, R.string.sendmap_fail_title, R.string.sendmap_fail_desc, result.name() + errorDesc);
                } else {
                    // The three save tags only reveal the completion title, hide button and share
                    // button; every other successful tag, including CSRDOWNLOAD and AUTOTUNE_END,
                    // starts an ECU reset.
                    if (tag == Constants.name.SAVEMAP_LOCAL || tag == Constants.name.SAVEMAP || tag == Constants.name.SAVEMAP_WEB) {
                        TextView title = (TextView) activity.findViewById(R.id.process_complete);
                        title.setText(activity.getString(R.string.fp3_saved_map_txt));
                        title.setVisibility(View.VISIBLE);
                        Button hidebtn = (Button) activity.findViewById(R.id.processcomplete_button);
                        hidebtn.setVisibility(View.VISIBLE);
                        ImageView share = (ImageView) activity.findViewById(R.id.share_button_id2);
                        share.setVisibility(View.VISIBLE);
                    } else {
                        // Reset the ECU.
                        new ResetEcmAsync(activity);
                    }
                }
            } else {

                // For flash-type tags, the download destination becomes the active slot, replacing
                // the slot 0 set in doInBackground, and the flash completion views appear;
                // AUTOTUNE_END, CSRDOWNLOAD and unlisted tags show nothing after the dialog
                // closes.
                if (tag == Constants.name.FLASHBIKE || tag == Constants.name.FLASHBIKE_WEB ||
                        tag == Constants.name.TURNOFF_AUTOTUNE || tag == Constants.name.LINKBIKE ||
                        tag == Constants.name.EDITMAPS || tag == Constants.name.EDITSELECTEDMAP) {

                    Bike.getInstance().setActiveSlot(Slots.getInstance().getDownloadDestinationSlot());
                    TextView title = (TextView) activity.findViewById(R.id.process_complete);
                    title.setText(activity.getString(R.string.flashmap_message));
                    title.setVisibility(View.VISIBLE);
                    Button hidebtn = (Button) activity.findViewById(R.id.processcomplete_button);
                    hidebtn.setVisibility(View.VISIBLE);
                    ImageView share = (ImageView) activity.findViewById(R.id.share_button_id2);
                    share.setVisibility(View.VISIBLE);
                } else if (tag == Constants.name.SAVEMAP_LOCAL || tag == Constants.name.SAVEMAP || tag == Constants.name.SAVEMAP_WEB) {
                    TextView title = (TextView) activity.findViewById(R.id.process_complete);
                    title.setText(activity.getString(R.string.fp3_saved_map_txt));
                    title.setVisibility(View.VISIBLE);
                    Button hidebtn = (Button) activity.findViewById(R.id.processcomplete_button);
                    hidebtn.setVisibility(View.VISIBLE);
                    ImageView share = (ImageView) activity.findViewById(R.id.share_button_id2);
                    share.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        protected void onPreExecute() {
            // The text depends on the tag: save text for the three save tags, autotune text for
            // TURNOFF_AUTOTUNE, flash text otherwise; it is built on the UI thread before
            // doInBackground hands it to ReadAllSlotSectors.
            if (tag == Constants.name.SAVEMAP || tag == Constants.name.SAVEMAP_LOCAL || tag == Constants.name.SAVEMAP_WEB)
                dialog = new RunDialog(activity, activity.getString(R.string.dialog_save_slot), activity.getString(R.string.dialog_please_wait_header), true, 0, null);
            else if (tag == Constants.name.TURNOFF_AUTOTUNE)
                dialog = new RunDialog(activity, activity.getString(R.string.dialog_flash_autotune_slot), activity.getString(R.string.dialog_please_wait_header), true, 0, null);
            else
                dialog = new RunDialog(activity, activity.getString(R.string.dialog_flash_slot), activity.getString(R.string.dialog_please_wait_header), true, 0, null);
        }

    }
}
