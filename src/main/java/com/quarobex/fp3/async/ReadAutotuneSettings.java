/*
 * Reads the autotune settings from the connected device in a background task and hands the raw
 * reply to the caller's Handler. The constructor starts the task at once. The H command's request
 * is written over BluetoothSPP and its parsed reply is kept. onPostExecute then shows an error
 * dialog on failure, or else posts a message carrying the text under the "autotuneSettings" key.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.H;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.structures.Constants;

public class ReadAutotuneSettings {
    private Activity activity;
    private Handler mHandler;
    private String autotuneSettings;
    private H hCommand;

    public ReadAutotuneSettings(Activity a, Handler h) {
        activity = a;
        mHandler = h;
        // Starts empty, so getAutotuneSettings returns "" until the background read assigns the
        // parsed reply.
        autotuneSettings = "";
        new ReadSlotContentProcess().execute("");
    }

    public String getAutotuneSettings() {
        return autotuneSettings;
    }

    private class ReadSlotContentProcess extends AsyncTask<String, Integer, Constants.actionResult> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Constants.actionResult doInBackground(String... messages) {

            hCommand = new H();
            BluetoothSPP.getInstance().write(hCommand.getAutotuneSettingsCommand().getBytes());

            // The reply is stored before the failure check, so a failed read can still leave text
            // here; only the result code stops it from being delivered.
            autotuneSettings = hCommand.parse_raw();

            // When the call failed, there is nothing left todo,
            // so exit the dialog with an error message
            if (hCommand.isHCommandFailed() == true)
                return Constants.actionResult.H_FAILED;

            return Constants.actionResult.PASSED;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected void onPostExecute(Constants.actionResult result) {
            if (result != Constants.actionResult.PASSED) {
                ErrorDialog eDialog = new ErrorDialog(activity, R.string.readmap_fail_title, R.string.readmap_fail_desc);
            } else {
                // mHandler must be non-null on this path; the message's what value is the
                // READ_READ_AUTOTUNE_SETTINGS code.
                Message msg = mHandler.obtainMessage(Constants.name.READ_READ_AUTOTUNE_SETTINGS.getValue());
                Bundle bundle = new Bundle();
                bundle.putString("autotuneSettings", autotuneSettings);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }
    }
}
