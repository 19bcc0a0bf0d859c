/*
 * Runs one of three auto-tune flash sequences over the Bluetooth serial link on a background task,
 * then updates the UI from the result. The constructor stores the activity and tag and starts the
 * task at once. onPreExecute shows a progress dialog chosen by tag. doInBackground writes each
 * command string to BluetoothSPP and then calls parse on the same command object. onPostExecute
 * closes the dialog and either shows an error with error_code, or schedules notifications and
 * starts ResetEcmAsync. error_code and the command fields are written on the background thread and
 * read on the UI thread only after doInBackground returns.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.B;
import com.quarobex.fp3.commands.fp3cmd.D;
import com.quarobex.fp3.commands.fp3cmd.F;
import com.quarobex.fp3.commands.fp3cmd.L;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.notification.NotificationWrapper;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.FP3;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;

import java.util.concurrent.TimeUnit;

/**
 * Callers create an instance only to start the task; each instance creates and executes one new
 * task, since an AsyncTask can be executed only once.
 */
public class FlashAutoTuneAsync {
    private Activity activity;
    private RunDialog dialog;

    //commands
    private F flashCommand;
    private D ecuResetCommand;
    private B slotSelectCommand;

    /**
     * Selects both the dialog text and the command sequence; AUTOTUNE, AUTOTUNE_APPLY and
     * AUTOTUNE_END have their own branches, and any other value goes straight to the common final
     * step in doInBackground.
     */
    private Constants.name tag;

    /**
     * Stays empty until a step fails; each failing branch stores its code, FA-F01 to FA-F05,
     * before returning, and onPostExecute passes it to ErrorDialog. FA-F05 is shared by both reset
     * checks.
     */
    private String error_code = "";

    public FlashAutoTuneAsync(Activity activity, Constants.name tag) {
        this.activity = activity;
        this.tag = tag;
        // Execution starts inside the constructor, so activity and tag must be assigned first;
        // when called on the UI thread, execute runs onPreExecute before this constructor returns.
        FlashAutoTune flashTask = new FlashAutoTune();
        flashTask.execute("");
    }

    private class FlashAutoTune extends AsyncTask<String, Integer, Constants.actionResult> {

        @Override
        protected void onPostExecute(Constants.actionResult result) {
            // The dialog opened in onPreExecute is closed first, on the demo, failure and success
            // paths alike.
            dialog.closeDialog();
            // The activity result is set before the outcome is checked, so it is the same for
            // success and failure.
            activity.setResult(Activity.RESULT_FIRST_USER);
            // Demo mode skips the result check, because doInBackground returns PASSED there
            // without sending anything.
            if (!AppState.getInstance().inDemoMode()) {
                // Any result other than PASSED, such as F_FAILED, B_FAILED or D_FAILED, shows the
                // failure dialog with the code stored by the failing step.
                if (result != Constants.actionResult.PASSED) {
                    new ErrorDialog(activity, R.string.flashautotune_fail_title, R.string.flashautotune_fail_desc, error_code);
                } else {
                    // Only the apply and end tags clear notifications; AUTOTUNE keeps existing
                    // ones and adds an alarm below.
                    switch (tag) {
                        case AUTOTUNE_APPLY:
                        case AUTOTUNE_END:
                            //autotune applied or ended, cancel all notifications
                            NotificationWrapper.INSTANCE.cancelAll(activity);
                            break;
                    }

                    // TimeUnit converts the 28 days to 2,419,200,000 ms.
                    if (tag == Constants.name.AUTOTUNE) { //alarm after 28 days
                        NotificationWrapper.INSTANCE.setAlarmAfterMillisecond(activity, TimeUnit.DAYS.toMillis(28));

                        //call odo then post notification
                        Thread autotune = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                L liveDataCmd = new L();
                                BluetoothSPP.getInstance().write(liveDataCmd.cmd().getBytes());
                                liveDataCmd.parse();
                                // The odometer sensor value is read from Bike after parse returns,
                                // and it is passed with the constant 321800 to
                                // setAutoTuneNotification.
                                NotificationWrapper.INSTANCE.setAutoTuneNotification(activity,
                                        Bike.getInstance().getSensor(Constants.sensor.GAUGE_ODOMETER.getPosition()),
                                        321800L);
                            }
                        });
                        autotune.start();
                    }
                    //reset the ecm after a successful flash
                    new ResetEcmAsync(activity, tag);
                }
            } else { //demo mode signal UI to display success
                // Demo mode makes the completion text, button and share icon visible directly. The
                // activity layout must contain these three ids, or findViewById returns null and
                // the next call throws.
                TextView textView = (TextView) activity.findViewById(R.id.process_complete);
                textView.setVisibility(View.VISIBLE);
                Button buttonView = (Button) activity.findViewById(R.id.processcomplete_button);
                buttonView.setVisibility(View.VISIBLE);
                ImageView imgView = (ImageView) activity.findViewById(R.id.share_button_id2);
                imgView.setVisibility(View.VISIBLE);

                // The last slot becomes active; with 4 slots, index 3 is selected.
                Bike.getInstance().setActiveSlot(Slots.getInstance().getSlotsSize() - 1);

            }
        }

        @Override
        protected Constants.actionResult doInBackground(String... res) {
            // No Bluetooth traffic happens here, so error_code stays empty.
            if (AppState.getInstance().inDemoMode()) {
                App.sleep(2000);
                return Constants.actionResult.PASSED;
            }

            // One new command object is created per run, and each tag branch uses that same
            // instance for both cmd and parse.
            flashCommand = new F();

            // AUTOTUNE and AUTOTUNE_APPLY send the same command and differ only in their error
            // code; AUTOTUNE_END selects the download destination slot first.
            switch (tag) {
                case AUTOTUNE:
                    // Only the first byte of the one-letter string is passed as the second
                    // argument.
                    byte[] z = "Z".getBytes();
                    String cmd = flashCommand.cmd("1", z[0]);
                    BluetoothSPP.getInstance().write(cmd.getBytes());
                    // These two branches accept only PASSED. The AUTOTUNE_END checks fail only on
                    // their specific *_FAILED value, so other non-PASSED results go on from there.
                    if (flashCommand.parse() != Constants.actionResult.PASSED) {
                        error_code = "FA-F01";
                        return Constants.actionResult.F_FAILED;
                    }
                    break;
                case AUTOTUNE_APPLY:
                    z = "Z".getBytes();
                    cmd = flashCommand.cmd("1", z[0]);
                    BluetoothSPP.getInstance().write(cmd.getBytes());
                    if (flashCommand.parse() != Constants.actionResult.PASSED) {
                        error_code = "FA-F02";
                        return Constants.actionResult.F_FAILED;
                    }
                    break;
                case AUTOTUNE_END:
                    slotSelectCommand = new B();
                    // The destination slot index is offset by 65 before it is sent, and the flash
                    // command that follows uses the same offset.
                    BluetoothSPP.getInstance().write(slotSelectCommand.cmd(Slots.getInstance().getDownloadDestinationSlot() + 65).getBytes());
                    if (slotSelectCommand.parse() == Constants.actionResult.B_FAILED) {
                        error_code = "FA-F03";
                        return Constants.actionResult.B_FAILED;
                    }

                    cmd = flashCommand.cmd("0", Slots.getInstance().getDownloadDestinationSlot() + 65);
                    BluetoothSPP.getInstance().write(cmd.getBytes());
                    if (flashCommand.parse() == Constants.actionResult.F_FAILED) {
                        error_code = "FA-F04";
                        return Constants.actionResult.F_FAILED;
                    }

                    ecuResetCommand = new D();
                    BluetoothSPP.getInstance().write(ecuResetCommand.cmd().getBytes());
                    // This step also fails when FP3's autotune flag is still set after the reply,
                    // even if parse did not return D_FAILED.
                    if (ecuResetCommand.parse() == Constants.actionResult.D_FAILED || FP3.getInstance().getAutotuneFlag()) {
                        error_code = "FA-F05";
                        return Constants.actionResult.D_FAILED;
                    }
                    break;
            }

            //final D command for every tag
            ecuResetCommand = new D();
            // Every tag reaches this step unless an earlier one returned. For AUTOTUNE_END it is
            // the second reset exchange in a row, and here only D_FAILED counts as failure, with
            // no flag check.
            BluetoothSPP.getInstance().write(ecuResetCommand.cmd().getBytes());
            if (ecuResetCommand.parse() == Constants.actionResult.D_FAILED) {
                error_code = "FA-F05";
                return Constants.actionResult.D_FAILED;
            }

            return Constants.actionResult.PASSED;
        }

        @Override
        protected void onPreExecute() {
            // Each tag picks its own title string; the header and the remaining arguments are the
            // same.
            switch (tag) {
                case AUTOTUNE:
                    dialog = new RunDialog(activity, activity.getString(R.string.dialog_flash_autotune_slot),
                            activity.getString(R.string.dialog_please_wait_header), true, 0, null);
                    break;
                case AUTOTUNE_APPLY:
                    dialog = new RunDialog(activity, activity.getString(R.string.dialog_flash_autotune_apply),
                            activity.getString(R.string.dialog_please_wait_header), true, 0, null);
                    break;
                case AUTOTUNE_END:
                    dialog = new RunDialog(activity, activity.getString(R.string.dialog_flash_autotune_end),
                            activity.getString(R.string.dialog_please_wait_header), true, 0, null);
                    break;
            }
        }
    }

}
