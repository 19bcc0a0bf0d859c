/*
 * Shows a warning built from two string resources. Its button dismisses the dialog and opens
 * LiveDataPageViewController for a result with request code 1. Back cancels the dialog, but
 * touching outside does not.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.mainscreen.live.LiveDataPageViewController;

public class LiveDataWarningDialog {
    private Dialog alert;
    private Activity activity;
    private int titleResId;
    private int descriptionResId;

    public LiveDataWarningDialog(Activity a, int titleResID, int descriptionResID) {
        this.activity = a;
        this.titleResId = titleResID;
        this.descriptionResId = descriptionResID;
        build_dialog();
    }

    public void build_dialog () {
        alert = new Dialog(activity);

        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back closes the dialog without starting the live data screen.
        alert.setCancelable(true);
        alert.setCanceledOnTouchOutside(false);
        alert.setContentView(R.layout.dialog_livedata_warning);

        TextView title; 
        title = (TextView) alert.findViewById(R.id.standard_title_dialog); 
        title.setText (activity.getString(titleResId));

        TextView desc; 
        desc = (TextView) alert.findViewById(R.id.error_desc);
        desc.setText(activity.getString(descriptionResId));

        Button insert; 
        insert = (Button) alert.findViewById(R.id.upload_error);
            insert.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	
                alert.dismiss();

            	Intent lvdata = new Intent(activity, LiveDataPageViewController.class);
                // Request code 1 is what the launching activity receives when the live data screen
                // returns a result.
                activity.startActivityForResult(lvdata, 1);

            }
        });

        // Shown only while the activity is not finishing.
        if(!activity.isFinishing()) {
            alert.show();
        }
    }
}
