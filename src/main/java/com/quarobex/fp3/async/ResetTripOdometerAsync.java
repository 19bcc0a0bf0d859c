/*
 * Stores the caller's activity, tag, handler and starting trip odometer value, then starts an
 * AsyncTask right away. That task's background step returns PASSED without sending anything, and
 * its pre-execute, post-execute and progress callbacks are empty, so the result reaches no one.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.quarobex.fp3.commands.fp3cmd.D;
import com.quarobex.fp3.commands.fp3cmd.M;
import com.quarobex.fp3.commands.fp3cmd.V;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.Constants;

public class ResetTripOdometerAsync {


    private RunDialog dialog;
    private V vehicleCommand;
    private D ecmCommand;
    private M tripOdometerCommand;

    private Handler mHandler = null;

    private Activity a = null;

    private Constants.name tag = null;

    private int tripOdometerStartValue = 0;

    /**
     * Creating an instance is enough to run the task, because execute is called here.
     */
    public ResetTripOdometerAsync(Activity act, Constants.name tag, Handler h, int odometer_value) {

        a = act;
        this.tag = tag;
        mHandler = h;
        tripOdometerStartValue = odometer_value;

        new ResetTripOdometer().execute("");
    }

    /**
     * The background step always returns PASSED.
     */
    private class ResetTripOdometer extends AsyncTask<String, Integer, Constants.actionResult> {
        @Override
        protected Constants.actionResult doInBackground(String... params) {

            return Constants.actionResult.PASSED;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Constants.actionResult result) {

        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }


    }
}
