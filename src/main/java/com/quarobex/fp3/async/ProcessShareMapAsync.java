/*
 * Asks the web service to share a map with the connected bike, in a background task started by the
 * constructor. The request URL is filled from the server string, the map id and the bike's VIN.
 * The JSON reply's status decides the outcome, and either its message or a fixed text becomes the
 * error text. On the UI thread a failure opens an error dialog carrying the handler and tag, and
 * success sends the tag's value to the handler as an empty message.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.quarobex.fp3.R;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.web.ServerAccess;

import java.io.IOException;

import org.json.JSONObject;

public class ProcessShareMapAsync {

    private Activity activity;
    private ServerAccess server;
    private AsyncTask<String, Void, Boolean> task;
    private String mapId;
    private Constants.name tag;
    private Handler mHandler;
    private String errTitle;
    private String errMsg;
    private String status;

    public ProcessShareMapAsync(Activity a, Handler mH, Constants.name t, String mId) {
        activity = a;
        mapId = mId;
        tag = t;
        mHandler = mH;

        task = new ProcessShareMap();
        task.execute("");
    }

    private class ProcessShareMap extends AsyncTask<String, Void, Boolean> {

        RunDialog dialog;

        protected void onPreExecute() {
            dialog = new RunDialog(activity, activity.getString(R.string.processing_sharemap), activity.getString(R.string.dialog_please_wait_header), true, 1, task);
        }

        protected Boolean doInBackground(String... args) {
            Boolean result = false;

            String uri = activity.getString(R.string.webservice_sharemap, activity.getString(R.string.fp3server), mapId, Bike.getInstance().getVin());

            server = new ServerAccess();
            String stringResult = null;
            try {
                // On IOException, stringResult stays null, so the JSONObject constructor below
                // throws and the parse-error text is shown.
                stringResult = server.getResponseFromUrl(uri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                JSONObject json = new JSONObject(stringResult);
                status = json.getString("status");
                // Both keys are read before the status check, so a reply with a success status but
                // no message field still takes the error path.
                String message = json.getString("message");
                // The comparison ignores case, so "SUCCESS" also counts.
                if (status.equalsIgnoreCase("success")) {
                    result = true;
                } else {
                    errTitle = activity.getString(R.string.processing_sharemap);
                    errMsg = message;
                }
            } catch (Exception e) {
                errTitle = activity.getString(R.string.processing_sharemap);
                errMsg = ("Error parsing JSON Object");
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            dialog.closeDialog();
            if (!result) {
                new ErrorDialog(activity, errTitle, errMsg, true, 3, mHandler, tag);
            } else {
                mHandler.sendEmptyMessage(tag.getValue());
            }
        }
    }
}
