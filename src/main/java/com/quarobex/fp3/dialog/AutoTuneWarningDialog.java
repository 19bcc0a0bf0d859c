/*
 * Shows a warning dialog with a title and body taken from caller-given string resources. The
 * constructor builds and shows it at once. Its one button closes the dialog and opens the
 * AutoTunePageViewController screen. Back can dismiss it, but a tap outside cannot.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.mainscreen.autotune.AutoTunePageViewController;

public class AutoTuneWarningDialog {
	private Activity activity;
	private Dialog alert;
	private int titleRes;
	private int descriptionRes;

	public AutoTuneWarningDialog(Activity activity, int titleRes, int descriptionRes) {
		this.activity = activity;
		this.titleRes = titleRes;
		this.descriptionRes = descriptionRes;
		// build_dialog is public, and each call creates and shows a new Dialog, replacing the
		// alert field.
		build_dialog();
	}

	public void build_dialog() {
		alert = new Dialog(activity);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.setCancelable(true);
		alert.setCanceledOnTouchOutside(false);
		alert.setContentView(R.layout.dialog_livedata_warning);

		TextView titleDialog = (TextView) alert.findViewById(R.id.standard_title_dialog);
		titleDialog.setText(activity.getString(titleRes));

		TextView descDialog = (TextView) alert.findViewById(R.id.error_desc);
		descDialog.setText(activity.getString(descriptionRes));

		Button btnDownload = (Button) alert.findViewById(R.id.upload_error);
		btnDownload.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();
				Intent i = new Intent(activity, AutoTunePageViewController.class);
				activity.startActivity(i);
			}
		});
		// Skipping show on a finishing activity avoids attaching a window to an activity that is
		// being torn down.
		if (!activity.isFinishing()) {
			alert.show();
		}
	}
}
