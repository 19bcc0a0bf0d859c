/*
 * Presents a non-cancelable autotune dialog with three buttons. Cancel only closes it. Continue
 * and finish close it, finish the current activity and start ProcessStatus with a "flag" extra
 * taken from Constants. withPreview picks between the preview and direct variant of each flag, so
 * one dialog serves both modes. Everything is built and shown from the constructor.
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
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.structures.Constants;

public class AutotuneActionDialog {
	private Activity activity;
	private Dialog alert;
	private boolean withPreview;
	
	public AutotuneActionDialog(Activity activity, boolean withPreview) {
		this.activity = activity;
		this.withPreview = withPreview;
		build_dialog();
	}
	
	void build_dialog() {
		alert = new Dialog(activity);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so the dialog closes only through one of the three buttons.
		alert.setCancelable(false);
		alert.setContentView(R.layout.dialog_autotuneaction);
		
		TextView titleDialog = (TextView) alert.findViewById(R.id.standard_title_dialog);
		titleDialog.setText(activity.getString(R.string.dialog_autotune_progress_title));
		
		Button btn1 = (Button) alert.findViewById(R.id.dialog_autotune_cancel_button);
		btn1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();
			}
		});
		
		Button btn2 = (Button) alert.findViewById(R.id.dialog_autotune_continue_button);
		btn2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();
				activity.finish();
				Intent i = new Intent(activity, ProcessStatus.class);
				if (withPreview) {
					// The flag is sent as the string form of the enum's numeric value, so the
					// receiver has to parse it back rather than read an int extra.
					i.putExtra("flag", String.valueOf(Constants.name.AUTOTUNE_APPLY.getValue()));				
				} else {
					i.putExtra("flag", String.valueOf(Constants.name.AUTOTUNE_APPLY_DIRECTLY.getValue()));					
				}
				activity.startActivity(i);
			}
		});
		
		Button btn3 = (Button) alert.findViewById(R.id.dialog_autotune_finish_button);
		btn3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();
				activity.finish();
				Intent i = new Intent(activity, ProcessStatus.class);
				if (withPreview) {
					i.putExtra("flag", String.valueOf(Constants.name.AUTOTUNE_END.getValue()));					
				} else {
					i.putExtra("flag", String.valueOf(Constants.name.AUTOTUNE_END_DIRECTLY.getValue()));
				}
				// Unlike the continue path, this one launches with startActivityForResult and
				// request code 0.
				activity.startActivityForResult(i, 0);
			}
		});

		if (!activity.isFinishing()) {
			alert.show();
		}
	}
}
