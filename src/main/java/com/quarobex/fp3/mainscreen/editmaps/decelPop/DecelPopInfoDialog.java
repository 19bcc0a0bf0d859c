/*
 * Shows the deceleration pop help text in a dialog without a title, on top of an activity whose
 * action bar is hidden. The back key and outside taps do nothing, and the accept button both
 * dismisses the dialog and finishes the activity, so closing the help always closes this screen.
 */
package com.quarobex.fp3.mainscreen.editmaps.decelPop;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quarobex.fp3.R;

public class DecelPopInfoDialog extends Activity
{
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getActionBar().hide();

        showDialog();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    public void finishActivity(View view)
    {
        finish();
    }

    public void showDialog()
    {
        dialog = new Dialog(this);

        // requestWindowFeature has to come before setContentView, because requesting a window
        // feature after content has been added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false); //Will only dismiss if accept button is pressed!
        dialog.setContentView(R.layout.dialog_table_info);

        // -- set the title --
        TextView titletext = (TextView) dialog.findViewById(R.id.standard_title_dialog);
        titletext.setText(getString(R.string.table_decel_pop_dial));

        // -- set the info --
        TextView text = (TextView) dialog.findViewById(R.id.table_info_dialog);
        text.setText(getString(R.string.decel_pop_info));

        Button accept_button = (Button) dialog.findViewById(R.id.table_info_accept);
        accept_button.setOnClickListener(new View.OnClickListener() //Listener if accept button clicked
        {
            @Override
            public void onClick(View view)
            {
                // The dialog is dismissed before the owning activity finishes, so its window is
                // removed first.
                dialog.dismiss();

                finishActivity(view);
            }
        });

        // The dialog is not shown when the activity is already finishing, because its window
        // cannot be attached to an activity that is being torn down.
        if(!isFinishing())
            dialog.show(); //shows the actual dialog after all info & listeners have been initiated / set
    }
}
