/*
 * Shows a non-cancelable information dialog whose single accept button closes it and, if
 * mCloseActivity is set, also finishes the activity. The description comes either from a string
 * resource or from a ready string. Each constructor fills one of the two, and build_dialog picks
 * between them by whether description_string is null.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quarobex.fp3.R;

public class ContinueInfoDialog {
	/**
	 * Named values for the bCloseActivity argument, so callers can write ACTIVITY_CLOSE instead of
	 * a bare true.
	 */
	public static final boolean ACTIVITY_CLOSE = true;
	public static final boolean ACTIVITY_STAY_OPEN = false;
	private Activity activity;
	private Dialog alert;
	private int title;
	private int description;

	/**
	 * Null selects the resource-ID description. A non-null string takes precedence.
	 */
	private String description_string = null;
	private boolean mCloseActivity;

	public ContinueInfoDialog(Activity activity, int title, int description, boolean bCloseActivity) {
		this.activity = activity;
		this.title = title;
		this.description = description;
		this.mCloseActivity = bCloseActivity;
		build_dialog();
	}

	public ContinueInfoDialog(Activity activity, int title, String description, boolean bCloseActivity) {
		this.activity = activity;
		this.title = title;
		this.description_string = description;
		this.mCloseActivity = bCloseActivity;
		build_dialog();
	}

	private void build_dialog() {
		alert = new Dialog(activity);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.setCancelable(false);
		alert.setContentView(R.layout.dialog_continue_info);

		TextView titleDialog = (TextView) alert.findViewById(R.id.standard_title_dialog);
		titleDialog.setText(activity.getString(title));

		TextView textDialog = (TextView) alert.findViewById(R.id.description_dialog);
		// With the String constructor, description stays 0 and is never read, because this branch
		// is taken whenever the given string is non-null.
		if (description_string != null) {
			textDialog.setText(description_string);
		} else {
			textDialog.setText(activity.getString(description));
		}

		Button btnAccept = (Button) alert.findViewById(R.id.prog_accept);
		btnAccept.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();

				if (mCloseActivity == ACTIVITY_CLOSE) {
					activity.finish();
				}
			}
		});
		if (!activity.isFinishing()) {
			alert.show();
		}
	}
}
