/*
 * Shows a warning with a caller-given title and body, reusing the dialog_livedata_warning layout.
 * Its button closes the warning and opens an OverrideMapDialog with the stored tag. The
 * constructor builds and shows it.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

public class CSRDeleteSlotDialog {
	private Activity activity;
	private Dialog alert;
	private int titleRes;
	private int descriptionRes;
	private Constants.name tag;

	public CSRDeleteSlotDialog(Activity activity, int titleRes, int descriptionRes, Constants.name tag) {
		this.activity = activity;
		this.titleRes = titleRes;
		this.descriptionRes = descriptionRes;
		this.tag = tag;
		build_dialog();
	}

	public void build_dialog() {
		alert = new Dialog(activity);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Back closes the warning without opening the override dialog; only the button leads on.
		alert.setCancelable(true);
		alert.setCanceledOnTouchOutside(false);
		alert.setContentView(R.layout.dialog_livedata_warning);

		TextView titleDialog = (TextView) alert.findViewById(R.id.standard_title_dialog);
		titleDialog.setText(activity.getString(titleRes));

		TextView desc = (TextView) alert.findViewById(R.id.error_desc);
		desc.setText(activity.getString(descriptionRes));

		Button btnDownload = (Button) alert.findViewById(R.id.upload_error);
		btnDownload.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();
				// The tag given to the constructor is passed unchanged to OverrideMapDialog.
				new OverrideMapDialog(activity, tag);
			}
		});
		alert.show();
	}
}
