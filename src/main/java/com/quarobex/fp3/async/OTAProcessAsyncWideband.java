/*
 * Runs a wideband firmware update off the UI thread as soon as the object is constructed. The
 * inner task shows a wait dialog and sends three wideband steps in a fixed order through one
 * Command_1 instance. It stops at the first step whose parse() returns c1_FAILED. Otherwise it
 * waits, clears the update-pending flag in AppState and reports PASSED, after which the UI thread
 * closes the dialog and either shows an error or sets the OTA flag and finishes the activity.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.commands.fp3cmd.Command_1;
import com.quarobex.fp3.commands.fp3cmd.O;
import com.quarobex.fp3.commands.fp3cmd.S;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Constants.WIDEBAND_COMMANDS;
import com.quarobex.fp3.structures.Constants.actionResult;

public class OTAProcessAsyncWideband {
    private Activity activity;
    private O optionCommand;
    private S statusCommand;
    private Command_1 widebandCommand;

    private RunDialog dialog;

    public OTAProcessAsyncWideband(Activity a) {
        activity = a;
        ProcessWideband process = new ProcessWideband();
        // doInBackground never reads the string argument; construction alone starts the update.
        process.execute("");
    }


    private class ProcessWideband extends AsyncTask<String, Integer, actionResult> {
        protected void onPreExecute() {
            // Runs on the UI thread before the background work and stores the dialog in the outer
            // field, so onPostExecute can close it later.
            dialog = new RunDialog(activity, activity.getString(R.string.wideband_firmware_update), activity.getString(R.string.dialog_please_wait_header), true, 0, null);
        }

        protected actionResult doInBackground(String... args) {
            actionResult result = actionResult.PASSED;

            widebandCommand = new Command_1();
            widebandCommand.send(WIDEBAND_COMMANDS.WB_SeedKey);
            // Only c1_FAILED ends the sequence early; any other value from parse() lets the next
            // step run.
            result = widebandCommand.parse();
            if (result == actionResult.c1_FAILED)
                return result;

            widebandCommand.send(WIDEBAND_COMMANDS.WB_Transfer);
            result = widebandCommand.parse();
            if (result == actionResult.c1_FAILED)
                return result;

            widebandCommand.send(WIDEBAND_COMMANDS.WB_Flash);
            result = widebandCommand.parse();
            if (result == actionResult.c1_FAILED)
                return result;

            App.sleep(25000);

            // The flag is cleared only after all three steps got past the c1_FAILED check and the
            // wait returned.
            AppState.getInstance().setUpdatePending(false);
            result = actionResult.PASSED;
            return result;
        }

        protected void onProgressUpdate(Integer... progress) {
            dialog.updateProgress(progress[0]);
        }

        protected void onPostExecute(actionResult result) {
            dialog.closeDialog();
            if (result != actionResult.PASSED) {
                new ErrorDialog(activity, R.string.ota_fail_title, R.string.ota_fail_desc);
            } else {
                // All Async has settled, let activity know it's OK to close.
                Constants.OTA_UPDATE_INFO = true;
                activity.finish();
            }
        }
    }
}
