/*
 * Edits the title and description of the current download destination slot. The dialog cannot be
 * cancelled by back or by touching outside, so it only closes through its two buttons. The fields
 * show the slot's current values as hints. Apply copies any non-empty field into the slot. In demo
 * mode it then notifies the Handler; otherwise it starts EditMapNameAsync. Both buttons dismiss
 * the dialog and finish the caller's action mode.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.ActionMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.async.EditMapNameAsync;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

public class EditMapDescriptionDialog
{
    private Activity activity;
    private ActionMode actionmode;
    private Handler mHandler;
    
    private Dialog alert;
    private EditText valueField;
    private EditText titleField;
    private SlotMap activeslot;

    public EditMapDescriptionDialog(Activity a, ActionMode am, Handler h) {
        this.activity = a;
        this.actionmode = am;
        this.mHandler = h;
        
        build_dialog();
    }

    public void build_dialog () {
        // The target slot is resolved when the dialog is built, so later changes to the
        // destination index do not redirect this edit.
        activeslot = Slots.getInstance().getSlot(Slots.getInstance().getDownloadDestinationSlot());
        
        alert = new Dialog(activity);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setCancelable(false);
        alert.setContentView(R.layout.dialog_change_map_name);

        TextView title; 
        title = (TextView) alert.findViewById(R.id.standard_title_dialog); 
        // Title reads the prompt, the slot number in brackets, then the slot's current title.
        title.setText (activity.getString(R.string.editmap_name_title) + " ["
                + Slots.getInstance().getDownloadDestinationSlot()
                + "] " + activeslot.getSlotTitle());
        
        valueField = (EditText) alert.findViewById(R.id.map_desc_editbox);
        // Current values are hints rather than text, so an untouched field stays empty.
        valueField.setHint (activeslot.getSlotDescription());
        
        titleField = (EditText) alert.findViewById(R.id.map_name_editbox);
        titleField.setHint (activeslot.getSlotTitle());

        Button cancel = (Button) alert.findViewById(R.id.editmap_name_cancel);
        cancel.setOnClickListener (new OnClickListener() {
            @Override
            public void onClick (View v) {
                alert.dismiss();
                actionmode.finish();
            }
        });
        
        Button apply = (Button) alert.findViewById(R.id.editmap_name_apply);
        apply.setOnClickListener (new OnClickListener() {
            @Override
            public void onClick (View v) {
                // apply button set
                if (titleField.getText().toString().length() > 0) {
                    activeslot.setSlotTitle (titleField.getText().toString());  
                }
                
                if (valueField.getText().toString().length() > 0) {
                    activeslot.setSlotDescription (valueField.getText().toString());
                }

                // In demo mode only the Handler is told; outside it, EditMapNameAsync is started
                // with the Handler.
                if ( AppState.getInstance().inDemoMode() ) {
                    mHandler.sendEmptyMessage(Constants.name.EDITMAP_NAME_DIALOG.getValue());  
                }
                else {
                    new EditMapNameAsync(activity, mHandler);
                }

                alert.dismiss();
                actionmode.finish();
            }
        }); 
        // Shown only while the activity is not finishing.
        if(!activity.isFinishing())
        {
            alert.show();
        }
    }
}
