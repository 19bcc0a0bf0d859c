/*
 * Shows a notice that cannot be cancelled, with a fixed title and a message given either as a
 * string resource or as literal text, and builds and shows it from the constructor. "Remind Me"
 * only closes the notice. "Discard" closes it and starts a note deletion task on the activity.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.ActionMode;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.async.DeleteNoteAsync;
import com.quarobex.fp3.web.ServerAccess;

import org.json.JSONObject;

public class SendNoteDialog {

	private Dialog alert;
	private Activity activity;
	private ActionMode actionmode;
	private ServerAccess update;
	private int description;
	private String description_string=null;
	private JSONObject message;
	private String url;
	private Handler mHandler;
	
	public SendNoteDialog (Activity activity, int description, ActionMode actionmode, Handler h){
		mHandler=h;
		this.activity = activity;		
		this.actionmode = actionmode;
		this.description = description;
		build_dialog();
	}
	
	public SendNoteDialog (Activity activity,  String description, ActionMode actionmode, Handler h){
		mHandler=h;
		this.activity = activity;		
		this.actionmode = actionmode;
		// Setting the string here makes build_dialog ignore the integer description, which stays 0
		// in this constructor.
		this.description_string = description;
		build_dialog();
	}

	public void build_dialog(){
		alert = new Dialog(activity);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.setCancelable(false);			
		alert.setContentView(R.layout.dialog_sendnote);
				
		TextView title= (TextView) alert.findViewById(R.id.standard_title_dialog);		
		title.setText("Important");
		
		TextView msg= (TextView) alert.findViewById(R.id.description_dialog);
		// Literal text wins over the resource id. Only the int constructor leaves
		// description_string null, so only then is the resource looked up.
		if(description_string!=null){
			msg.setText(description_string);
		}else{
			msg.setText(activity.getString(description));
		}
		
		// The layout's delete-map button ids are reused here and given new labels for this notice.
		Button mRemindMe = (Button) alert.findViewById(R.id.deletemap_cancel);		
		mRemindMe.setText("Remind Me");
		mRemindMe.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				alert.dismiss();				
			}
		});
				
		Button mDiscard = (Button) alert.findViewById(R.id.deletemap_accept);				
		mDiscard.setText("Discard");
		mDiscard.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				alert.dismiss();				
				new DeleteNoteAsync(activity);				
			}
		});

		if (!activity.isFinishing()) {
			alert.show();
		}
	}
}
