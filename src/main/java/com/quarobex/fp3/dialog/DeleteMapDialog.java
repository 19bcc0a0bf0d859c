/*
 * Asks the user to confirm deleting the map in the Slots download-destination slot, showing its
 * index and title. Both buttons close the dialog and finish the given ActionMode. Accept then does
 * one of two things: in demo mode it clears the slot object and messages the handler, otherwise it
 * starts DeleteMapAsync.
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
import com.quarobex.fp3.async.DeleteMapAsync;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

public class DeleteMapDialog {
	private Activity activity;
	private Dialog alert;
	private ActionMode actionmode;
	private SlotMap activeslot;
	private Handler mHandler;

	public DeleteMapDialog(Activity activity, ActionMode mode, Handler handler) {
		this.mHandler = handler;
		this.activity = activity;
		this.actionmode = mode;
		// The slot object is captured once at construction. The title below reads
		// getDownloadDestinationSlot() again for the index.
		activeslot = Slots.getInstance().getSlot(Slots.getInstance().getDownloadDestinationSlot());
		build_dialog();
	}

	public void build_dialog() {

		alert = new Dialog(activity);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.setCancelable(false);
		alert.setContentView(R.layout.dialog_deletemap);

		TextView titleDialog = (TextView) alert.findViewById(R.id.standard_title_dialog);
		titleDialog.setText(activity.getString(R.string.delete_confirm_alert) + " ["
				+ Slots.getInstance().getDownloadDestinationSlot() + "] " + activeslot.getSlotTitle());

		// Bound to the deletemap_cancel view: it only closes the dialog and the action mode.
		Button btnAccept = (Button) alert.findViewById(R.id.deletemap_cancel);
		btnAccept.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();
				actionmode.finish();
			}
		});

		// Bound to the deletemap_accept view: this is the button that performs the delete.
		Button btnCancel = (Button) alert.findViewById(R.id.deletemap_accept);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();
				actionmode.finish();
				// Demo mode edits the slot object directly instead of starting DeleteMapAsync. It
				// marks the slot empty with placeholder title and description, then sends
				// DELETEMAP_DIALOG to the handler.
				if (AppState.getInstance().inDemoMode()) {
					activeslot.setEmptySlot(true);
					activeslot.setSlotTitle(activity.getString(R.string.editmap_empty_slot));
					activeslot.setSlotDescription(activity.getString(R.string.editmap_empty_slot_desc));
					mHandler.sendEmptyMessage(Constants.name.DELETEMAP_DIALOG.getValue());
				} else {
					new DeleteMapAsync(activity, Constants.name.EDITMAPS);
				}
			}
		});
		if (!activity.isFinishing()) {
			alert.show();
		}
	}
}
