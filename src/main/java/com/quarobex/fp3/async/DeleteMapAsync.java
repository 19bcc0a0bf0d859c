/*
 * Clears the map in the device's download destination slot and then refreshes the slot names. The
 * background step sends V and then D, stopping at the first failure. In demo mode it then only
 * marks the slot empty in the local Slots singleton; otherwise it sends M for that slot and flags
 * the slot as having no data. onPostExecute closes the wait dialog and either shows a delete error
 * or starts ReadAllSlotsNameAsync with the tag and handler. The download destination slot must be
 * set in Slots before construction.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.D;
import com.quarobex.fp3.commands.fp3cmd.M;
import com.quarobex.fp3.commands.fp3cmd.V;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Slots;

public class DeleteMapAsync {

    private Activity activity;
    private D dCommand;
    private M mCommand;
    private V vCommand;
    private RunDialog dialog;
    private Constants.name tag;
    private Handler mHandler;

    /**
     * mHandler stays null in this form, and that null is passed on to ReadAllSlotsNameAsync.
     */
    public DeleteMapAsync(Activity activity, Constants.name tag) {
        this.activity = activity;
        this.tag = tag;
        new DeleteMapProcess().execute("");
    }

    /**
     * Same flow as the two-argument form, with the handler forwarded to the slot-name refresh.
     */
    public DeleteMapAsync(Activity activity, Constants.name tag, Handler mHandler) {
        this.activity = activity;
        this.tag = tag;
        this.mHandler = mHandler;
        new DeleteMapProcess().execute("");
    }

    private class DeleteMapProcess extends AsyncTask<String, Integer, Constants.actionResult> {

        @Override
        protected Constants.actionResult doInBackground(String... params) {
            // V and D each write one command and then parse; a V_FAILED or D_FAILED result is
            // returned as is, so the later steps do not run.
            vCommand = new V();
            BluetoothSPP.getInstance().write(vCommand.cmd().getBytes());
            if (vCommand.parse() == Constants.actionResult.V_FAILED) {
                return Constants.actionResult.V_FAILED;
            }
            dCommand = new D();
            BluetoothSPP.getInstance().write(dCommand.cmd().getBytes());
            if (dCommand.parse() == Constants.actionResult.D_FAILED) {
                return Constants.actionResult.D_FAILED;
            }

            // Demo mode sets the title, description and empty flag locally instead of talking to
            // the device, so the refreshed names show an empty slot.
            if (AppState.getInstance().inDemoMode()) {
                Slots.getInstance().getSlot(Slots.getInstance().getDownloadDestinationSlot())
                        .setSlotTitle(activity.getString(R.string.editmap_empty_slot));
                Slots.getInstance().getSlot(Slots.getInstance().getDownloadDestinationSlot())
                        .setSlotDescription(activity.getString(R.string.editmap_empty_slot_desc));
                Slots.getInstance().getSlot(Slots.getInstance().getDownloadDestinationSlot()).setEmptySlot(true);
            } else {
                // Start and end are the same letter; for example, slot 2 gives 67 for both, with
                // "1" as the third argument. An M_FAILED parse returns before the local flag is
                // cleared.
                mCommand = new M();
                // slot indices are sent as letters starting at 'A' (65)
                BluetoothSPP.getInstance().write(mCommand.cmd(
                        (Slots.getInstance().getDownloadDestinationSlot() + 65), (Slots.getInstance().getDownloadDestinationSlot() + 65), "1").getBytes());
                if (mCommand.parse() == Constants.actionResult.M_FAILED) {
                    return Constants.actionResult.M_FAILED;
                }
                // Runs only after the device accepted M, so the local slot state changes only when
                // the device command succeeded.
                Slots.getInstance().getSlot(Slots.getInstance().getDownloadDestinationSlot()).setDataAvailable(false);
            }
            return Constants.actionResult.PASSED;
        }

        @Override
        protected void onPostExecute(Constants.actionResult aResult) {
            dialog.closeDialog();
            // Any non-PASSED value, whichever command failed, shows the same error dialog.
            if (aResult != Constants.actionResult.PASSED) {
                new ErrorDialog(activity, R.string.deletemap_fail_title, R.string.deletemap_fail_desc);
            } else {
                new ReadAllSlotsNameAsync(activity, mHandler, tag);
            }
        }

        @Override
        protected void onPreExecute() {
            dialog = new RunDialog(activity,
                    activity.getString(R.string.dialog_delete_map_slot),
                    activity.getString(R.string.dialog_please_wait_header),
                    true, 0, null);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            dialog.updateProgress(values[0]);
        }
    }
}
