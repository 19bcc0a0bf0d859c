/*
 * Reads trouble codes from the device over the shared Bluetooth link in the background and hands
 * them to the caller's handler. The constructor starts the task. onPreExecute opens a wait dialog
 * bound to it, and doInBackground sends T with arguments 0, 1 and 2. onPostExecute closes the
 * dialog and, while the link is connected, posts a DTC_READ_CODES_ASYNC message with a "codes"
 * string array.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.T;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Constants.actionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DTCReadCodesAsync {

    private Activity activity;
    private Handler mHandler;
    private T tCommand;
    private String[] codes;
    private RunDialog dialog;

    private AsyncTask<String, Void, Constants.actionResult> readDtc;

    public DTCReadCodesAsync(Activity activity, Handler mHandler) {
        this.activity = activity;
        this.mHandler = mHandler;
        if (readDtc != null) {
            readDtc.cancel(true);
            readDtc = null;
        }
        readDtc = new ReadCodesProcess();
        readDtc.execute("");
    }

    public class ReadCodesProcess extends AsyncTask<String, Void, actionResult> {

        @Override
        protected void onPreExecute() {
            dialog = new RunDialog(activity,
                    activity.getString(R.string.dialog_readcodes),
                    activity.getString(R.string.dialog_please_wait_header),
                    true, 1, readDtc);
        }

        @Override
        protected actionResult doInBackground(String... params) {

            // Each T reply goes into its own row so that the three lists can be merged in request
            // order afterwards.
            String[][] tCodes = new String[3][];

            tCommand = new T();
            BluetoothSPP.getInstance().write(tCommand.cmd("0").getBytes());
            tCodes[0] = tCommand.parse();

            // Checked after every read: once the Bluetooth singleton reports an abort, no more
            // commands are written, the result is T_FAILED and codes stays null.
            if (BluetoothSPP.getInstance().getAbort()) {
                return Constants.actionResult.T_FAILED;
            }
            BluetoothSPP.getInstance().write(tCommand.cmd("1").getBytes());
            tCodes[1] = tCommand.parse();

            if (BluetoothSPP.getInstance().getAbort()) {
                return Constants.actionResult.T_FAILED;
            }
            BluetoothSPP.getInstance().write(tCommand.cmd("2").getBytes());
            tCodes[2] = tCommand.parse();

            if (BluetoothSPP.getInstance().getAbort()) {
                return Constants.actionResult.T_FAILED;
            }
            // For example, rows of lengths 2, 0 and 1 flatten into a three-element array in that
            // order.
            List<String> tList = new ArrayList<String>();
            for (String[] s : tCodes) {
                Collections.addAll(tList, s);
            }
            codes = tList.toArray(new String[tList.size()]);
            return Constants.actionResult.PASSED;
        }

        @Override
        protected void onPostExecute(actionResult aResult) {
            dialog.closeDialog();
            // Posting depends only on the connection state, not on aResult, so after an abort the
            // handler receives a null "codes" array if the link is still connected.
            if (BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED) {

                Message readmsg = new Message();
                Bundle bundle = new Bundle();
                readmsg.what = Constants.name.DTC_READ_CODES_ASYNC.getValue();
                bundle.putStringArray("codes", codes);
                readmsg.setData(bundle);
                mHandler.sendMessage(readmsg);
            }
        }
    }
}
