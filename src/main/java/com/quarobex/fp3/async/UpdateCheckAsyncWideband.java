/*
 * Checks the update server for a firmware update for the wideband unit; UpdateCheckAsync starts it
 * when no main-device update is pending. The constructor starts TestServer, whose background step
 * runs the reachability test and then check_for_updates. That method stores the pending flag, URL
 * and version badge in AppState and keeps status, link and the error texts in fields.
 * onPostExecute then shows an error, opens the firmware update screen with a wideband action
 * extra, or messages the handler. No wait dialog is created, because onPreExecute is empty.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.quarobex.fp3.R;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.ota.UpdateFirmware;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.FP3;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.web.ServerAccess;
import com.quarobex.fp3.web.ServerTest;

import java.io.IOException;

import org.json.JSONObject;

/**
 * UpdateCheckAsyncWideband is the process to check for, and get the status of a pending wideband OTA update
 */

public class UpdateCheckAsyncWideband {
    private Activity activity;
    private ServerAccess update;
    private RunDialog dialog;
    private Constants.name tag;
    private Handler mHandler;
    private String errTitle, errMsg;
    /**
     * Hold the last reply's status and message. status starts empty, so the "none" test fails when
     * no reply was parsed.
     */
    private String status = "", link;

    /**
     * UpdateCheckAsyncWideband initialization
     *
     * @param activity Activity
     * @param mHandler Activities Handler
     * @param tag      For identifying the source (intent)
     */
    public UpdateCheckAsyncWideband(Activity activity, Handler mHandler, Constants.name tag) {
        this.activity = activity;
        this.mHandler = mHandler;
        this.tag = tag;

        TestServer control = new TestServer();
        control.execute("");
    }

    /**
     * send wideband versions, os version and VIN to the update server
     */
    private boolean check_for_updates() {
        String url, response;
        JSONObject jdata;
        update = new ServerAccess();
        AppState.getInstance().setUpdatePending(false);
        String serv = activity.getString(R.string.fp3server);
        // The wideband firmware and hardware versions come from the bike and the VIN from the
        // linked device, and they fill the six format arguments; spaces are removed only from the
        // VIN.
        String firm = Bike.getInstance().wirebandFirmwareVersion();
        String appv = AppState.getInstance().getAppversion(activity);
        String os = activity.getString(R.string.os_name);
        String hw = Bike.getInstance().wirebandHardwareVersion();
        String vin = FP3.getInstance().getLinkedVin().replaceAll("[\\x20]", "");
        url = activity.getString(R.string.webservice_otb_check, serv, firm, appv, os, hw, vin);
        try {
            response = update.getResponseFromUrl(url);
        } catch (IOException e) {
            e.printStackTrace();
            // A null response makes the JSON parsing below throw, and the catch leaves nothing
            // pending while still returning true.
            response = null;
        }

        try {
            // get status from OTA server (none, success, error)
            jdata = new JSONObject(response);
            status = jdata.getString("status");
            link = jdata.getString("message");
            // The URL is stored before the status is checked, so an error message is also saved as
            // the update URL.
            AppState.getInstance().setUpdateUrl(link);
            if (status.equalsIgnoreCase("success") && link.length() > 0) {
                AppState.getInstance().setUpdatePending(true);
                // The badge is the text between "versions/fwb/_" and "_.zip" with underscores
                // turned into dots, so ".../versions/fwb/_2_1_.zip" gives "2.1".
                String[] versionParts = link.split("versions/fwb/_");
                versionParts[1] = versionParts[1].substring(0, versionParts[1].indexOf("_.zip"));
                AppState.getInstance().setUpdateBadge(versionParts[1].replaceAll("_", "."));
            } else
            if (status.equalsIgnoreCase("error")) {
                this.errTitle = activity.getString(R.string.ota_update_check_error);
                this.errMsg = link;
                return false;
            } else {
                // For other statuses such as none, the badge comes from a "versions/_" path
                // instead. When that marker is absent, split returns one element, index 1 throws,
                // and the catch clears the pending flag.
                String[] versionParts = link.split("versions/_");
                versionParts[1] = versionParts[1].substring(0, versionParts[1].indexOf("_.zip"));
                AppState.getInstance().setUpdateBadge(versionParts[1].replaceAll("_", "."));
            }
        } catch (Exception ex) {
            AppState.getInstance().setUpdatePending(false);
            ex.printStackTrace();
        }
        // Only an error status returns false; parse failures still return true with nothing
        // pending.
        return true;
    }

    /**
     * Tests the server, then checks for wideband updates
     */
    private class TestServer extends AsyncTask<String, Integer, Boolean> {
        /**
         * Empty, so dialog stays null here, which is why onPostExecute checks it before closing.
         */
        protected void onPreExecute() {
        }

        protected Boolean doInBackground(String... item) {
            ServerTest sc = null;
            try {
                sc = new ServerTest();
                sc.runtest();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!AppState.getInstance().isSiteReachable()) {
                errTitle = activity.getString(R.string.ota_update_check_error);
                errMsg = activity.getString(R.string.linkbike_key_fail_desc);
                return false;
            } else {
                if (!check_for_updates())
                    return false;
                return true;
            }
        }

        protected void onCancelled() {
            if (AppState.getInstance().inDemoMode() == false) {
                if (AppState.getInstance().getUpdatePending()) {
                    Intent intent = new Intent(activity, UpdateFirmware.class);
                    // The "checkWidebandFirmwareUpdate" action extra is added on both paths that
                    // open UpdateFirmware from this class.
                    intent.putExtra("action", "checkWidebandFirmwareUpdate");
                    activity.startActivity(intent);
                } else
                if (tag != Constants.name.CUSTOMER_SUPPORT) {
                    Intent intent = new Intent(activity, MainScreen.class);
                    activity.startActivity(intent);
                }
            }
        }

        protected void onPostExecute(Boolean passed) {
            if (dialog != null)
                dialog.closeDialog();
            if (!passed)
                new ErrorDialog(activity, errTitle, errMsg, false, 3, mHandler, tag);
            else
            if (!AppState.getInstance().inDemoMode()) {
                if (AppState.getInstance().getUpdatePending()) {
                    // Unlike the main-device check, no server flag allows an update during
                    // autotune: whenever autotune is active, the update is deferred.
                    if (Util.getInstance().isAutotuneActive()) {
                        if (tag == Constants.name.CUSTOMER_SUPPORT) {
                            new ShowDialog(activity, R.string.new_firmware_available, R.string.unable_to_firmware_update, false);
                        } else {
                            Intent intent = new Intent(activity, MainScreen.class);
                            intent.putExtra("showFirmwareAvailableDialog", true);
                            activity.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(activity, UpdateFirmware.class);
                        intent.putExtra("action", "checkWidebandFirmwareUpdate");
                        activity.startActivityForResult(intent, Constants.name.CHECK_OTA.getValue());
                    }
                } else
                if ("none".equalsIgnoreCase(status)) {
                    mHandler.sendEmptyMessage(Constants.name.FIRMWARE_UPTODATE.getValue());
                } else
                if (tag == Constants.name.MAINSCREEN) {
                    mHandler.sendEmptyMessage(Constants.name.MAINSCREEN.getValue());
                }
            }
        }
    }
}
