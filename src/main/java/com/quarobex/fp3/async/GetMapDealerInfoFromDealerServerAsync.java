/*
 * Fetches one dealer's contact details from the dealer server on a background task and opens the
 * customer-support screen with them. The constructor starts the task with the dealer ID.
 * doInBackground builds a query URL from a string resource and parses the response as JSON,
 * returning null on any error. onPostExecute reads the ID, email, phone and name from the MESSAGE
 * object into a DealerInfo and passes it, with the two flags, to CustomerSupport.newIntent. A null
 * result or any parse failure shows the same error dialog.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.quarobex.fp3.R;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.mainscreen.csr.CustomerSupport;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.DealerInfo;
import com.quarobex.fp3.web.ServerAccess;

import org.json.JSONObject;

public class GetMapDealerInfoFromDealerServerAsync {

    private Activity activity;
    private Constants.name tag;
    private RunDialog dialog;
    private Handler mHandler;
    /**
     * Both flags are only forwarded to CustomerSupport.newIntent.
     */
    private boolean callFromShortmenu;
    private boolean doShareMap;
    private int dealerID;

    public GetMapDealerInfoFromDealerServerAsync(Activity activity, Constants.name tag, int dealerID, boolean callFromShortmenu_, boolean doShareMap_) {
        this.activity = activity;
        this.tag = tag;
        this.dealerID = dealerID;
        this.callFromShortmenu = callFromShortmenu_;
        this.doShareMap = doShareMap_;
        ReadSlotsProcess readSlots = new ReadSlotsProcess();
        readSlots.execute(dealerID);
    }

    private class ReadSlotsProcess extends AsyncTask<Integer, Integer, JSONObject> {

        @Override
        protected void onPostExecute(JSONObject json) {
            dialog.closeDialog();
            if (json == null) {
                new ShowDialog(activity, R.string.error,
                        R.string.maplookup_fail_desc, false);
                return;
            }
            try {
                JSONObject messageObject = json.getJSONObject(Constants.json.MESSAGE.getString());
                // The dealer ID in the reply is a string that is parsed, so a non-numeric value
                // throws and ends in the catch below. The ID passed to the constructor is not used
                // here.
                int dealerID = Integer.parseInt(messageObject.getString(Constants.json.DEALER_ID.getString()));
                String dealerEmail = messageObject.getString(Constants.json.EMAIL.getString());
                String dealerNumber = messageObject.getString(Constants.json.PHONE.getString());
                String dealerName = messageObject.getString(Constants.json.DEALERNAME.getString());

                DealerInfo dealerInfo = new DealerInfo(dealerID, dealerEmail, dealerNumber, dealerName);

                Intent intent = CustomerSupport.
                        newIntent(activity, callFromShortmenu, doShareMap, dealerInfo);


                activity.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
                new ShowDialog(activity, R.string.error,
                        R.string.maplookup_fail_desc, false);
            }
        }

        @Override
        protected void onPreExecute() {
            if (activity != null)
                dialog = new RunDialog(activity, activity.getString(R.string.dialog_get_dealer_info_from_server),
                        activity.getString(R.string.dialog_please_wait_header), true, 0, null);
        }

        @Override
        protected JSONObject doInBackground(Integer... dealerId) {
            // Uses the value passed to execute, which the constructor sets from the same dealerID
            // argument.
            int dealerID = dealerId[0];
            JSONObject json;

            String baseURL = activity.getString(R.string.fp3server_dealer);
            // For dealer 42, this gives the base URL followed by ?method=dealerInfo&dealerID=42.
            String urlString = baseURL + "?method=dealerInfo&dealerID=" + dealerID;

            try {
                ServerAccess server = new ServerAccess();
                String jsonResponse = server.getResponseFromUrl(urlString);
                json = new JSONObject(jsonResponse);
            } catch (Exception ex) {
                ex.printStackTrace();
                json = null;
            }

            return json;
        }
    }
}
