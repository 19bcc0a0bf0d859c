/*
 * Runs UpdateSlot0Task's steps on a background thread behind a progress dialog and stops at the
 * first step that fails. A failed copy returns its own actionResult, and a failed verify becomes
 * C_FAILED. On PASSED the dialog closes and SendMapAsync starts with the stored tag. Any other
 * result shows an error dialog carrying the result's enum name.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.task.UpdateSlot0Task;

/**
 * Puts the second map of a conversion download, held in phone slot 7 (slot Y), into FP3 slot 0:
 * copies it to FP3 slot Y, verifies it, moves Y to slot 0 and reports the result. The step that
 * asked for it (the tag given) then sends the downloaded map. Work starts from the constructor.
 */
public class UpdateSlotZeroAsync {
    private Activity activity;
    private Constants.name nextTag;
    /**
     * Created in onPreExecute and closed in onPostExecute, both on the UI thread.
     */
    private RunDialog dialog;

    public UpdateSlotZeroAsync(Activity activity, Constants.name nextTag) {
        this.activity = activity;
        this.nextTag = nextTag;

        new UpdateSlotZeroProcess().execute("");
    }

    private class UpdateSlotZeroProcess extends AsyncTask<String, Void, actionResult> {

        @Override
        protected void onPreExecute() {
            dialog = new RunDialog(activity, activity.getString(R.string.conversion_desc), activity.getString(R.string.dialog_please_wait_header), true, 0, null);
        }

        @Override
        protected actionResult doInBackground(String... params) {
            // Demo mode skips all device traffic and passes after two seconds, so the send step
            // still follows.
            if (AppState.getInstance().inDemoMode()) {
                App.sleep(2000);
                return actionResult.PASSED;
            }

            UpdateSlot0Task task = new UpdateSlot0Task();

            actionResult result = task.copyPhoneMemorySlotYToFP3SlotY();
            if (result != actionResult.PASSED)
                return result;

            // Each step runs only after the one before it passed, so a slot Y that fails
            // verification never reaches slot 0.
            if (!task.verifyFP3SlotYAgainstPhoneSlotY())
                return actionResult.C_FAILED;

            result = task.copyFP3SlotYToFP3Slot0();
            if (result != actionResult.PASSED) {
                // Passes the restore-failed marker, but its own result is discarded; the copy's
                // failure code is what returns.
                task.updateInfoSlot0RestoreSuccess(Constants.json.SLOT0_RESTORE_FAILED.getString());
                return result;
            }
            // The whole sequence's result is this call's result, so a failure here fails the
            // update even after the copy passed.
            return task.updateInfoSlot0RestoreSuccess(Constants.json.SLOT0_RESTORE_SUCCESS.getString());
        }

        @Override
        protected void onPostExecute(actionResult result) {
            dialog.closeDialog();

            if (result == actionResult.PASSED) {
                new SendMapAsync(activity, nextTag);
            } else {
                new ErrorDialog(activity, R.string.sendmap_fail_title, R.string.sendmap_fail_desc, result.name());
            }
        }
    }
}
