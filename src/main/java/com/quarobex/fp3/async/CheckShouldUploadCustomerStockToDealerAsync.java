/*
 * Asks the dealer server, on a background thread, whether a bike's VIN is already known for its
 * dealer, and reports the answer to a listener on the UI thread. The constructor stores the inputs
 * and starts the task at once, so the caller only waits for onTrue or onFalse. onPreExecute opens
 * a wait dialog, and onPostExecute closes it before choosing the callback. A missing dealer, a
 * network error or an unexpected response all end in onFalse.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.quarobex.fp3.R;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapInfo;
import com.quarobex.fp3.web.ServerAccess;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckShouldUploadCustomerStockToDealerAsync {
    private Activity activity;
    private String status = "";
    private CheckShouldUploadCustomerStockToDealerAsyncListener mCallback;
    private final String mVin;
    private final MapInfo mMapInfo;

    private RunDialog dialog;
    private String errTitle, errMsg;

    /**
     * The task starts inside the constructor, so the activity and callback must be usable when
     * this object is built; no reference to the task is kept, so callers cannot cancel it.
     */
    public CheckShouldUploadCustomerStockToDealerAsync(final Activity activity, final String vin, final MapInfo mapInfo, final CheckShouldUploadCustomerStockToDealerAsyncListener callback) {
        this.activity = activity;
        this.mCallback = callback;
        this.mVin = vin;
        this.mMapInfo = mapInfo;
        new CheckShouldUploadCustomerStockToDealer().execute();
    }

    private class CheckShouldUploadCustomerStockToDealer extends AsyncTask<Void, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            return shouldUploadStockToDealer(activity, mVin, mMapInfo);
        }

        @Override
        protected void onCancelled() {
            AppState.getInstance().inDemoMode();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            dialog.closeDialog();
            if (result) {
                mCallback.onTrue();
            } else {
                mCallback.onFalse();
            }
        }

        @Override
        protected void onPreExecute() {
            dialog = new RunDialog(
                    activity,
                    activity.getString(R.string.dialog_dealer_upload_stock_check),
                    activity.getString(R.string.dialog_please_wait_header),
                    true,
                    2,
                    null
            );

        }

    }

    /**
     * Returns true only when the server answers with a success status and a false message flag; a
     * null bike, a null or empty dealer ID, an IOException, a JSONException or a non-success
     * status all return false.
     */
    private boolean shouldUploadStockToDealer(final Context context, final String vin, final MapInfo bike) {
        if (bike == null)
            return false;

        final String dealer = bike.getDealerID();
        if (dealer == null || dealer.isEmpty())
            return false;

        // Fills the webservice_vin_exist format with the dealer server base, the VIN and the
        // dealer ID, in that order.
        final String vinExistServer = context.getString(R.string.webservice_vin_exist,
                context.getString(R.string.fp3server_dealer),
                vin,
                dealer
        );

        ServerAccess serverAccess = new ServerAccess();
        String firstResponse;
        try {
            firstResponse = serverAccess.getResponseFromUrl(vinExistServer);

            JSONObject jsonObject;
            jsonObject = new JSONObject(firstResponse);

            if (jsonObject.getString(Constants.json.STATUS.getString()).equalsIgnoreCase(Constants.json.SUCCESS.getString())) {
                // the server reports whether the VIN already exists; upload only when it does not
                return !jsonObject.getBoolean(Constants.json.MESSAGE.getString());
            }
        } catch (IOException | JSONException e) {
        }
        // Reached on a non-success status or after the request or parsing threw, since those
        // exceptions are swallowed above.
        return false;
    }

    public interface CheckShouldUploadCustomerStockToDealerAsyncListener {
        void onTrue();

        void onFalse();

    }
}
