/*
 * Pairs the app with a bike over the Bluetooth serial link in a background task that either
 * constructor starts, retrying with alternate keys on failure. Outside demo mode, each step writes
 * a command string through BluetoothSPP and checks the matching parse() result before moving on,
 * and from the second attempt onward a key block is uploaded first. failed_counter is passed into
 * each retry as the task argument and raised in onPostExecute. onPostExecute then hands off to
 * UploadMapAsync, shows an error, or starts a new attempt after swapping the second security key.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.D;
import com.quarobex.fp3.commands.fp3cmd.E;
import com.quarobex.fp3.commands.fp3cmd.G;
import com.quarobex.fp3.commands.fp3cmd.P;
import com.quarobex.fp3.commands.fp3cmd.W;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.web.ServerAccess;

import java.util.Locale;

public class PairBikeAsync {
    private Activity activity;
    private RunDialog dialog;
    private AsyncTask<Integer, Void, actionResult> task;
    private String errTitle;
    private String errMsg;
    private P pairCommand;
    private D dataCommand;
    private E eraseCommand;
    private W wbKeyCommand;
    private G getKeyCommand;
    private ServerAccess json;
    private int failed_counter = 0;
    private Constants.name tag;
    private boolean downloadBootLoader = false;
    private static final boolean DB = true;

    public PairBikeAsync(Activity act) {
        activity = act;
        task = new LinkBikeProcess();
        task.execute(0);
    }

    public PairBikeAsync(Activity act, Constants.name t) {
        activity = act;
        tag = t;
        task = new LinkBikeProcess();
        task.execute(0);
    }

    private class LinkBikeProcess extends AsyncTask<Integer, Void, actionResult> {
        actionResult result;

        protected void onPreExecute() {
            dialog = new RunDialog(activity, activity.getString(R.string.dialog_linkingbike), activity.getString(R.string.dialog_please_wait_header), true, 1, task);
        }

        protected actionResult doInBackground(Integer... args) {
            result = actionResult.PASSED;
            try {

                // Both constructors pass 0 and each retry passes the raised counter, so the key
                // upload below runs only on retries.
                if(args[0] != null)
                    failed_counter = args[0];
                if (!AppState.getInstance().inDemoMode()) {
                    //If we failed before, upload wideband key
                    if (failed_counter > 0) {
                        try {
                            int num1 = Integer.parseInt(Bike.getInstance().getSecurityKey().substring(0, 2), 16);
                            int num2 = Integer.parseInt(Bike.getInstance().getSecurityKey().substring(2, 4), 16);
                            // Worked example: a key starting "1A2B" gives num1 = 26 and num2 = 43,
                            // so (26*2)+(43*2) = 138. That is formatted as "008a", giving key1 = 0
                            // and key2 = 138; the largest possible sum, 1020, still fits in four
                            // hex digits.
                            String key = String.format(Locale.US, "%04x", Integer.valueOf((num1 * 2) + (num2 * 2)));
                            int key1 = Integer.parseInt(key.substring(0, 2), 16);
                            int key2 = Integer.parseInt(key.substring(2, 4), 16);

                            // Formatting 0 as 64 digits gives 64 ASCII '0' characters, and
                            // subtracting 48 from each turns them into zero bytes. The two key
                            // bytes then go at offsets 0 and 32 and the derived bytes at 62 and
                            // 63.
                            byte[] testKey = String.format(Locale.US, "%064d", 0).getBytes();
                            for (int i = 0; i < testKey.length; i++)
                                testKey[i] = (byte) (testKey[i] - 48);
                            testKey[0] = (byte) num1;
                            testKey[1] = (byte) num2;
                            testKey[32] = (byte) num1;
                            testKey[33] = (byte) num2;
                            testKey[62] = (byte) key1;
                            testKey[63] = (byte) key2;

                            wbKeyCommand = new W();
                            BluetoothSPP.getInstance().write(wbKeyCommand.cmd("1").getBytes());
                            // The 64-byte buffer is written right after the command string, and
                            // only then is the reply parsed.
                            BluetoothSPP.getInstance().write(testKey);
                            if (wbKeyCommand.parse() == actionResult.W_FAILED)
                                return actionResult.W_FAILED;

                            getKeyCommand = new G();
                            BluetoothSPP.getInstance().write(getKeyCommand.cmd().getBytes());
                            if (getKeyCommand.parse() == actionResult.G_FAILED)
                                return actionResult.G_FAILED;

                        } catch (Exception ex) {
                            // A failure inside the key block is recorded but does not stop
                            // pairing. If the later steps pass, this is the result the task
                            // returns, and it is reported as a key failure once retries run out.
                            result = actionResult.KEYPARSE_FAILED;
                        }
                    }

                    pairCommand = new P();
                    // The two ECU-content tags send a different pairing payload and, further down,
                    // keep the current active slot instead of resetting it to 0.
                    if(tag == Constants.name.UPLOAD_ECU_CONTENT || tag == Constants.name.UPLOAD_ECU_CONTENT_DEALER_TO_DEALER){
                        BluetoothSPP.getInstance().write(pairCommand.uploadECUContent().getBytes());
                    } else {
                        BluetoothSPP.getInstance().write(pairCommand.cmd().getBytes());
                    }
                    if (pairCommand.parse() == actionResult.P_FAILED)
                        return actionResult.P_FAILED;

                    dataCommand = new D();
                    BluetoothSPP.getInstance().write(dataCommand.cmd().getBytes());

                    if (dataCommand.parse() == actionResult.D_FAILED)
                        return actionResult.D_FAILED;

                    if(tag != Constants.name.UPLOAD_ECU_CONTENT && tag != Constants.name.UPLOAD_ECU_CONTENT_DEALER_TO_DEALER)
                        Bike.getInstance().setActiveSlot(0);
                } else {
                    Bike.getInstance().setActiveSlot(0);
                    App.sleep(2000);
                }
            } catch (Exception ee) {
                // Any other exception is logged, and a result that was still passed becomes a
                // pairing failure.
                Log.e("PairBikeAsync", String.valueOf(ee.getMessage()), ee);
                if (result == actionResult.PASSED)
                    result = actionResult.P_FAILED;
            }
            return result;
        }

        @Override
        protected void onProgressUpdate(Void... progress) {
        }

        protected void onPostExecute(actionResult result) {
            // If the dialog is no longer running, the result is dropped and no upload, error or
            // retry follows.
            if (dialog.isRunning()) {
                dialog.closeDialog();

                if (result == actionResult.PASSED) {
                    // This check also admits UPLOAD_ECU_CONTENT_DEALER_CSR, which doInBackground
                    // handles as normal pairing; all three tags upload to "Y" and pass the tag on.
                    if(tag == Constants.name.UPLOAD_ECU_CONTENT || tag == Constants.name.UPLOAD_ECU_CONTENT_DEALER_TO_DEALER || tag== Constants.name.UPLOAD_ECU_CONTENT_DEALER_CSR){
                        new UploadMapAsync(activity, Character.toString((char) ('Y')), tag);
                    } else {
                        // The slot number becomes a letter, so slot 0 gives "A" and slot 2 gives
                        // "C".
                        new UploadMapAsync(activity, Character.toString((char) ('A' + Bike.getInstance().getActiveSlot())), Constants.name.UPLOAD_MAP_PAIRING);
                    }

                } else {
                    if (result == actionResult.API_ERROR) {
                        //errTitle = response header
                        //errMsg = actual error description
                        new ErrorDialog(activity, errTitle, errMsg, false, 3);
                    } else {
                        // Attempts run with counters 0, 1, 2 and 3; when the fourth attempt fails,
                        // the counter reaches 4 and an error is shown instead of a retry.
                        failed_counter++;
                        if (failed_counter >= 4) {
                            if (result == actionResult.G_FAILED || result == actionResult.KEYPARSE_FAILED || result == actionResult.WEBKEY_FAILED)
                                new ErrorDialog(activity, R.string.linkbike_key_fail_title, R.string.linkbike_key_fail_desc);
                            else
                                new ErrorDialog(activity, R.string.linkbike_fail_title, R.string.linkbike_fail_desc);
                        } else {
                            Bike.getInstance().swapSecondSecurityKey();
                            // Each retry is a new task whose onPreExecute opens a fresh dialog in
                            // the shared field, while the task field still refers to the first
                            // instance.
                            LinkBikeProcess test = new LinkBikeProcess();
                            test.execute(failed_counter);
                        }
                    }
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A cancelled attempt closes its dialog here, because AsyncTask skips onPostExecute
            // after cancellation.
            dialog.closeDialog();
        }
    }
}
