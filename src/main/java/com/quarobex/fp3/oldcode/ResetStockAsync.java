/*
 * Runs the stock-restore sequence, an X command then a D command, on a background thread behind a
 * wait dialog, and the constructor starts it at once. On completion it may start a reset through
 * ResetEcmAsync and wipe the Slots, Bike and AppState singletons, depending on the result and the
 * link state.
 */
package com.quarobex.fp3.oldcode;

import android.app.Activity;
import android.os.AsyncTask;

import com.quarobex.fp3.R;
import com.quarobex.fp3.async.ResetEcmAsync;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.bluetooth.WatchdogThread;
import com.quarobex.fp3.commands.fp3cmd.D;
import com.quarobex.fp3.commands.fp3cmd.X;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;

public class ResetStockAsync {
    public RunDialog dialog;
    public Activity activity;
    public WatchdogThread duration;

    private X firstCommand;
    private D secondCommand;

    public ResetStockAsync(Activity act) {
        this.activity  = act;

        new RestoreStockProcess().execute("");
    }

    private class RestoreStockProcess extends AsyncTask<String, Integer, Constants.actionResult> {

        @Override
        protected void onPreExecute() {
            dialog = new RunDialog(activity, activity.getString(R.string.dialog_restore_stock),
                    activity.getString(R.string.dialog_please_wait_header), true, 0, null);
        }

        @Override
        protected Constants.actionResult doInBackground(String... params) {

            firstCommand = new X();
            // Each command is written first, and its own parse call then gives the outcome. An X
            // failure returns before D is ever sent.
            BluetoothSPP.getInstance().write(firstCommand.cmd().getBytes());
            if (firstCommand.parse() == Constants.actionResult.X_FAILED) {
                return Constants.actionResult.X_FAILED;
            }

            secondCommand = new D();
            BluetoothSPP.getInstance().write(secondCommand.cmd().getBytes());
            // A D failure returns D_FAILED, and the post-execute check still lets that result
            // through to the reset and wipe.
            if (secondCommand.parse() == Constants.actionResult.D_FAILED) {
                return Constants.actionResult.D_FAILED;
            }

            return Constants.actionResult.PASSED;
        }

        @Override
        protected void onPostExecute(Constants.actionResult result) {

            // The dialog is closed for every result, before any reset work starts.
            dialog.closeDialog();
            // Reset and wipe only when the link is still connected and the restore (X)
            // succeeded.
            if (result != Constants.actionResult.X_FAILED
                    && BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED) {
                new ResetEcmAsync(activity);
                Slots.getInstance().wipeInstance();
                Bike.getInstance().wipeInstance();
                AppState.getInstance().wipeInstance();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.updateProgress(progress[0]);
        }
    }

}
