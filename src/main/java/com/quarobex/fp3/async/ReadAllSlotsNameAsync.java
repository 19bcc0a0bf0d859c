package com.quarobex.fp3.async;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.D;
import com.quarobex.fp3.commands.fp3cmd.H;
import com.quarobex.fp3.commands.fp3cmd.Y;
import com.quarobex.fp3.dialog.BaseMapDialog;
import com.quarobex.fp3.dialog.CSRDeleteSlotDialog;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.OverrideMapDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.mainscreen.csr.CustomerSupport;
import com.quarobex.fp3.mainscreen.editmaps.EditMaps;
import com.quarobex.fp3.mainscreen.maplookup.MapLookup;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.toast.FP3GeneralToast;

/**
 * Reads the title and description of every user slot from the device into the shared Slots store,
 * then starts the follow-up step chosen by the tag. Work starts as soon as it is constructed.
 */
public class ReadAllSlotsNameAsync {
    private D dCommand;
    private Activity activity;
    private H hCommand;
    private Y yCommand;
    private Constants.name tag;
    private RunDialog dialog;
    private Handler mHandler;

    public ReadAllSlotsNameAsync(Activity a, Constants.name t) {
        activity = a;
        tag = t;

        new ReadSlotsProcess().execute("");
    }

    /**
     * Same as the two-argument constructor, but lets results be posted to the handler. CSR and the
     * autotune dialogs use mHandler, so those tags need this constructor.
     */
    public ReadAllSlotsNameAsync(Activity a, Handler h, Constants.name t) {
        activity = a;
        tag = t;
        mHandler = h;

        new ReadSlotsProcess().execute("");
    }

    private class ReadSlotsProcess extends AsyncTask<String, Integer, Constants.actionResult> {

        @Override
        protected void onPreExecute() {
            // Create the Dialog here
            if (activity != null) {
                // The progress dialog exists only when activity is non-null, yet onProgressUpdate
                // and onPostExecute use it without a check.
                dialog = new RunDialog(activity,
                        activity.getString(R.string.dialog_readslots),
                        activity.getString(R.string.dialog_please_wait_header), false, 0, null);
            }
        }

        @Override
        protected Constants.actionResult doInBackground(String... messages) {

            String slot = "";

            // If running in Demo Mode, put hardcoded Demo Stock in the first slot
            if (AppState.getInstance().inDemoMode() == true) {
                // In demo mode no command is sent and only slot 0 gets text. Other slots keep
                // whatever state they already had.
                Slots.getInstance().getSlot(0).setSlotTitle(activity.getString(R.string.editmap_demostock_title));
                Slots.getInstance().getSlot(0).setSlotDescription(activity.getString(R.string.editmap_demostock_desc));
            } else {     // If not running in Demo Mode...
                // ...loop through the number of existing user slots...
                for (int i = 0; i < Slots.getInstance().getNumberOfUserSlots(); i++) {
                    // ... first write standard text to the slots
                    Slots.getInstance().getSlot(i).setSlotTitle(activity.getString(R.string.editmap_empty_slot));
                    // The default texts are set first so that a slot keeps them when the reply is
                    // empty.
                    Slots.getInstance().getSlot(i).setSlotDescription(activity.getString(R.string.editmap_empty_slot_desc));

                    // ... send the H command for this slot and read content from the serial buffer...
                    hCommand = new H();
                    // The third argument is 65 + i, so slot 0 is requested as 65, slot 1 as 66,
                    // and so on. The Y and Z reads below use 89 and 90 in the same position.
                    BluetoothSPP.getInstance().write(hCommand.cmd("9", "5", 65 + i).getBytes());
                    slot = hCommand.parse_slot();

                    // ... will be called second time, if the first read failed
                    if (hCommand.isHCommandFailed()) {
                        // Send the H command again
                        hCommand = new H();
                        // Each slot gets one retry. A second failure aborts the whole read and
                        // leaves the later slots untouched.
                        BluetoothSPP.getInstance().write(hCommand.cmd("9", "5", 65 + i).getBytes());
                        slot = hCommand.parse_slot();

                        // When the call failed for the second time, there is nothing left todo,
                        // so exit the dialog with an error message
                        if (hCommand.isHCommandFailed() == true) {
                            return Constants.actionResult.H_FAILED;
                        }
                    }

                    // ... check if the content of that slot is empty or not...
                    // If not empty, parse the slot read serial buffer...
                    if (slot.charAt(0) != 0) {
                        // When non-empty slot was read, then we're here
                        String[] sl = slot.split("\\x00");

                        // Clear the texts and the empty slot flag
                        Slots.getInstance().getSlot(i).setSlotTitle("");
                        // Both texts are cleared before parsing, so a reply that fails to parse
                        // shows blank text rather than the default empty-slot text.
                        Slots.getInstance().getSlot(i).setSlotDescription("");
                        Slots.getInstance().getSlot(i).setEmptySlot(false);

                        // A reply with no NUL-separated description part makes sl[1] throw. The
                        // exception is swallowed and the slot keeps only its title.
                        try {
                            // Set the slot title
                            Slots.getInstance().getSlot(i).setSlotTitle(sl[0].trim());

                            // Set the slot description, if any
                            if (sl[1].charAt(0) != 0) {
                                Slots.getInstance().getSlot(i).setSlotDescription(sl[1].trim());
                            }
                        } catch (Exception e) {
                        }
                    } else { // If empty slot was read, then we're here...
                        // Set the empty slot flag
                        Slots.getInstance().getSlot(i).setEmptySlot(true);
                    }

                    // The first slot is read-only; also flag an installed 883 to 1200 conversion
                    if (i == 0) {
                        // Show, it's not an empty slot
                        Slots.getInstance().getSlot(i).setEmptySlot(false);
                        // Change the description text
                        String newDescription = Slots.getInstance().getSlot(i).getSlotDescription();
                        // Set the conversionflag in the Bike structure
                        String CSRTitle = activity.getString(R.string.conversion_883_to_1200_slot_name);
                        // The test runs on the description read from the device. A match sets the
                        // engine-converted flag on Bike and keeps that text with the read-only
                        // note appended. Otherwise the description is replaced by the read-only
                        // note.
                        if (newDescription.equals(CSRTitle)) {
                            Bike.getInstance().setEngConverted(true);
                            newDescription += "\n" + activity.getString(R.string.editmap_readonly_slot);
                            Slots.getInstance().getSlot(i).setSlotDescription(newDescription);
                        } else {
                            Slots.getInstance().getSlot(i).setSlotDescription(activity.getString(R.string.editmap_readonly_slot));
                        }
                    }

                    // Report the progress after each slot
                    publishProgress(i * 100 / (Slots.getInstance().getSlotsSize() - 1));
                }

                // When the operating mode is from AUTOTUNE, then we're here...
                if (tag == Constants.name.AUTOTUNE || tag == Constants.name.AUTOTUNE_END || tag == Constants.name.TURNOFF_AUTOTUNE
                        || tag == Constants.name.AUTOTUNE_END_DIRECTLY) {
                    // ... then read the content of the Z slot...
                    hCommand = new H();
                    // The Z slot sets its title to sl[0], as the user slots do.
                    BluetoothSPP.getInstance().write(hCommand.cmd("9", "5", 90).getBytes());
                    slot = hCommand.parse_slot();

                    // When the call failed, there is nothing left todo,
                    // so exit the dialog with an error message
                    if (hCommand.isHCommandFailed() == true)
                        return Constants.actionResult.H_FAILED;

                    String[] sl = slot.split("\\x00");

                    try {
                        // Set the Z slot title
                        Slots.getInstance().getSlot(Slots.getInstance().getZSlotsIndex()).setSlotTitle(sl[0].trim());
                        // Set the Z slot description, if any
                        if (sl[1].charAt(0) != 0) {
                            Slots.getInstance().getSlot(Slots.getInstance().getZSlotsIndex()).setSlotDescription(sl[1].trim());
                        }
                    } catch (Exception e) {
                    }
                } else if (tag == Constants.name.UPLOAD_ECU_CONTENT
                        || tag == Constants.name.UPLOAD_ECU_CONTENT_DEALER_TO_DEALER) {
                    // ... then read the content of the Y slot...
                    hCommand = new H();
                    // The Y slot is read only for the upload tags. Like Z, its title is the
                    // sl[0] part.
                    BluetoothSPP.getInstance().write(hCommand.cmd("9", "5", 89).getBytes());
                    slot = hCommand.parse_slot();

                    // Return from H command with an error status, so return with that error
                    if (hCommand.isHCommandFailed() == true)
                        return Constants.actionResult.H_FAILED;

                    String[] sl = slot.split("\\x00");

                    try {
                        // Set the Y slot title
                        Slots.getInstance().getSlot(Slots.getInstance().getYSlotsIndex()).setSlotTitle(sl[0].trim());
                        // Set the Y slot description, if any
                        if (sl[1].charAt(0) != 0) {
                            Slots.getInstance().getSlot(Slots.getInstance().getYSlotsIndex()).setSlotDescription(sl[1].trim());
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // The slot reads above may have partly filled Slots before any failure return, and are
            // not rolled back.
            return Constants.actionResult.PASSED;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // The divisor is getSlotsSize() - 1, not the number of user slots. With 4 user slots
            // and a size of 6, the last slot (i = 3) reports 3*100/5 = 60, so the bar may never
            // reach 100. A size of 1 would divide by zero.
            dialog.updateProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Constants.actionResult result) {
            dialog.closeDialog();
            Intent intent;

            // In demo mode a failure still falls through to the per-tag follow-up.
            if ((result != Constants.actionResult.PASSED) && !(AppState.getInstance().inDemoMode())) {
                if (result == Constants.actionResult.D_FAILED) {
                    ErrorDialog eDialog = new ErrorDialog(activity, R.string.readslots_fail_title, R.string.readslots_fail_desc, result.name());
                } else {
                    if (hCommand != null) {
                        ErrorDialog eDialog = new ErrorDialog(activity, R.string.readslots_fail_title, R.string.readslots_fail_desc);
                    } else {
                        ErrorDialog eDialog = new ErrorDialog(activity, R.string.readslots_fail_title, R.string.readslots_fail_desc);
                    }
                }
            } else {
                // Call EditMaps.configure_livemode if tag = EDITMAPS
                if (tag == Constants.name.EDITMAPS) {
                    if (mHandler != null) {
                        mHandler.obtainMessage(Constants.name.EDITMAPS.getValue())
                                .sendToTarget();
                    } else {
                        ((EditMaps) activity).configure_livemode();
                    }
                } else if (tag == Constants.name.MAP_OPT) {
                    // Reading dealer info is skipped for slot 0, which is read-only, and for empty
                    // slots.
                    if ((Slots.getInstance().getSlot(Bike.getActiveslot()).getEmptySlot() == false) && (Bike.getActiveslot() != 0)) {
                        Slots.getInstance().setSelectedSlot(Bike.getActiveslot());

                        ReadMapDealerInfoAsync rmRetrieve = new ReadMapDealerInfoAsync(activity, Constants.name.MAP_OPT, Bike.getActiveslot());
                    }
                } else if (tag == Constants.name.CSRDOWNLOAD ||
                        tag == Constants.name.CSR_DOWNLOAD_DEALER) {
                    int fPos = -1;
                    boolean b = false;
                    int i = 0;
                    // The search stops before the last index (getSlotsSize() - 1), so that slot is
                    // never chosen. fPos becomes the first empty slot.
                    while ((i < (Slots.getInstance().getSlotsSize() - 1)) && (b == false)) {
                        if (Slots.getInstance().getSlot(i).getEmptySlot() == true) {
                            fPos = i;
                            b = true;
                        }
                        i++;
                    }
                    if (b == true) {
                        CSRDownloadAsync downloader = new CSRDownloadAsync(activity, fPos, tag);
                    } else {
                        CSRDeleteSlotDialog d = new CSRDeleteSlotDialog(activity, R.string.dialog_csr_empty_slot_first_title, R.string.dialog_csr_empty_slot_first_desc, tag);
                    }
                } else if (tag == Constants.name.AUTOTUNE) {
                    boolean b = false;

                    // Any empty slot below the last index offers a base map; none means a map must
                    // be overridden.
                    for (int i = 0; i < (Slots.getInstance().getSlotsSize() - 1); i++) {
                        if (Slots.getInstance().getSlot(i).getEmptySlot() == true)
                            b = true;
                    }
                    // The All slots are already taken
                    if (b == false) {
                        OverrideMapDialog eDialog = new OverrideMapDialog(activity, Constants.name.AUTOTUNE, mHandler);
                    } else {
                        BaseMapDialog eDialog = new BaseMapDialog(activity, mHandler);
                    }
                } else if (tag == Constants.name.AUTOTUNE_RETRY) {
                    EndAutotuneAsync esAsync = new EndAutotuneAsync(activity);
                } else if (tag == Constants.name.AUTOTUNE_END) {
                    SendAutotuneAsync sAsync = new SendAutotuneAsync(activity, Constants.name.AUTOTUNE_END);
                } else if (tag == Constants.name.AUTOTUNE_END_DIRECTLY) {
                    ApplyAutotuneAsync aAsync = new ApplyAutotuneAsync(activity, Constants.name.AUTOTUNE_END_DIRECTLY);
                } else if (tag == Constants.name.CSR) {
                    // mHandler is used without a null check, so the CSR tag needs the handler
                    // constructor.
                    mHandler.sendEmptyMessage(Constants.name.CSR.getValue());
                } else if (tag == Constants.name.CUSTOMER_SUPPORT) {
                    ((CustomerSupport) activity).updateFirmware();
                } else if (tag == Constants.name.MAINSCREEN) {
                    int fPos = -1;
                    boolean b = false;
                    int i = 0;
                    while ((i < (Slots.getInstance().getSlotsSize() - 1)) && (b == false)) {
                        if (Slots.getInstance().getSlot(i).getEmptySlot() == true) {
                            fPos = i;
                            b = true;
                        }
                        i++;
                    }
                    // Only if the slot wasn't found, then show a toast
                    if (b == true) {
                        // i has already been incremented past the empty slot, so i - 1 is that
                        // slot's index and equals fPos.
                        Slots.getInstance().setDownloadDestinationSlot(i - 1);

                        intent = new Intent(activity, MapLookup.class);
                        activity.startActivity(intent);
                    } else {
                        FP3GeneralToast toast = new FP3GeneralToast(activity,
                                R.drawable.icon_searchformap, activity.getString(R.string.toast_need_to_delete_map));
                    }
                } else if (tag == Constants.name.DEALER_MAIN_SCREEN) {
                    int fPos = -1;
                    boolean b = false;
                    int i = 0;
                    while ((i < (Slots.getInstance().getSlotsSize() - 1)) && (b == false)) {
                        if (Slots.getInstance().getSlot(i).getEmptySlot() == true) {
                            fPos = i;
                            b = true;
                        }
                        i++;
                    }
                    // Only if the slot wasn't found, then show a toast
                    if (b == true) {
                        // As above, i - 1 is the first empty slot.
                        Slots.getInstance().setDownloadDestinationSlot(i - 1);

                        intent = new Intent(activity, MapLookup.class);
                        intent.putExtra("map_lookup_key_name_user_type", MapLookup.MapLookupUserType.DEALER);
                        activity.startActivity(intent);
                    } else {
                        FP3GeneralToast toast = new FP3GeneralToast(activity,
                                R.drawable.icon_searchformap, activity.getString(R.string.toast_need_to_delete_map));
                    }
                } else if (tag == Constants.name.TURNOFF_AUTOTUNE) {
                    for (int i = 0; i < Slots.getInstance().getSlotsSize(); i++) {
                    }

                    TurnOffAutotuneAsync toAsync = new TurnOffAutotuneAsync(activity, Constants.name.TURNOFF_AUTOTUNE);
                }
            }
        }
    }
}
