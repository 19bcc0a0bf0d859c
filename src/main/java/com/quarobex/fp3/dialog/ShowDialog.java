/*
 * Builds and shows one of three dialog kinds, always from its constructors. One is a single-button
 * info dialog, one is a two-button dialog that reports the choice as handler messages, and one is
 * a two-button dialog that reports to a dialogListener. The kind depends only on which constructor
 * is used: each constructor fills the fields its builder reads and then calls it. Every button
 * dismisses the dialog first and, when the close flag is set, also finishes the hosting activity.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

public class ShowDialog {

	private Dialog alert;
	private Activity activity;
	private boolean mCloseActivity;
	private int title;
	private int description;
	private String title_string=null,description_string=null;
	private Constants.name tag;
	private Handler handler;
	private String cancelText,acceptText;
	
    /**
     * Readable names for the close argument passed to the constructors.
     */
    public static final boolean ACTIVITY_CLOSE=true,ACTIVITY_STAY_OPEN=false;
	
	public ShowDialog (Activity activity, int title, int description, boolean close){
		this.activity = activity;
		this.title = title;
		this.description = description;
		this.mCloseActivity=close;
		build_dialog();
	}
	
	/**
	 * With a handler and a tag, the OK button also posts a message chosen by the tag. Any other
	 * tag posts nothing.
	 */
	public ShowDialog (Activity activity, int title, int description, boolean close , Handler handler, Constants.name tag){
		this.activity = activity;
		this.title = title;
		this.description = description;
		this.mCloseActivity=close;
		this.handler=handler;
		this.tag=tag;
		build_dialog();
	}
	
	/**
	 * Resource ids are resolved to text here, so the two-button builder takes its string branch.
	 */
	public ShowDialog (Activity activity, int title, int description, boolean close , Handler handler, String cancel, String accept){
		this.activity = activity;
		this.title_string = activity.getString(title);
		this.description_string = activity.getString(description);
		this.mCloseActivity=close;
		this.handler=handler;
		this.cancelText=cancel;
		this.acceptText=accept;
		showDialog();
	}
	
	/**
	 * The only constructor that lets the caller decide whether the dialog can be cancelled. The
	 * choice is reported through the listener instead of a handler.
	 */
	public ShowDialog (Activity activity, int title, int description, boolean close , boolean cancelable, String cancel, String accept, dialogListener listener){
		this.activity = activity;
		this.title = title;
		this.description = description;
		this.mCloseActivity=close;
		this.cancelText=cancel;
		this.acceptText=accept;
		build_dialog(cancelable,listener);
	}
	
	public ShowDialog (Activity activity, int title, String description, boolean close){
		this.activity = activity;
		this.title = title;
		this.description_string = description;
		this.mCloseActivity=close;
		build_dialog();
	}

	public ShowDialog (Activity activity, String title, String description, boolean close , Handler handler, String cancel, String accept){
		this.activity = activity;
		this.title_string=title;
		this.description_string = description;
		this.mCloseActivity=close;
		this.handler=handler;
		this.cancelText=cancel;
		this.acceptText=accept;
		showDialog();
	}
	
	/**
	 * Two-button dialog for the handler-based constructors. Cancel posts what=201 and accept posts
	 * what=200, in each case after the activity has been finished when the close flag is set.
	 */
	private void showDialog(){
		
		alert = new Dialog(activity);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.setCancelable(false);			
		alert.setContentView(R.layout.dialog_generic);	
		
		TextView title= (TextView) alert.findViewById(R.id.standard_title_dialog);
		// The description string also decides where the title comes from. Both handler
		// constructors set both strings, so the title comes from title_string.
		if(description_string!=null){
			title.setText(this.title_string);
		}else{
			title.setText(activity.getString(this.title));
		}
			
		TextView info= (TextView) alert.findViewById(R.id.standard_subtitle_dialog);
		if(description_string!=null){
			info.setText(this.description_string);
		}else{
			info.setText(activity.getString(this.description));
		}		
		
		Button mDialogNo = (Button) alert.findViewById(R.id.dialog_cancel);	
		// The layout's button labels stay unless the caller passed replacement text.
		if(cancelText!=null){
			mDialogNo.setText(cancelText);
		}
		mDialogNo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();			
			    if(mCloseActivity){
			    	activity.finish();
			    }		
			    if(handler!=null){			    
					handler.sendEmptyMessage(201);
				}
			}
		});
				
		Button mDialogYes = (Button) alert.findViewById(R.id.dialog_save_accept);	
		if(acceptText!=null){
			mDialogYes.setText(acceptText);
		}
		mDialogYes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();	
			    if(mCloseActivity){
			    	activity.finish();
			    }
			    if(handler!=null){			    
					handler.sendEmptyMessage(200);
				}
			}
		});
				
		if (!activity.isFinishing()) {
			alert.show();
		}
	}
	
    /**
     * Single-button info dialog used by the int/int and int/String constructors. Its title is
     * always taken from a resource.
     */
    private void build_dialog(){
		
		alert = new Dialog(activity);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.setCancelable(false);			
		alert.setContentView(R.layout.dialog_table_info);	
		
		TextView title= (TextView) alert.findViewById(R.id.standard_title_dialog);
		title.setText(activity.getString(this.title));
		
		TextView info= (TextView) alert.findViewById(R.id.table_info_dialog);
		if(description_string!=null){
			info.setText(this.description_string);
		}else{
			info.setText(activity.getString(this.description));
		}		
		
		Button mInfoAccept = (Button) alert.findViewById(R.id.table_info_accept);				
		mInfoAccept.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();
				// Only the MAINSCREEN and PURCHASE_SUCCESS tags produce a message, carrying
				// RESULT_OK's or PURCHASE_SUCCESS's value as what. The message is sent before the
				// activity is finished.
				if(handler!=null){			    
					if(tag==Constants.name.MAINSCREEN){
						handler.sendEmptyMessage(Constants.name.RESULT_OK.getValue());
					}
					if(tag==Constants.name.PURCHASE_SUCCESS){
						handler.sendEmptyMessage(Constants.name.PURCHASE_SUCCESS.getValue());
					}
				}
			    if(mCloseActivity){
			    	activity.finish();
			    }
			}
		});
		
		if (!activity.isFinishing()) {
			alert.show();
		}
	}
    
    /**
     * Listener-based variant. Its only caller sets neither text field, so the description_string
     * checks below fall back to the resource ids for both title and body.
     */
    private void build_dialog(boolean cancellable,final dialogListener listener){
  		
  		alert = new Dialog(activity);
  		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
  		// When cancellable is true, the back key closes the dialog without calling either listener
  		// method and without finishing the activity.
  		alert.setCancelable(cancellable);			
  		alert.setContentView(R.layout.dialog_generic);	
  		
  		
  		TextView title= (TextView) alert.findViewById(R.id.standard_title_dialog);
		if(description_string!=null){
			title.setText(this.title_string);
		}else{
			title.setText(activity.getString(this.title));
		}
			
		TextView info= (TextView) alert.findViewById(R.id.standard_subtitle_dialog);
		if(description_string!=null){
			info.setText(this.description_string);
		}else{
			info.setText(activity.getString(this.description));
		}
  		
  		Button mDialogNo = (Button) alert.findViewById(R.id.dialog_cancel);	
  		if(cancelText!=null){
			mDialogNo.setText(cancelText);
		}
  		mDialogNo.setOnClickListener(new View.OnClickListener() {
  			public void onClick(View v) {
  				alert.dismiss();	
  			    if(mCloseActivity){
  			    	activity.finish();
  			    }
  			    if(listener!=null){			    
					 listener.onCancel();
				}
  			}
  		});
  				
  		Button mDialogYes = (Button) alert.findViewById(R.id.dialog_save_accept);	
  		if(acceptText!=null){
			mDialogYes.setText(acceptText);
		}
  		// On accept, onOK runs before the activity is finished, which is the reverse of the cancel
  		// button's order.
  		mDialogYes.setOnClickListener(new View.OnClickListener() {
  			public void onClick(View v) {
  				alert.dismiss();	
  				if(listener!=null){			    
  					listener.onOK();
				}
  			    if(mCloseActivity){
  			    	activity.finish();
  			    }
  			}
  		});
  				
  		if (!activity.isFinishing()) {
  			alert.show();
  		}
  	}
	
	/**
	 * Callback pair for the listener variant. Both methods are invoked after the dialog has been
	 * dismissed.
	 */
	public interface dialogListener {
        public void onOK();
        public void onCancel();
    }
}
