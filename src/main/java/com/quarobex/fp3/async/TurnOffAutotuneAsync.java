/*
 * Turns off autotune on the connected device by writing a Y configuration command and then a D
 * device-info command over the shared Bluetooth serial link on a background task, then hands off
 * to SendMapAsync. The constructor starts the task at once. onPreExecute shows a wait dialog.
 * doInBackground talks to the device and picks a download slot from the last slot's description.
 * onPostExecute closes the dialog and either shows an error or starts sending the map, with
 * error_code carrying the Y setting into the error dialog.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.D;
import com.quarobex.fp3.commands.fp3cmd.Y;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Slots;

/**
 * Turn Off Autotune asynchronously
 */
public class TurnOffAutotuneAsync {
    private Activity activity;
    private RunDialog dialog;
    private D deviceInfoCommand;
    private Y configCommand;
    private Constants.name tag;
    private String error_code = "";

    /**
     * These four characters are passed one by one to Y.cmd: substrings (0,1), (1,2), (2,3) and (3)
     * split "0200" into "0", "2", "0", "0". The same string is reported as the error code when the
     * Y step aborts.
     */
    private String y_setup = "0200";

    /**
     * Turn Off Autotune async initialization
     * @param activity Activity
     */
    public TurnOffAutotuneAsync (Activity activity, Constants.name tag)
    {
        this.activity = activity;
        this.tag = tag;

        // The task is launched from the constructor, so creating the object runs the whole
        // sequence; activity and tag are assigned first because the task reads them.
        TurnOffAutotuneAsyncProcess turnOffAutotuneAsyncProcess = new TurnOffAutotuneAsyncProcess();
        turnOffAutotuneAsyncProcess.execute("");
    }

    /**
     * Turn Off Autotune background process
     */
    private class TurnOffAutotuneAsyncProcess extends AsyncTask<String, Integer, Constants.actionResult> {
        protected void onPreExecute() {
            // The dialog is kept in the outer field so onPostExecute can close it.
            dialog = new RunDialog(activity, activity.getString(R.string.dialog_turnoff_autotune), activity.getString(R.string.dialog_please_wait_header), true, 0, null);
        }

        protected Constants.actionResult doInBackground(String... item) {
            /*** Set the Y settings **/
            App.sleep(500);
            configCommand = new Y();
            BluetoothSPP.getInstance().write(configCommand.cmd(y_setup.substring(0,1), y_setup.substring(1,2), y_setup.substring(2,3), y_setup.substring(3)).getBytes());
            // The parse result is not checked here; only the abort flag on the Bluetooth instance
            // decides whether the Y step failed.
            configCommand.parse();
            if (BluetoothSPP.getInstance().getAbort()) {
                error_code = y_setup;
                return Constants.actionResult.Y_FAILED;
            }
            deviceInfoCommand = new D();
            BluetoothSPP.getInstance().write(deviceInfoCommand.cmd().getBytes());
            // A D_FAILED parse ends the task before any slot is chosen.
            if (deviceInfoCommand.parse() == Constants.actionResult.D_FAILED)
                return Constants.actionResult.D_FAILED;
            // A non-negative number from the last slot's description becomes the slot that the map
            // is downloaded into.
            int mapnum = getBaseMap();
            if (mapnum >= 0) {
                Slots.getInstance().setDownloadDestinationSlot(mapnum);
            } else
            {
                // With no base map number, the D command is parsed a second time. Only a Z_FAILED
                // result is returned here, and any other result falls through to PASSED.
                if (deviceInfoCommand.parse() == Constants.actionResult.Z_FAILED)
                    return Constants.actionResult.Z_FAILED;
            }
            return Constants.actionResult.PASSED;
        }

        /**
         * Y_FAILED and D_FAILED show an error. Z_FAILED and PASSED go on to send the map.
         */
        protected void onPostExecute(Constants.actionResult result) {
            dialog.closeDialog();
            if (result == Constants.actionResult.Y_FAILED || result == Constants.actionResult.D_FAILED) {
                // error_code is only set on the Y path, so a D failure passes the empty string it
                // starts as.
                new ErrorDialog(activity, R.string.flashautotune_fail_title, R.string.flashautotune_fail_desc, error_code);
            } else
                new SendMapAsync(activity, Constants.name.TURNOFF_AUTOTUNE);
        }

        /**
         * Reads the number between the first "[" and the first "]" in the last slot's description,
         * e.g. "Base [3]" gives 3. Returns -1 when a bracket is missing, "]" comes first, or
         * nothing is between them. Non-numeric text also gives -1.
         */
        public int getBaseMap() {
            String description = "";
            int st, end;
            int mapnum = -1;

            // Reads the last slot, at index getSlotsSize() - 1.
            description = Slots.getInstance().getSlot(Slots.getInstance().getSlotsSize() - 1).getSlotDescription();
            st = description.indexOf("[");
            end = description.indexOf("]");
            if (st < 0 || end < 0)
                description = "";
            else
            if (end > st)
                description = description.substring(st+1, end);
            else description = "";
            if (description.length()>0) {
                try {
                    // Integer.parseInt accepts a leading sign, so "[-2]" gives -2, which the
                    // caller treats the same as no base map.
                    mapnum = Integer.parseInt(description);
                } catch (NumberFormatException e) {
                    mapnum = -1;
                }
            }
            return mapnum;
        }
    }
}
