/*
 * Resets the ECM by chaining three AsyncTasks, each showing its own step dialog. The first task
 * spins until the Bluetooth state leaves CONNECTED or the dev command times out. Its onPostExecute
 * starts a 15 second wait with Bluetooth paused, whether the first task returned "Executed" or
 * "Failed". The wait then starts a reconnect task, which polls until the link is CONNECTED and the
 * dev command answers, and finally reveals the completion text, button and share icon. Each task
 * replaces the shared dialog field in onPreExecute and closes it when done.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.D;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.structures.Constants;

public class ResetEcmAsync {

    /**
     * Every step uses this activity to build its dialog, refresh the status bar and, at the end,
     * find the views it makes visible.
     */
    private Activity activity;
    /**
     * Only printed in the final step; it stays null when the one-argument constructor is used.
     */
    private Constants.name tag;

    private ImageView shareButton;
    private D ecmCommand;
    /**
     * Each step overwrites this in onPreExecute, so it always points to the current step's dialog,
     * and the reconnect loop reads its isRunning flag from the background thread.
     */
    private RunDialog dialog;

    /**
     * Construction starts the chain at once, and the first onPreExecute builds a dialog, so call
     * it on the UI thread.
     */
    public ResetEcmAsync(Activity a) {

        activity = a;
        (new ResetEcmAsync.reset_ecm_process()).execute("");

    }

    public ResetEcmAsync(Activity a, Constants.name t) {

        activity = a;
        tag = t;
        (new ResetEcmAsync.reset_ecm_process()).execute("");

    }

    /**
     * Third step: asks for a new connection and waits until the device is reachable again or the
     * dialog stops running.
     */
    private class reconnecting_bluetooth extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            // Turns true only when the link is CONNECTED and the dev command does not time out,
            // and that ends the loop.
            boolean keepWaiting = false;


            // graceful disconnect
            BluetoothSPP.getInstance().connectionLost();

            // The dialog check gives a second way out, so closing or cancelling the dialog stops
            // the polling even if no connection comes.
            while (!keepWaiting && dialog.isRunning()) {

                // we know we've connected
                if (BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED) {

                    // quick test to see if maybe we're faking it
                    if (!Util.getInstance().devCommandTimedOut()) {
                        // When the dev command times out while CONNECTED, this branch has no
                        // sleep, so the loop retries right away.
                        keepWaiting = true;
                        Util.getInstance().updateStatusBarOnUIThread(activity);
                    }

                } else {

                    Constants.blue btState = BluetoothSPP.getInstance().getBtState();
                    // CONNECTING, FP3_PAIRED, REQUEST_CONNECTION and LOST_CONNECTION are left
                    // alone; any other state, for example a plain disconnected one, is pushed to
                    // REQUEST_CONNECTION.
                    if (btState != Constants.blue.CONNECTING && btState != Constants.blue.FP3_PAIRED
                            && btState != Constants.blue.REQUEST_CONNECTION
                            && btState != Constants.blue.LOST_CONNECTION) {
                        BluetoothSPP.getInstance().setBtState(Constants.blue.REQUEST_CONNECTION);
                    }

                    Util.getInstance().updateStatusBarOnUIThread(activity);
                    // While not connected the state is checked every 2 seconds.
                    App.sleep(2000);
                }

            }

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {

            // The dialog may already have stopped running if that is what ended the loop, so it is
            // only closed when still open.
            if (dialog.isRunning()) {
                dialog.closeDialog();
            }

            TextView text = (TextView) activity.findViewById(R.id.process_complete);
            text.setVisibility(View.VISIBLE);

            Button b = (Button) activity.findViewById(R.id.processcomplete_button);
            b.setVisibility(View.VISIBLE);

            System.out.println("Constants.name.tag=" + String.valueOf(tag));

            // show the share button
            ((ImageView) activity.findViewById(R.id.share_button_id2)).setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPreExecute() {

            // Makes sure Bluetooth is unpaused before the reconnect polling starts.
            BluetoothSPP.getInstance().pauseBT(false);
            dialog = new RunDialog(activity, activity.getString(R.string.dialog_step3of3), activity
                    .getString(R.string.dialog_step3of3_title), true, 2, null);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Closes the dialog itself, because onPostExecute does not run after a cancel.
            dialog.closeDialog();
        }
    }

    /**
     * Second step: 100 cycles of 150 ms give 15,000 ms, or 15 seconds, with Bluetooth paused.
     */
    private class wait_15_seconds extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {

            int TIMING_cycles = 100, msDELAY = 150;

            for (int i = 0; i < TIMING_cycles; i++) {
                App.sleep(msDELAY);
                // Sends i from 0 to 99 to onProgressUpdate, which passes it to the dialog.
                publishProgress(i);
            }

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // Unpauses Bluetooth and closes this step's dialog before the reconnect task builds
            // its own.
            BluetoothSPP.getInstance().pauseBT(false);
            dialog.closeDialog();

            reconnecting_bluetooth w = new reconnecting_bluetooth();
            w.execute("");

        }

        @Override
        protected void onPreExecute() {
            // Pauses Bluetooth for the whole wait; onPostExecute undoes this.
            BluetoothSPP.getInstance().pauseBT(true);
            dialog = new RunDialog(activity, activity.getString(R.string.dialog_step2of3), activity
                    .getString(R.string.dialog_step2of3_title), false, 0, null);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            dialog.updateProgress(values[0]);
        }
    }

    /**
     * First step: waits for the device to drop the connection after the reset.
     */
    private class reset_ecm_process extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            ecmCommand = new D();

            // Spins with no sleep, checking the state on every pass, until one of the two exits
            // below is taken.
            while (true) {

                // stop once the connection is gone
                if (BluetoothSPP.getInstance().getBtState() != Constants.blue.CONNECTED) {
                    break;
                }

                // quick test to see if maybe we're faking it
                if (Util.getInstance().devCommandTimedOut()) {
                    // A timed-out dev command counts as a lost link, so the state is marked lost
                    // and the status bar refreshed before returning.
                    BluetoothSPP.getInstance().connectionLost();
                    Util.getInstance().updateStatusBarOnUIThread(activity);
                    return "Failed";
                }

            }

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // Closes step one's dialog and moves on to the wait, whatever the result string says.
            dialog.closeDialog();
            wait_15_seconds w = new wait_15_seconds();
            w.execute("");

        }

        @Override
        protected void onPreExecute() {

            dialog = new RunDialog(activity, activity.getString(R.string.dialog_step1of3), activity
                    .getString(R.string.dialog_step1of3_title), true, 0, null);
        }

    }

}
