/*
 * Sends the customer's contact details to the server as query parameters on one URL, on a
 * background thread, and shows failures in dialogs. The constructor stores the activity and
 * ContactInfo and starts the task at once, so creating the object is the whole call.
 * doInBackground builds the URL and fetches the reply through ServerAccess. A request or parse
 * error becomes WEBKEY_FAILED, and a non-success status becomes API_ERROR, with the server's
 * message kept in errMsg. A successful update shows nothing.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.quarobex.fp3.R;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.model.ContactInfo;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.web.ServerAccess;

import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the customer's contact details for the current VIN to the server, the mirror of
 * ReadContactInfoAsync: same method, mode=update, the fields under the names the read returns.
 */
public class UpdateContactInfoAsync {
    private Activity activity;
    private ContactInfo contactInfo;
    /**
     * Written on the background thread just before API_ERROR is returned. It is read in
     * onPostExecute, which AsyncTask runs after doInBackground has finished.
     */
    private String errMsg = "";

    public UpdateContactInfoAsync(Activity activity, ContactInfo ci) {
        this.activity = activity;
        this.contactInfo = ci;

        new UpdateContactInfoProcess().execute();
    }


    private class UpdateContactInfoProcess extends AsyncTask<String, Void, Constants.actionResult> {

        @Override
        protected Constants.actionResult doInBackground(String... strings) {
            String response;
            // Base server address from resources; every parameter below is appended to it as a
            // query string.
            String url = activity.getString(R.string.fp3server);

            try {
                url += "?" + "method=CustomerContactInfo&mode=update";
                url += "&vin=" + Bike.getInstance().getVin();
                // Each customer field is URL-encoded as UTF-8, so spaces, & or = in a name or
                // address cannot split the query into extra parameters.
                url += "&fullName=" + URLEncoder.encode(contactInfo.getName(), "UTF-8");
                url += "&address=" + URLEncoder.encode(contactInfo.getAddr1(), "UTF-8");
                url += "&address2=" + URLEncoder.encode(contactInfo.getAddr2(), "UTF-8");
                url += "&city=" + URLEncoder.encode(contactInfo.getCity(), "UTF-8");
                url += "&state=" + URLEncoder.encode(contactInfo.getState(), "UTF-8");
                url += "&zip=" + URLEncoder.encode(contactInfo.getZip(), "UTF-8");
                url += "&country=" + URLEncoder.encode(contactInfo.getCountry(), "UTF-8");
                url += "&phone=" + URLEncoder.encode(contactInfo.getPhone(), "UTF-8");
                url += "&email=" + URLEncoder.encode(contactInfo.getEmail(), "UTF-8");
                url += "&contactPreferences=" + URLEncoder.encode(contactInfo.getContactPreference(), "UTF-8");

                response = new ServerAccess().getResponseFromUrl(url);
            } catch (IOException e) {
                e.printStackTrace();
                return Constants.actionResult.WEBKEY_FAILED;
            }

            try {
                JSONObject jObj = new JSONObject(response);
                // The status is compared ignoring case, so "SUCCESS" also passes. A reply without
                // a status or message key throws JSONException and counts as WEBKEY_FAILED.
                if (!jObj.getString("status").equalsIgnoreCase("success")) {
                    errMsg = jObj.getString("message");
                    return Constants.actionResult.API_ERROR;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return Constants.actionResult.WEBKEY_FAILED;
            }

            return Constants.actionResult.PASSED;
        }

        @Override
        protected void onPostExecute(Constants.actionResult result) {
            // Runs on the UI thread. Request and parse failures share the key-failure dialog,
            // while API errors show the server's own message.
            if (result == Constants.actionResult.WEBKEY_FAILED) {
                new ErrorDialog(activity, R.string.linkbike_key_fail_title, R.string.linkbike_key_fail_desc);
                return;
            }

            if (result == Constants.actionResult.API_ERROR) {
                new ErrorDialog(activity, "API Error", errMsg);
            }
        }
    }
}
