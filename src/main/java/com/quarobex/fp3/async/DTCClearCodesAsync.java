/*
 * Runs a sequence of device commands over the shared Bluetooth serial link in the background and
 * posts the collected trouble codes to the caller's handler. The constructor starts the task
 * immediately; onPreExecute shows a progress dialog tied to the task, and onPostExecute closes it
 * and sends a DTC_READ_CODES_ASYNC message with the codes while the link is connected. Outside
 * demo mode it sends K with arguments 0, 1 and 2, then T with the same three arguments, and merges
 * the three T results into one array. In demo mode nothing is sent and codes stays null.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.K;
import com.quarobex.fp3.commands.fp3cmd.T;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.Constants.blue;
import com.quarobex.fp3.structures.Constants.name;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DTCClearCodesAsync {

    private AsyncTask<String, Integer, actionResult> task;
    private Activity activity;
    private Handler mHandler;
    private K kCommand;
    private T tCommand;
    private String[] codes;
    public RunDialog dialog;

    /**
     * task is assigned before execute, and execute runs onPreExecute on the calling thread, so the
     * dialog created there receives this task rather than null.
     */
    public DTCClearCodesAsync(Activity activity, Handler mHandler) {
        this.activity = activity;
        this.mHandler = mHandler;

        if (task != null) {
            task.cancel(true);
            task = null;
        }
        task = new ReadCodesProcess();
        task.execute("");
    }

    public class ReadCodesProcess extends AsyncTask<String, Integer, actionResult> {

        @Override
        protected actionResult doInBackground(String... params) {

            // Each K step writes one command and parses its reply before the next, so the order 0,
            // 1, 2 is kept; the first K_FAILED ends the task before any T command is sent.
            if (!AppState.getInstance().inDemoMode()) {
                kCommand = new K();
                BluetoothSPP.getInstance().write(kCommand.cmd("0").getBytes());
                if (kCommand.parse() == actionResult.K_FAILED) {
                    return actionResult.K_FAILED;
                }
                BluetoothSPP.getInstance().write(kCommand.cmd("1").getBytes());
                if (kCommand.parse() == actionResult.K_FAILED) {
                    return actionResult.K_FAILED;
                }
                BluetoothSPP.getInstance().write(kCommand.cmd("2").getBytes());
                if (kCommand.parse() == actionResult.K_FAILED) {
                    return actionResult.K_FAILED;
                }
                // One row per T argument, each filled from its own parse; the abort flag on the
                // Bluetooth singleton is checked after each read, so an abort stops further writes
                // and returns T_FAILED.
                String[][] tCodes = new String[3][];
                tCommand = new T();
                BluetoothSPP.getInstance().write(tCommand.cmd("0").getBytes());
                tCodes[0] = tCommand.parse();

                if (BluetoothSPP.getInstance().getAbort()) {
                    return actionResult.T_FAILED;
                }
                BluetoothSPP.getInstance().write(tCommand.cmd("1").getBytes());
                tCodes[1] = tCommand.parse();

                if (BluetoothSPP.getInstance().getAbort()) {
                    return actionResult.T_FAILED;
                }
                BluetoothSPP.getInstance().write(tCommand.cmd("2").getBytes());
                tCodes[2] = tCommand.parse();

                if (BluetoothSPP.getInstance().getAbort()) {
                    return actionResult.T_FAILED;
                }
                // Flattens the rows in request order; for example, rows of two, zero and one codes
                // give a three-entry array with the codes for argument 0 first.
                List<String> tList = new ArrayList<String>();
                for (String[] s : tCodes) {
                    Collections.addAll(tList, s);
                }
                codes = tList.toArray(new String[tList.size()]);
            }
            return actionResult.PASSED;
        }

        @Override
        protected void onPostExecute(actionResult aResult) {
            dialog.closeDialog();
            // The message depends only on the connection state and not on aResult, so the handler
            // may receive a null codes array after a K or T failure or in demo mode.
            if (BluetoothSPP.getInstance().getBtState() == blue.CONNECTED) {

                Message readmsg = new Message();
                Bundle bundle = new Bundle();
                readmsg.what = name.DTC_READ_CODES_ASYNC.getValue();
                bundle.putStringArray("codes", codes);
                readmsg.setData(bundle);
                mHandler.sendMessage(readmsg);
            }
        }

        @Override
        protected void onPreExecute() {
            dialog = new RunDialog(activity,
                    activity.getString(R.string.dialog_clearcodes),
                    activity.getString(R.string.dialog_please_wait_header),
                    true, 1, task);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            dialog.updateProgress(values[0]);
        }
    }
}
