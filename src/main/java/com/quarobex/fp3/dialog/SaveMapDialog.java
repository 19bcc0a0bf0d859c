/*
 * Builds and immediately shows a confirmation that cannot be cancelled, asked before a map is
 * saved into the slot chosen as download destination. The slot is looked up once in the
 * constructor. Its title, together with the long-click value from the shared app state, forms the
 * prompt. Cancel closes the hosting activity. Accept starts a local map send, and in demo mode it
 * first clears the slot's save flag.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.async.SendMapAsync;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

public class SaveMapDialog {

	private Dialog alert;
	private Activity activity;
	private SlotMap activeslot;
	
	public SaveMapDialog (Activity activity){
		this.activity = activity;
		// The slot must be resolved before build_dialog runs, because the title text reads the
		// slot's name.
		activeslot = Slots.getInstance().getSlot(Slots.getInstance().getDownloadDestinationSlot());
		build_dialog();
	}

	public void build_dialog(){
		alert = new Dialog(activity);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.setCancelable(false);			
		alert.setContentView(R.layout.dialog_savemap); 	
			
		TextView title= (TextView) alert.findViewById(R.id.standard_title_dialog);			
		title.setText(activity.getString(R.string.save_confirm_alert)+" ["+AppState.getInstance().getLongClick()+"] "+activeslot.getSlotTitle());

		Button mSaveMapCancel = (Button) alert.findViewById(R.id.savemap_cancel);				
		mSaveMapCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();
				activity.finish();
			}
		});
		
		Button mSaveMapAccept = (Button) alert.findViewById(R.id.savemap_accept);				
		mSaveMapAccept.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();
				if(AppState.getInstance().inDemoMode()){//demo mode
					activeslot.setSaveSlot(false);
				    new SendMapAsync(activity,Constants.name.SAVEMAP_LOCAL);
				}else{
				    new SendMapAsync(activity,Constants.name.SAVEMAP_LOCAL);
				}				
			}
		});
		
		// The dialog is not shown when the activity is finishing, so no window is attached to an
		// activity that is on its way out.
		if (!activity.isFinishing()) {
			alert.show();
		}
	}
}
