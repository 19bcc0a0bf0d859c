/*
 * Shows a non-cancelable dialog with a fixed title and caller-supplied description text, closed
 * only by its done button. It is built from the constructor and not shown if the activity is
 * finishing.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quarobex.fp3.R;

public class CSRDemoDialog {
	private Dialog alert;
	private Activity activity;
	private String desc;

	public CSRDemoDialog(Activity activity, String desc) {
		this.activity = activity;
		this.desc = desc;
		build_dialog();
	}

	public void build_dialog() {
		alert = new Dialog(activity);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.setCancelable(false);
		alert.setContentView(R.layout.dialog_csrdemo);

		TextView title = (TextView) alert.findViewById(R.id.standard_title_dialog);
		title.setText(activity.getString(R.string.dialog_csrdemo_title));

		TextView description = (TextView) alert.findViewById(R.id.csrdemo_description_dialog);

		// desc is set as given, so callers pass ready text rather than a string resource ID.
		description.setText(desc);

		Button btnDone = (Button) alert.findViewById(R.id.csrdemo_done);
		btnDone.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();
			}
		});
		if (!activity.isFinishing()) {
			alert.show();
		}
	}
}
