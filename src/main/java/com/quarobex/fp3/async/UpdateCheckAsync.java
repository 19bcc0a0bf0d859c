/*
 * Asks the update server whether a firmware update or a note is waiting for this device, then
 * routes the user. The constructor stores the activity, handler and tag and starts TestServer. Its
 * background step runs a reachability test, then check_for_updates, and, unless an update is
 * pending or forced, check_for_notes. Results are left in AppState (pending flag, badge, URL,
 * note) and in the status, errTitle and errMsg fields. onPostExecute reads these on the UI thread
 * to show an error, open the firmware update screen, hand over to UpdateCheckAsyncWideband or
 * message the handler.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UpdateCheckAsync is the process to check for, and get the status of a pending OTA update
 */

public class UpdateCheckAsync {
    private Activity activity;
    private ServerAccess update;
    private RunDialog dialog;
    private Constants.name tag;
    private Handler mHandler;
    private String errTitle, errMsg;
    private String status = "";
    /**
     * Read from the server reply; when true, a pending update can still be offered while autotune
     * is active.
     */
    private boolean allowOTAWhenAutoTuneIsActive = false;
    /**
     * Only the four-argument constructor sets this; when true, the note check is skipped after the
     * update check.
     */
    private boolean isFirmwareUpdateForce = false;

    /**
     * UpdateCheckAsync initialization
     *
     *
     * @param activity
     * @param mHandler Activities Handler
     * @param tag      For identifying the source (intent)
     */
    public UpdateCheckAsync(Activity activity, Handler mHandler, Constants.name tag) {
        this.activity = activity;
        this.tag = tag;
        this.mHandler = mHandler;
        TestServer control = new TestServer();
        control.execute("");
    }

    /**
     * UpdateCheckAsync initialization
     *  @param activity
     * @param mHandler       Activities Handler
     * @param tag            For identifying the source (intent)
     * @param forceOTACheck
     */
    public UpdateCheckAsync(Activity activity, Handler mHandler, Constants.name tag, Boolean forceOTACheck) {
        this.activity = activity;
        this.tag = tag;
        this.mHandler = mHandler;
        // Unboxed here, so a null forceOTACheck throws NullPointerException.
        this.isFirmwareUpdateForce = forceOTACheck;
        TestServer control = new TestServer();
        control.execute("");
    }

    /**
     * send VIN, os version and model to the update server
     */
    private boolean check_for_updates() {
        update = new ServerAccess();
        String url, response, hw;
        JSONObject jdata;
        // Cleared first so that any failure below leaves no update pending.
        AppState.getInstance().setUpdatePending(false);
        AppState.getInstance().inDemoMode();
        // The update-info report is sent at most once while Constants.OTA_UPDATE_INFO is true,
        // because the flag is set false before sending, and only for a paired bike.
        if (Constants.OTA_UPDATE_INFO) {
            if (Bike.getInstance().isPaired()) {
                String serv = activity.getString(R.string.fp3server);
            	String version = "";
                Constants.OTA_UPDATE_INFO = false;
                version = "Version: " + AppState.getInstance().getAppversion(activity) +
                        "  Build: " + AppState.getInstance().getAppbuild(activity) + "  (" + FP3.getInstance().getOS() + ")";
                // Spaces become %20 so the version text can go into the URL; for example, "Build:
                // 5" becomes "Build:%205".
                version = version.replace(" ", "%20");
                hw = activity.getString(R.string.webservice_updateinfo_nocal, serv, Bike.getInstance().getVin(), version,
                        FP3.getInstance().getHardware(), FP3.getInstance().getFirmware());
                try {
                    url = update.getResponseFromUrl(hw);
                    // Text before the first brace is dropped. With no brace, indexOf gives -1 and
                    // substring throws StringIndexOutOfBoundsException, which the catch below
                    // swallows along with IO and JSON errors.
                    url = url.substring(url.indexOf("{"));
                    jdata = new JSONObject(url);
                } catch (IOException | JSONException | StringIndexOutOfBoundsException e) {
                }
            }
        }
        String serv = activity.getString(R.string.fp3server);
        // The pattern matches only the space character, so other whitespace stays in the values
        // sent.
        String firm = FP3.getInstance().getFirmware().replaceAll("[\\x20]", "");
        String appv = AppState.getInstance().getAppVersion();
        String os = activity.getString(R.string.os_name);
        String hw1 = FP3.getInstance().getHardware().replaceAll("[\\x20]", "");
        String vin = Bike.getInstance().getVin().replaceAll("[\\x20]", "");
        String ecuVer = Bike.getInstance().getEcuVersion().replaceAll("[\\x20]", "");
        url = activity.getString(R.string.webservice_ota_check, serv, firm, appv, os, hw1, vin, ecuVer);

        try {
            response = update.getResponseFromUrl(url);
        } catch (IOException e) {
            e.printStackTrace();
            // A null response makes the JSON parsing below throw. The generic catch then clears
            // the pending flag and the method still returns true.
            response = null;
        }

        try {
            // get status from OTA server (none, success, error)
            jdata = new JSONObject(response);
            status = jdata.getString("status");
            url = jdata.getString("message");
            try {
                // A missing or non-boolean key falls back to false.
                allowOTAWhenAutoTuneIsActive = jdata.getBoolean(
                        Constants.json.ALLOW_FIRMWARE_UPGRADE_IN_AUTOTUNE.getString()
                );
            } catch (JSONException ignored) {
                allowOTAWhenAutoTuneIsActive = false;
            }
            // Runs for every parsed reply, before the status is looked at.
            checkShouldUpdateSlot0(jdata);
            if (status.equalsIgnoreCase("success") && url.length() > 0) {
                AppState.getInstance().setUpdatePending(true);
                // The badge is the message text after "versions/_" up to "_.zip", with underscores
                // turned into dots, so ".../versions/_1_2_3_.zip" gives "1.2.3". If either marker
                // is missing, split or substring throws, and the catch clears the pending flag
                // that was just set.
                String[] versionParts = url.split("versions/_");
                versionParts[1] = versionParts[1].substring(0, versionParts[1].indexOf("_.zip"));
                AppState.getInstance().setUpdateBadge(versionParts[1].replaceAll("_", "."));
            } else // error, just stop here
            if (status.equalsIgnoreCase("error")) {
                this.errTitle = activity.getString(R.string.ota_update_check_error);
                this.errMsg = url;
                // Only an error status returns false, leaving errTitle and errMsg for the error
                // dialog; no URL is stored in that case.
                return false;
            }
            // Stored for success and for any other non-error status, including none.
            AppState.getInstance().setUpdateUrl(url);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppState.getInstance().setUpdatePending(false);
        }
        // Network and parse failures also reach this line, so the caller carries on with no update
        // pending.
        return true;
    }

    /**
     * Stores the slot 0 restore flag and template name from the reply in AppState, and only for a
     * paired bike. Both keys must be present with the right types; otherwise nothing is stored and
     * the earlier AppState value stays.
     */
    private void checkShouldUpdateSlot0(JSONObject jdata) {
        AppState.UpdateSlot0Info updateSlot0Info = new AppState.UpdateSlot0Info(false, "");
        if (!Bike.getInstance().isPaired()) {
            return;
        }
        try {
            boolean updateSlot0 = jdata.getBoolean(Constants.json.SLOT_0_RESTORE.getString());
            String slot0TemplateName = jdata.getString(Constants.json.SLOT_0_URL.getString());
            updateSlot0Info = new AppState.UpdateSlot0Info(updateSlot0, slot0TemplateName);
            AppState.setUpdateSlot0Info(updateSlot0Info);
        } catch (JSONException ignored) {
            // for json without slot0 info
        }
    }

    /**
     * send VIN, os version and model in notes request
     * using the existing update object
     */
    public boolean check_for_notes() {
        String url, response;
        JSONObject jdata = null;
        JSONObject messageObject = null;
        String msgString;

        if (update != null)
            update = null;
        update = new ServerAccess();
        // The note request sends the VIN and a literal "0" as format arguments.
        url = activity.getString(R.string.note_check, activity.getString(R.string.fp3server), Bike.getInstance().getVin(), "0");
        try {
            response = update.getResponseFromUrl(url);
            response = response.substring(response.indexOf("{"));
            jdata = new JSONObject(response);
            // An error status returns false with the server message. IO, JSON and missing-brace
            // failures are only logged and leave jdata null.
            if (jdata.getString("status").equals("error")) {
                errMsg = jdata.getString("message");
                errTitle = activity.getString(R.string.send_note_error);
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        try {
            // get message from OTA server
            messageObject = jdata.getJSONObject(Constants.json.MESSAGE.getString());
            if (messageObject != null)
                System.out.println(messageObject);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // get note flag from the message
            msgString = messageObject.getString(Constants.json.NOTEFLAG.getString());
            if (msgString != null) {
                System.out.println(msgString);
                if (msgString.equals("1")) {
                    AppState.getInstance().setNote(messageObject.getString(Constants.json.NOTE.getString()));
                    System.out.println(messageObject);
                    AppState.getInstance().setNotePending(true);
                } else
                    AppState.getInstance().setNotePending(false);
            }
        } catch (JSONException e) {
            AppState.getInstance().setNotePending(false);
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true even when the request or parsing failed.
        return true;
    }

    /**
     * Tests the server, then checks for updates and notes
     */
    private class TestServer extends AsyncTask<String, Integer, Boolean> {
        protected void onPreExecute() {
            // Kept in the outer field and closed in onPostExecute, which does not check it for
            // null.
            dialog = new RunDialog(activity, activity.getString(R.string.dialog_ota_update_check), activity.getString(R.string.dialog_please_wait_header), true, 2, null);
        }

        protected Boolean doInBackground(String... item) {
            ServerTest sc = null;
            try {
                sc = new ServerTest();
                // An IOException from the test is only logged; the decision comes from AppState's
                // reachability flag just below.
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
                // A forced check or a pending update skips the note request; otherwise the note
                // check's result becomes the task result.
                if (isFirmwareUpdateForce || AppState.getInstance().getUpdatePending()) {
                    return true;
                } else
                    return check_for_notes();
            }
        }

        /**
         * Runs instead of onPostExecute when the task is cancelled. Outside demo mode it opens the
         * firmware screen if an update is pending, and otherwise opens the main screen unless the
         * tag is customer support.
         */
        protected void onCancelled() {
            if (AppState.getInstance().inDemoMode() == false) {
                if (AppState.getInstance().getUpdatePending()) {
                    Intent intent = new Intent(activity, UpdateFirmware.class);
                    activity.startActivity(intent);
                } else
                if (tag != Constants.name.CUSTOMER_SUPPORT) {
                    Intent intent = new Intent(activity, MainScreen.class);
                    activity.startActivity(intent);
                }
            }
        }

        protected void onPostExecute(Boolean passed) {
            dialog.closeDialog();
            if (!passed)
                new ErrorDialog(activity, errTitle, errMsg, false, 3, mHandler, tag);
            else
            if (!AppState.getInstance().inDemoMode()) {
                if (AppState.getInstance().getUpdatePending()) {
                    // There are three cases for a pending update. If autotune is on and not
                    // allowed, customer support gets a notice and other callers return to the main
                    // screen with the firmware dialog extra. If autotune is off, the update screen
                    // opens for a result. If autotune is on and allowed, the user chooses between
                    // Skip and Upgrade.
                    if (Util.getInstance().isAutotuneActive() && !allowOTAWhenAutoTuneIsActive) {
                        if (tag == Constants.name.CUSTOMER_SUPPORT) {
                            new ShowDialog(
                                    activity,
                                    R.string.new_firmware_available,
                                    R.string.unable_to_firmware_update,
                                    false
                            );
                        } else {
                            Intent intent = new Intent(activity, MainScreen.class);
                            intent.putExtra("showFirmwareAvailableDialog", true);
                            activity.startActivity(intent);
                        }
                    } else if (!Util.getInstance().isAutotuneActive()) {
                        Intent intent = new Intent(activity, UpdateFirmware.class);
                        activity.startActivityForResult(intent, Constants.name.CHECK_OTA.getValue());
                    } else if (Util.getInstance().isAutotuneActive() && allowOTAWhenAutoTuneIsActive) {
                        new ShowDialog(activity, R.string.new_firmware_available, R.string.unable_to_firmware_update_skip_continue, false, true,
                                activity.getString(R.string.dialog_button_skip),
                                activity.getString(R.string.dialog_button_upgrade), new ShowDialog.dialogListener() {
                            @Override
                            public void onOK() {
                                Intent intent = new Intent(activity, UpdateFirmware.class);
                                activity.startActivityForResult(intent, Constants.name.CHECK_OTA.getValue());
                            }

                            @Override
                            public void onCancel() {
                                Intent intent = new Intent(activity, MainScreen.class);
                                intent.putExtra("showFirmwareAvailableDialog", true);
                                activity.startActivity(intent);
                            }
                        });
                    }
                } else if (Bike.getInstance().connectedToWideband())
                    new UpdateCheckAsyncWideband(activity, mHandler, tag);
                else
                if (status.equalsIgnoreCase("none"))
                    mHandler.sendEmptyMessage(Constants.name.FIRMWARE_UPTODATE.getValue());
                else
                if (tag == Constants.name.MAINSCREEN)
                    mHandler.sendEmptyMessage(Constants.name.MAINSCREEN.getValue());
            }
        }
    }

}
