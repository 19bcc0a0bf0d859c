/*
 * Fetches the text description for one trouble code from the web service and passes it back to the
 * TroubleCodes screen. The constructor starts the task with the code as its parameter. The
 * background step requests the URL up to four times until the reply contains a brace, parses the
 * JSON from that brace onward and picks the description out of the message object. onPostExecute
 * closes the wait dialog, calls updateUI with the code, description and list position, and shows
 * an error dialog when the lookup failed. The activity passed in must be a TroubleCodes instance,
 * or the cast fails.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.quarobex.fp3.R;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.mainscreen.dtc.TroubleCodes;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.web.ServerAccess;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DTCReadDescrAsync {

    private String troubleCode;
    private int position;

    private AsyncTask<String, Void, actionResult> task;
    private Activity activity;

    private ServerAccess server;

    /**
     * position is passed back unchanged to updateUI so the screen can update the row the code came
     * from.
     */
    public DTCReadDescrAsync(Activity activity, String troubleCode, int position) {
        this.activity = activity;
        this.troubleCode = troubleCode;
        this.position = position;
        task = new DTCReadDescrProcess();
        task.execute(troubleCode);
    }

    private class DTCReadDescrProcess extends AsyncTask<String, Void, actionResult> {
        RunDialog dialog;
        /**
         * Kept on the task so doInBackground can set tbDescr and onPostExecute can read it once
         * the result reaches the UI thread.
         */
        String tbDescr = "", url = "";

        @Override
        protected void onPreExecute() {
            dialog = new RunDialog(activity, activity.getString(R.string.dialog_readcodesdescr),
                    activity.getString(R.string.dialog_please_wait_header), true,
                    1, task);
        }

        @Override
        protected actionResult doInBackground(String... params) {
            String trbCode = params[0];
            String pathname = activity.getString(R.string.fp3server);
            JSONObject json;
            // Fills the webservice_dtc format with the server base and the trouble code.
            String serviceUrl = activity.getString(R.string.webservice_dtc, pathname, trbCode);
            String readtbInfo = "";
            server = new ServerAccess();
            try {
                //loop get code until it got {xxx} or exhausted all 4 tries
                readtbInfo = server.getResponseFromUrl(serviceUrl);
                // Each retry is made only while no "{" has been seen; after the fourth miss the
                // method returns WEBKEY_FAILED.
                if (readtbInfo.contains("{") == false) {
                    readtbInfo = server.getResponseFromUrl(serviceUrl);   //hit 2
                }
                if (readtbInfo.contains("{") == false) {
                    readtbInfo = server.getResponseFromUrl(serviceUrl);   //hit 3
                }
                if (readtbInfo.contains("{") == false) {
                    readtbInfo = server.getResponseFromUrl(serviceUrl);   //hit 4
                }
                if (readtbInfo.contains("{") == false) {
                    return actionResult.WEBKEY_FAILED;
                }
                // Text before the first brace is dropped so that a prefix ahead of the JSON does
                // not break parsing.
                json = new JSONObject(readtbInfo.substring(readtbInfo.indexOf("{")));
            } catch (IOException e) {
                e.printStackTrace();
                return actionResult.WEBKEY_FAILED;
            } catch (JSONException e) {
                e.printStackTrace();
                return actionResult.WEBKEY_FAILED;
            }

            try {
                String status = json.getString(Constants.json.STATUS.getString());
                // A non-success status and an empty description both fall back to the
                // no_additional_info string, so the screen shows a message instead of a blank.
                if (Constants.json.SUCCESS.getString().equals(status)) {
                    tbDescr = json.getJSONObject(Constants.json.MESSAGE.getString()).getString(Constants.json.TBDescription.getString());
                } else {
                    tbDescr = "";
                }
                if (tbDescr.length() == 0 || tbDescr == null) {
                    tbDescr = activity.getString(R.string.no_additional_info);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return actionResult.WEBKEY_FAILED;
            }
            return actionResult.PASSED;
        }

        @Override
        protected void onPostExecute(actionResult aResult) {
            // updateUI runs on failure too, and tbDescr is still empty when the request or parse
            // failed.
            if (dialog.isRunning()) {
                dialog.closeDialog();
            }
            ((TroubleCodes) activity).updateUI(troubleCode, tbDescr, position);
            // Only these three values open the error dialog, and of them doInBackground returns
            // only WEBKEY_FAILED.
            if (aResult == actionResult.G_FAILED || aResult == actionResult.KEYPARSE_FAILED
                    || aResult == actionResult.WEBKEY_FAILED) {
                new ErrorDialog(activity, R.string.linkbike_key_fail_title,
                        R.string.linkbike_key_fail_desc);
            }
        }
    }
}
