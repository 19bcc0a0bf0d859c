/*
 * Fetches the customer contact record for the bike's VIN from the server on a background thread
 * and copies its fields into the ContactInfo passed in. On success the record is handed to
 * ContactInfoActivity to fill its edit fields. A network or JSON failure shows the link-bike key
 * failure dialog, and a non-success status shows the server's own message. Constructing the object
 * starts the task at once.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.quarobex.fp3.R;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.mainscreen.csr.ContactInfoActivity;
import com.quarobex.fp3.model.ContactInfo;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.web.ServerAccess;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadContactInfoAsync {
    private ReadContactInfoProcess task;
    private Activity activity;
    private ContactInfo contactInfo;
    private ServerAccess server;
    /**
     * Set only when the server reports a non-success status, and shown as the body of the API
     * error dialog.
     */
    private String errMsg = "";

    /**
     * The ContactInfo object is filled in place by the background thread and is complete only when
     * the result is PASSED.
     */
    public ReadContactInfoAsync(Activity activity, ContactInfo ci) {
        this.activity = activity;
        this.contactInfo = ci;

        task = new ReadContactInfoProcess();
        task.execute();
    }


    private class ReadContactInfoProcess extends AsyncTask<String, Void, Constants.actionResult> {
        RunDialog dialog;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Constants.actionResult doInBackground(String... strings) {
            String response;
            String url;
            String servername = activity.getString(R.string.fp3server);

            // The request has the form server + "?method=CustomerContactInfo&mode=read&vin=" +
            // VIN, and any IOException yields WEBKEY_FAILED.
            try {
                // base url
                url = servername;

                // build command url
                url += "?" + "method=CustomerContactInfo&mode=read";
                url += "&vin=" + Bike.getInstance().getVin();

                server = new ServerAccess();
                response = server.getResponseFromUrl(url);
            } catch (IOException e) {
                e.printStackTrace();
                return Constants.actionResult.WEBKEY_FAILED;
            }

            // parse response

            try {
                // Each getString throws JSONException if its key is missing, giving WEBKEY_FAILED;
                // fields copied before that point stay set in contactInfo.
                JSONObject jObj = new JSONObject(response);
                if(jObj.getString("status").equalsIgnoreCase("success")) {
                    JSONObject message_object = jObj.getJSONObject("message");
                    contactInfo.setName(message_object.getString("fullName"));
                    contactInfo.setAddr1(message_object.getString("address"));
                    contactInfo.setAddr2(message_object.getString("address2"));
                    contactInfo.setCity(message_object.getString("city"));
                    contactInfo.setState(message_object.getString("state"));
                    contactInfo.setZip(message_object.getString("zip"));
                    contactInfo.setCountry(message_object.getString("country"));
                    contactInfo.setPhone(message_object.getString("phone"));
                    contactInfo.setEmail(message_object.getString("email"));
                    contactInfo.setContactPreference(message_object.getString("contactPreferences"));

                    // Zip and name are normalised so that null or empty values become "", and the
                    // activity receives strings for both.
                    if((contactInfo.getZip() == null) || (contactInfo.getZip().length() == 0))
                        contactInfo.setZip("");
                    if((contactInfo.getName() == null) || (contactInfo.getName().length() == 0))
                        contactInfo.setName("");
                }
                else {
                    // On a non-success status, the server's "message" text becomes the body of the
                    // error dialog.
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
            // Only PASSED fills the form; the cast requires the starting activity to be a
            // ContactInfoActivity.
            if(result == Constants.actionResult.PASSED) {
                ((ContactInfoActivity)activity).setEditTextFromContactInfo(contactInfo);
                return;
            }

            if(result == Constants.actionResult.WEBKEY_FAILED) {
                new ErrorDialog(activity, R.string.linkbike_key_fail_title, R.string.linkbike_key_fail_desc);
                return;
            }

            // Only PASSED, WEBKEY_FAILED and API_ERROR are returned by doInBackground, so this is
            // the last case.
            if(result == Constants.actionResult.API_ERROR) {
                new ErrorDialog(activity, "API Error", errMsg);
                return;
            }
        }
    }
}
