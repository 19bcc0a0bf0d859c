/*
 * Shows a progress dialog for a long operation, either as an indeterminate spinner or as a
 * percentage bar, with an optional exit button that cancels the linked AsyncTask. The constructors
 * store the options and call run_dialog, which builds and shows the dialog and starts a counter
 * thread that runs until closeDialog clears run_thread. Callers report progress through
 * updateProgress on the UI thread or by sending messages to getHandler(). They use isRunning to
 * tell whether the dialog has been closed.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;

import timber.log.Timber;

public class RunDialog {

	/**
	 * Values for the isIndeterminate argument; the exit-button constants below are for
	 * withExitButton.
	 */
	public static final boolean UNKNOWN_DURATION = true;
	public static final boolean KNOWN_DURATION = false;
	public static final int NO_EXIT_BUTTON = 0;
	public static final int WITH_EXIT_BUTTON = 1;
	public static final int WITH_EXIT_BUTTON_KEEP_ACTIVITY = 2;
	public static final int CONTINUE_BUTTON = 3;

	private Activity activity;
	private Dialog alert;

	private boolean unknown_duration;
	/**
	 * True from construction until closeDialog. isRunning reports it, and it stops the background
	 * loop.
	 */
	private boolean run_thread;

	private TextView indicator;
	private TextView txt_msg;
	private TextView txt_title;
	private String title = "";
	private int exitbutton = 0;

	private ProgressBar progress;
	private int percent;
	private AsyncTask task;
	private Handler mHandler;
	private Constants.name tag;

	// No callback
	public RunDialog(Activity act, String msg, String title, boolean isIndeterminate, int withExitButton, AsyncTask task) {
		activity = act;
		exitbutton = withExitButton;
		this.title = title;
		run_thread = true;
		unknown_duration = isIndeterminate;

		// Demo mode always uses an indeterminate spinner, whatever the caller asked for.
		if (AppState.getInstance().inDemoMode()) {
			unknown_duration = UNKNOWN_DURATION;
		}

		this.task = task;

		run_dialog(msg);
	}

	// With callback handler
	public RunDialog(Activity act, String msg, String title, boolean isIndeterminate, int withExitButton, AsyncTask task, Handler mHandler, Constants.name tag) {
		activity = act;
		exitbutton = withExitButton;
		this.title = title;
		run_thread = true;
		unknown_duration = isIndeterminate;
		this.mHandler = mHandler;
		this.tag = tag;

		if (AppState.getInstance().inDemoMode()) {
			unknown_duration = UNKNOWN_DURATION;
		}

		this.task = task;
		run_dialog(msg);
	}

	private void run_dialog(String msg) {

		alert = new Dialog(activity);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.setCancelable(false);

		alert.setContentView(R.layout.dialog_standard);

		// Mode 0 gives no button and a dialog that cannot be cancelled. Every other mode shows the
		// close button and allows a back-press cancel but not an outside touch; CONTINUE_BUTTON
		// only changes the label.
		if (exitbutton == NO_EXIT_BUTTON) {
		} else {
			alert.setCancelable(true);
			alert.setCanceledOnTouchOutside(false);
			alert.findViewById(R.id.livedata_closebutton).setVisibility(View.VISIBLE);
			Button exit = (Button) alert.findViewById(R.id.livedata_close);
			if (exitbutton == CONTINUE_BUTTON) {
				exit.setText(activity.getString(R.string.dialog_warning_accept));
			}

			exit.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The exit button cancels the task with interruption and closes the dialog. It
					// notifies mHandler with the tag's value only when both were given.
					if (task != null) {
						task.cancel(true);
					}
					closeDialog();

					if (mHandler != null && tag != null) {
						mHandler.sendEmptyMessage(tag.getValue());
					}
				}
			});
			alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dia) {

					// A back press cancels the task and closes the dialog but sends no handler
					// message.
					if (task != null) {
						task.cancel(true);
					}

					closeDialog();
				}
			});
			alert.findViewById(R.id.bottom_button_dialog).setVisibility(View.VISIBLE);
		}

		// TITLE
		txt_title = (TextView) alert.findViewById(R.id.standard_title_dialog);
		txt_title.setText(title);

		// MESSAGE
		txt_msg = (TextView) alert.findViewById(R.id.standard_description_dialog);
		txt_msg.setText(msg);

		indicator = (TextView) alert.findViewById(R.id.progress_indicator);

		progress = (ProgressBar) alert.findViewById(R.id.progressBar2);

		// A known duration starts the bar at 0% with the text indicator visible; otherwise the
		// indicator is hidden and a spinner is used.
		if (unknown_duration == KNOWN_DURATION) {
			indicator.setText("0%");
			progress.setIndeterminate(false);
		} else {
			indicator.setVisibility(View.INVISIBLE);
			progress.setIndeterminate(true);
			progress.setIndeterminateDrawable(activity.getResources().getDrawable(R.drawable.custom_indeterminate_progress));
		}

		if (!activity.isFinishing()) {
			alert.show();

			Thread background = new Thread(new Runnable() {

				public int elapsedTicks = 0;

				public void run() {

					// The loop ends when closeDialog clears run_thread, or after 100000 ticks of
					// 10 ms, about 1000 seconds.
					while (elapsedTicks < 100000 && run_thread) {

						App.sleep(10);

						elapsedTicks++;

					}

				}

			});
			background.start();
		}
	}

	/**
	 * The handler binds to the looper of the thread that constructs RunDialog, so progress
	 * messages sent from a worker are applied there. Only messages whose bundle has index 0 are
	 * used, with the value read from "percent".
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int index = msg.getData().getInt("index");

			switch (index) {
			case 0:
				int progress = msg.getData().getInt("percent");
				// Progress is capped at 99, so a report of 100 shows 99%.
				if (progress > 99) {
					progress = 99;
				}
				percent = progress;
				RunDialog.this.progress.setProgress(percent);
				indicator.setText(percent + "%");
				break;
			default:
				break;
			}

		}

	};

	public Handler getHandler() {
		return handler;
	}

	/**
	 * Updates views directly, so it must be called on the UI thread; the same 99 cap applies.
	 */
	public void updateProgress(int progress) {
		if (progress > 99) {
			progress = 99;
		}

		percent = progress;
		this.progress.setProgress(percent);
		indicator.setText(percent + "%");
	}

	public int checkProgress() {
		return percent;
	}

	public void closeDialog() {
		// run_thread is cleared before dismissing, so isRunning turns false even if dismiss
		// throws; any such exception is logged and swallowed.
		run_thread = false;
		try {
			alert.dismiss();
		} catch (Exception e) {
			Timber.e(e);
		}
	}

	public boolean isRunning() {
		return run_thread;
	}
}
