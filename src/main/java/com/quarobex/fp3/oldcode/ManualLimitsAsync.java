/*
 * Sends eight user-entered hex bytes to the device as a W write followed by an A command, off the
 * UI thread. The constructor stores its inputs and starts the task immediately. The task shows a
 * wait dialog, then sends and parses each command in turn, stopping at the first failure. Finally
 * it replaces the dialog with one showing Constants.resultcmd.
 */
package com.quarobex.fp3.oldcode;

import android.app.Activity;
import android.os.AsyncTask;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.bluetooth.WatchdogThread;
import com.quarobex.fp3.commands.fp3cmd.A;
import com.quarobex.fp3.commands.fp3cmd.W;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.Constants;

import java.util.Locale;

public class ManualLimitsAsync {
    public RunDialog dialog;
    public Activity activity;
    public WatchdogThread duration;
    public String[] data;

    private W writeCommand;
    private A adjustCommand;

    public ManualLimitsAsync(Activity act,String[] s) {
        this.activity  = act;
        this.data = s;

        new RestoreStockProcess().execute("");
    }

    private class RestoreStockProcess extends AsyncTask<String, Integer, Constants.actionResult> {

        @Override
        protected void onPreExecute() {
            dialog = new RunDialog(activity, "Sending new switch values",
                    activity.getString(R.string.dialog_please_wait_header), true, 0, null);
        }

        @Override
        protected Constants.actionResult doInBackground(String... params) {

            writeCommand = new W();
            // Starts as 64 ASCII '0' characters, each 0x30. Only the first eight are replaced
            // below, so the other 56 go out as the character '0' rather than as zero bytes.
            byte[] command = String.format(Locale.US,"%064d", 0).getBytes();
            for(int i=0;i<8;i++){
                // Each field is parsed as hex and truncated to a byte, e.g. "ff" gives -1; an
                // empty or non-hex field gives W_FAILED and nothing is sent.
                try {
                    command[i] = (byte)Integer.parseInt(data[i], 16);
                } catch (NumberFormatException e) {
                    return Constants.actionResult.W_FAILED;
                }
            }
            // The W header and its 64-byte payload go out as two separate writes before W's reply
            // is parsed.
            BluetoothSPP.getInstance().write(writeCommand.cmd("1").getBytes());
            BluetoothSPP.getInstance().write(command);
            if (writeCommand.parse() == Constants.actionResult.W_FAILED) {
                return Constants.actionResult.W_FAILED;
            }

            adjustCommand = new A();
            // A is sent only after W has not failed.
            BluetoothSPP.getInstance().write(adjustCommand.cmd(0, 1).getBytes());
            if (adjustCommand.parse() == Constants.actionResult.A_FAILED) {
                return Constants.actionResult.A_FAILED;
            }

            return Constants.actionResult.PASSED;
        }

        @Override
        protected void onPostExecute(Constants.actionResult result) {

            dialog.closeDialog();
            // This dialog is shown whatever the result, since result is not checked here.
            dialog = new RunDialog(activity, Constants.resultcmd,
                    activity.getString(R.string.dialog_please_wait_header), false, 1, null);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.updateProgress(progress[0]);
        }
    }

}
