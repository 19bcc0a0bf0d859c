/*
 * Drives the slot update as a chain of UpdateSlot0Task steps, starting at once when the object is
 * constructed. Each step's actionResult is checked, and the first one that is not PASSED ends the
 * chain and becomes the outcome. A progress RunDialog covers the work and is closed when the task
 * finishes or is cancelled. A PASSED outcome hands off to CheckBootLoaderAsync with SYSTEMSTATUS;
 * any other outcome opens an ErrorDialog.
 */
package com.quarobex.fp3.async

import android.app.Activity
import android.os.AsyncTask
import android.os.Handler

import com.quarobex.fp3.App
import com.quarobex.fp3.R
import com.quarobex.fp3.dialog.ErrorDialog
import com.quarobex.fp3.dialog.RunDialog
import com.quarobex.fp3.structures.Constants
import com.quarobex.fp3.structures.Constants.actionResult
import com.quarobex.fp3.structures.Constants.name
import com.quarobex.fp3.task.UpdateSlot0Task

/**
 *  Downloads a map into slot y, verifies it and copies it into slot 0.
 */
class DownloadMapToSlotYAndUpdateSlot0FromSlotY (activity : Activity?, url : String, handler : Handler?) {
    private var mDialog : RunDialog? = null
    private var mActivity : Activity? = activity
    private var mURL : String = url
    private var mHandler : Handler? = handler
    /**
     * Property initializers run in declaration order, so mURL, mActivity and mHandler are already
     * set when the init block below executes this task.
     */
    private var task : AsyncTask<String, Void, actionResult> = UpdateSlotZeroProcess()

    init {
        task.execute()
    }

    private inner class UpdateSlotZeroProcess : AsyncTask<String, Void, actionResult>() {
        override fun doInBackground(vararg params: String): actionResult? {

            val task = UpdateSlot0Task()

            //1. Download map to phone memory
            var result =  task.downloadMapToPhoneMemorySlotY(mURL)
            if (result != actionResult.PASSED )
                return result


            //2. Copy map image in slot y (phone memory) to slot y (fp3 ram)
            result = task.copyPhoneMemorySlotYToFP3SlotY()
            if (result != actionResult.PASSED )
                return result


            //3. Verify copied map against original
            if (!task.verifyFP3SlotYAgainstPhoneSlotY())
                // A verification mismatch has no actionResult of its own and is reported as
                // C_FAILED.
                return actionResult.C_FAILED


            //4. Copy map image in slot y to slot 0 (fp3 ram)
            result = task.copyFP3SlotYToFP3Slot0()

            // If the copy fails, the slot 0 info is marked as failed but the copy's own result is
            // returned. If the copy passes, the outcome becomes the result of recording success,
            // so an error while recording is still reported.
            if (result != actionResult.PASSED )
                task.updateInfoSlot0RestoreSuccess(Constants.json.SLOT0_RESTORE_FAILED.string)
            else
                result = task.updateInfoSlot0RestoreSuccess(Constants.json.SLOT0_RESTORE_SUCCESS.string)

            return result
        }

        override fun onPreExecute() {
            super.onPreExecute()

            mDialog = RunDialog(mActivity, App.getContext().getString(R.string.conversion_desc), App.getContext().getString(R.string.dialog_please_wait_header),true, 0, null)
        }

        override fun onPostExecute(s: actionResult ) {
            super.onPostExecute(s)
            // The dialog is closed only if it is still running, so a dialog already closed
            // elsewhere is left alone.
            if (mDialog!!.isRunning)
                mDialog!!.closeDialog()

            if (s == actionResult.PASSED)
                CheckBootLoaderAsync(mActivity, mHandler, name.SYSTEMSTATUS)
            else{
                // The error text is the result's toString form, for example the name of the
                // failing actionResult.
                ErrorDialog(mActivity, App.getContext().getString(R.string.api_error), s.toString(), false, 1)
            }
        }

        /**
         * Runs instead of onPostExecute after cancellation, so the progress dialog must be closed
         * here too.
         */
        override fun onCancelled (){
            super.onCancelled()

            mDialog!!.closeDialog()
        }
    }
}
