/*
 * Checks whether the map server can be reached and reports back to a Handler. Outside demo mode
 * the task first sends the V command over Bluetooth SPP and parses the reply. Only a passing reply
 * with a 17-character VIN leads to ServerTest.runtest(), while demo mode runs the server test
 * directly. onPostExecute then shows an ECU-not-present dialog if the VIN is not 17 characters, or
 * else sends message id to the handler.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.V;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.web.ServerTest;

import java.io.IOException;

/*
 * This Asynchronous class is used to test if we can connect to the map server.
 * Outside demo mode the bike is queried first.
 */
public class TestMapServerAsync {
    private RunDialog dialog;
    private Activity activity;
    private Handler mHandler;
    /**
     * Message code posted to mHandler on success: CHECK_WEB's value or the caller's value.
     */
    private int id;
    private V command;
    /**
     * Set only by the three-argument constructor; it is passed to RunDialog and cancelled in
     * onCancelled(String).
     */
    private AsyncTask<String, Integer, String> task;

    public TestMapServerAsync(Activity activity, Handler mHandler)
    {
        this.activity = activity;
        this.mHandler = mHandler;

        String[] tasks = {""};
        TestServer test = new TestServer();
        test.execute(tasks);

        id = Constants.name.CHECK_WEB.getValue();

    }

    public TestMapServerAsync(Activity activity, Handler mHandler, Constants.name caller)
    {
        this.activity = activity;
        this.id = caller.getValue();
        this.mHandler = mHandler;

        String[] tasks = {""};
        task = new TestServer();
        task.execute(tasks);
    }

    /**
     * Starts no task and leaves every field unset.
     */
    public TestMapServerAsync()
    {

    }

    private class TestServer extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            if (!AppState.getInstance().inDemoMode()) {
                // Send the command to the bike.
                command = new V();
                BluetoothSPP.getInstance().write(command.cmd().getBytes());

                // Parse the reply.
                Constants.actionResult result = command.parse();

                // A failed reply or a VIN that is not the standard 17 characters skips the server
                // test, and a fresh V then parses again.
                if (result != Constants.actionResult.PASSED || Bike.getInstance().getVin().length() != 17)
                {
                    command = new V();
                    command.parse();
                }
                else
                {
                    try {
                        ServerTest servcheck = new ServerTest();
                        servcheck.runtest();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    ServerTest servcheck = new ServerTest();
                    servcheck.runtest();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // Results are dropped if the dialog is no longer running, so no message is sent once
            // it has been closed elsewhere.
            if (dialog.isRunning()) {
                dialog.closeDialog();

                if (Bike.getInstance().getVin().length() != 17)
                    new ShowDialog(activity, R.string.ecu_not_present_title, R.string.ecu_not_present_description, false);
                else
                    mHandler.obtainMessage(id).sendToTarget();
            }
        }

        @Override
        protected void onPreExecute() {
            dialog = new RunDialog(activity, activity.getString(R.string.dialog_contacting_server), activity.getString(R.string.dialog_please_wait_header), true, 2, task);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            dialog.closeDialog();
        }

        @Override
        protected void onCancelled(String s) {

            // super.onCancelled(s) calls onCancelled(), which closes the dialog; the stored task
            // is then cancelled with interruption if it is not already marked cancelled.
            super.onCancelled(s);
            if (!task.isCancelled())
                task.cancel(true);
        }
    }
}
