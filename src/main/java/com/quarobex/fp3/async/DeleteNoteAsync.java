/*
 * Checks in the background whether the web service has a pending note for the current bike and
 * records the result in AppState. The constructor starts TestServer at once, and it calls
 * discard_notes only when no firmware update is pending. discard_notes requests the note_check URL
 * for the bike's VIN, parses the JSON from its first brace, and stores the note text and the
 * note-pending flag. A failed request or a missing field leaves the pending flag false.
 * onCancelled opens UpdateFirmware or MainScreen depending on the update flag, and opens neither
 * in demo mode.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.quarobex.fp3.R;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.ota.UpdateFirmware;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.web.ServerAccess;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteNoteAsync {

    private Activity activity;
    private RunDialog dialog;
    private ServerAccess update;

    public DeleteNoteAsync(Activity activity) {
        this.activity = activity;
        new TestServer().execute("");

    }

    /**
     * Called from doInBackground, so the network request runs off the UI thread; each call
     * replaces the ServerAccess instance.
     */
    public void discard_notes() {
        if (update != null) {
            update = null;
        }
        update = new ServerAccess();

        // Fills the note_check format with the server base, the bike's VIN and "1".
        String firstPartNoteCheck = activity.getString(R.string.note_check,
                activity.getString(R.string.fp3server),
                Bike.getInstance().getVin(),
                "1");

        String firstResponse = "";

        JSONObject jsonObject = null;
        JSONObject jsonMessage = null;
        try {
            firstResponse = update.getResponseFromUrl(firstPartNoteCheck);
            // If the response has no "{", the whole text is parsed and fails with a JSONException,
            // which is caught here.
            jsonObject = new JSONObject(firstResponse.substring(Math.max(0, firstResponse.indexOf("{"))));

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the request or parse failed, jsonObject is null and the NullPointerException is
        // caught, so jsonMessage is still null at the next step.
        try {
            jsonMessage = jsonObject.getJSONObject(Constants.json.MESSAGE.getString());
            System.out.println(jsonMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
        }
        try {
            String noteFlagStatus = jsonMessage.getString(Constants.json.NOTEFLAG.getString());
            System.out.println(noteFlagStatus);
            // Only the exact string "1" counts as pending; the note text is stored first and then
            // the pending flag is set.
            if (noteFlagStatus.equals("1")) {
                AppState.getInstance().setNote(jsonMessage.getString(Constants.json.NOTE.getString()));
                System.out.println(jsonMessage);
                AppState.getInstance().setNotePending(true);
            } else {
                AppState.getInstance().setNotePending(false);
            }
        } catch (JSONException e) {
            // A missing flag or note field, or a null message from the earlier steps, clears the
            // pending flag.
            AppState.getInstance().setNotePending(false);
            e.printStackTrace();
        } catch (NullPointerException e) {
            AppState.getInstance().setNotePending(false);
        }
    }

    private class TestServer extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {

            // When an update is pending the note check is skipped and the note-pending flag keeps
            // its previous value.
            if (!AppState.getInstance().getUpdatePending()) {
                discard_notes();
            }
            return true;

        }

        @Override
        protected void onCancelled() {

            // Where cancellation leads depends on the update flag: a pending update goes to
            // UpdateFirmware, otherwise to MainScreen.
            if (!AppState.getInstance().inDemoMode()) {
                if (AppState.getInstance().getUpdatePending()) {
                    Intent intent = new Intent(activity, UpdateFirmware.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, MainScreen.class);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
