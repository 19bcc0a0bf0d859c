/*
 * Shows a non-cancellable message dialog with one button. Constructors either resolve the title
 * and text from string resources at once or take ready strings. An optional extra line, a flag
 * that closes the activity, a button style and a Handler with a tag can also be passed. The button
 * dismisses the dialog, sends the tag's value to the Handler when both are given, and then
 * finishes the activity unless dismissActivity was false.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

public class ErrorDialog {
	private Dialog alert;
	private Activity activity;
	private int titleResId;
	private int descriptionResId;
	private String title;
	private String description;
	/**
	 * Extra text appended on its own line; empty means no extra line.
	 */
	private String additional = "";
	/**
	 * Defaults to true, so constructors without the flag close the activity when the button is
	 * pressed.
	 */
	private boolean dismiss_activity = true;
	/**
	 * Defaults to NO_EXIT_BUTTON; build_dialog only reacts to CONTINUE_BUTTON, which relabels the
	 * button.
	 */
	private int exitbutton;
	private Handler mHandler;
	private Constants.name tag;
	
	public final static int NO_EXIT_BUTTON = 0;
	public final static int WITH_EXIT_BUTTON = 1;
	public final static int WITH_EXIT_BUTTON_KEEP_ACTIVITY = 2;
	public final static int CONTINUE_BUTTON = 3;
	public final static boolean UNKNOWN_DURATION = true;
	public final static boolean KNOWN_DURATION = false;

	public ErrorDialog(Activity a, int titleResID, int descriptionResID) {
		this.activity = a;
		this.titleResId = titleResID;
		this.descriptionResId = descriptionResID;
		// Strings are resolved here, so build_dialog works from title and description only.
		this.title = a.getString(titleResID);
		this.description = a.getString(descriptionResID);
		build_dialog();
	}

	public ErrorDialog(Activity a, int titleResID, int descriptionResID, String add) {
		this.activity = a;
		this.titleResId = titleResID;
		this.descriptionResId = descriptionResID;
		this.title = a.getString(titleResID);
		this.description = a.getString(descriptionResID);
		this.additional = add;
		build_dialog();
	}
	
	public ErrorDialog(Activity a, int titleResID, int descriptionResID, boolean dismissActivity) {
		this.activity = a;
		this.titleResId = titleResID;
		this.descriptionResId = descriptionResID;
		this.title = a.getString(titleResID);
		this.description = a.getString(descriptionResID);
		this.dismiss_activity = dismissActivity;
		build_dialog();
	}
	
	public ErrorDialog(Activity a, int titleResID, int descriptionResID, boolean dismissActivity, int exitbut) {
		this.activity = a;
		this.titleResId = titleResID;
		this.descriptionResId = descriptionResID;
		this.title = a.getString(titleResID);
		this.description = a.getString(descriptionResID);
		this.dismiss_activity = dismissActivity;
		this.exitbutton = exitbut;
		build_dialog();
	}

	public ErrorDialog(Activity a, int titleResID, int descriptionResID, boolean dismissActivity, int exitbut, Handler h, Constants.name tag) {
		this.activity = a;
		this.titleResId = titleResID;
		this.descriptionResId = descriptionResID;
		this.title = a.getString(titleResID);
		this.description = a.getString(descriptionResID);
		this.dismiss_activity = dismissActivity;
		this.exitbutton = exitbut;
		this.mHandler = h;
		this.tag = tag;
		build_dialog();
	}

	public ErrorDialog(Activity a, String title, String description) {
		this.activity = a;
		this.title = title;
		this.description = description;
		build_dialog();
	}

	public ErrorDialog(Activity a, String title, String description, boolean dismissActivity, int exitbut) {
		this.activity = a;
		this.title = title;
		this.description = description;
		this.dismiss_activity = dismissActivity;
		this.exitbutton = exitbut;
		build_dialog();
	}

	public ErrorDialog(Activity a, String title, String description, boolean dismissActivity, int exitbut, Handler h, Constants.name tag) {
		this.activity = a;
		this.title = title;
		this.description = description;
		this.dismiss_activity = dismissActivity;
		this.exitbutton = exitbut;
		this.mHandler = h;
		this.tag = tag;
		build_dialog();
	}

	public void build_dialog () {
		alert = new Dialog(activity);
		

		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancellable, so back cannot close the dialog; the button is the only way out.
		alert.setCancelable(false);
        alert.setContentView(R.layout.dialog_error);

        TextView title; 
        title = (TextView) alert.findViewById(R.id.standard_title_dialog); 
        title.setText (this.title);
        
        TextView desc; 
        desc = (TextView) alert.findViewById(R.id.error_desc);
        // When extra text is present it follows the description after a newline, and
        // Constants.flash_error is cleared.
        if (this.additional.length() > 0) {
        	desc.setText(this.description + "\n" + this.additional);
        	Constants.flash_error = "";
        } else {
        	desc.setText(this.description);
        }
                
		Button insert; 
		insert = (Button) alert.findViewById(R.id.upload_error);
		if (exitbutton == CONTINUE_BUTTON) {
			insert.setText(activity.getString(R.string.dialog_warning_accept));
		}
		insert.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.dismiss();
				// A message is sent only when both a Handler and a tag were supplied, which only
				// the constructors taking them do.
				if(mHandler != null)
					if(tag != null)
						mHandler.sendEmptyMessage(tag.getValue());
				
				// Runs after the dialog is dismissed and any message is sent.
				if(dismiss_activity)
					activity.finish();
			}
		});

		// Shown only while the activity is not finishing.
		if(!activity.isFinishing()) {
			alert.show();
		}
	}
}
