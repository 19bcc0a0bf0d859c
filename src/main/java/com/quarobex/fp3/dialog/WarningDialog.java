/*
 * Shows a confirmation dialog that the user cannot dismiss without choosing, before a bike
 * operation, and on accept starts the async task or screen chosen by the name tag given to the
 * constructor. Each constructor stores any extra value (selection, next_tag) and then builds the
 * dialog; the accept listeners read those fields when clicked. The description text comes from the
 * Bike singleton's cal ID flag, except for UPDATESLOTZERO, which shows a conversion warning.
 * Accepting CSRDOWNLOAD while stock overwrite is set opens a second dialog tagged UPDATESLOTZERO,
 * and that dialog later passes CSRDOWNLOAD on to UpdateSlotZeroAsync.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarobex.fp3.R;
import com.quarobex.fp3.async.DownloadMapAsync;
import com.quarobex.fp3.async.EndAutotuneAsync;
import com.quarobex.fp3.async.FlashAutoTuneAsync;
import com.quarobex.fp3.async.InitializeAutotuneAsync;
import com.quarobex.fp3.async.SendMapAsync;
import com.quarobex.fp3.async.UpdateSlotZeroAsync;
import com.quarobex.fp3.mainscreen.autotune.AutoTuneFragment;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants.name;
import com.quarobex.fp3.structures.MapInfo;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;

public class WarningDialog {
	private boolean ok = false;
	/**
	 * Tag passed to UpdateSlotZeroAsync when an UPDATESLOTZERO dialog is accepted; only the
	 * two-tag constructor sets it, so it is null in every other form.
	 */
	private name next_tag;
	/**
	 * Passed to InitializeAutotuneAsync on AUTOTUNE accept; it stays 0 unless the int constructor
	 * set it.
	 */
	private int selection;

	public WarningDialog(Activity activity, Fragment f, name tag) {
		generic_warning_dialog(activity, f, tag);
	}
	public WarningDialog(Activity activity, name tag) {
		generic_warning_dialog(activity, tag);
	}
	public WarningDialog(Activity activity, name tag, int selection) {
		this.selection = selection;
		generic_warning_dialog(activity, tag);
	}


	public WarningDialog(Activity activity, name tag, name nexttag) {
		// Used when CSRDOWNLOAD is accepted with stock overwrite on: this dialog shows the
		// UPDATESLOTZERO text and keeps CSRDOWNLOAD as the follow-up tag.
		next_tag = nexttag;
		generic_warning_dialog(activity, tag);
	}	
	/**
	 * Map download form; the tag is passed along but maplookup_warning_dialog never reads it.
	 */
	public WarningDialog(Activity activity, name tag, MapInfo mapToDownload) {
		maplookup_warning_dialog(activity, tag, mapToDownload);
	}	

	/**
	 * Builds the untitled dialog shared by all forms; setCancelable(false) blocks the back button,
	 * so the user must press cancel or accept.
	 */
	private Dialog setup_dialog_view(Activity activity) {
		Dialog alert = new Dialog(activity);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.setCancelable(false);
		alert.setContentView(R.layout.dialog_warning);
		return alert;
	}

	/**
	 * Cancel dismisses and finishes the activity; accept sets result 0 and starts DownloadMapAsync
	 * for the given map.
	 */
	private void maplookup_warning_dialog(final Activity activity, final name tag, final MapInfo mapToDownload) {
		final Dialog alert = setup_dialog_view(activity);
		TextView warning = (TextView) alert.findViewById(R.id.warning_description_dialog); 		
		if (Bike.getInstance().getCalIDChanged()) {
			warning.setText(R.string.cal_id_changed_desc);
		} else {
			warning.setText(R.string.dialog_warning_text_string);
		} 
		
		Button cancel = (Button) alert.findViewById(R.id.warning_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)	{
				// the tag command that sent me another window, cancel takes you back to the previous window
				alert.dismiss();
				activity.finish();
			}
		});

		Button accept = (Button) alert.findViewById(R.id.warning_accept);
		accept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)	{
				alert.dismiss();
				activity.setResult(0);
				new DownloadMapAsync(activity, mapToDownload, true);
			}
		});

		// Unlike the generic forms, this one shows the dialog without checking whether the
		// activity is finishing.
		alert.show();

	}
	
	/**
	 * Activity-only form: picks the text, then wires cancel and accept by tag.
	 */
	private void generic_warning_dialog(final Activity activity, final name tag) {
		final Dialog alert = setup_dialog_view(activity);
		TextView warning = (TextView) alert.findViewById(R.id.warning_description_dialog); 		
		// This if stands apart from the chain below, so an AUTOTUNE tag also falls to the final
		// else and sets the same cal-ID text a second time.
		if (tag == name.AUTOTUNE) {
			if (Bike.getInstance().getCalIDChanged()) {
				warning.setText(R.string.cal_id_changed_desc);
			} else {
				warning.setText(R.string.dialog_warning_text_string);
			} 
		} 
		if (tag == name.AUTOTUNE_APPLY) { 
			if (Bike.getInstance().getCalIDChanged()) {
				warning.setText(R.string.cal_id_changed_desc); 
			} else {
				warning.setText(R.string.dialog_warning_text_string);
			}
		} else if (tag == name.AUTOTUNE_END) {
			if (Bike.getInstance().getCalIDChanged()) { 
				warning.setText(R.string.cal_id_changed_desc);
			} else { 
				warning.setText(R.string.dialog_warning_text_string);
			} 
		} else if (tag == name.UPDATESLOTZERO) {
			// Only this tag ignores the cal ID flag.
			warning.setText(R.string.conversion_warning_desc);
		} else if (tag == name.TURNOFF_AUTOTUNE) {
			if (Bike.getInstance().getCalIDChanged()) { 
				warning.setText(R.string.cal_id_changed_desc);
			} else { 
				warning.setText(R.string.dialog_warning_text_string);
			} 
		} else { 
			if (Bike.getInstance().getCalIDChanged()) { 
				warning.setText(R.string.cal_id_changed_desc);
			} else { 
				warning.setText(R.string.dialog_warning_text_string);
			} 
		} 
		Button cancel = (Button) alert.findViewById(R.id.warning_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)	{
				// AUTOTUNE, as in the fragment form of this dialog, and EDITSELECTEDMAP set result 0
				// before the activity finishes.
				if (tag == name.AUTOTUNE || tag == name.EDITSELECTEDMAP) {
					activity.setResult(0);
					activity.finish();
				} else {
					activity.finish();
				}
			}
		});

		Button accept = (Button) alert.findViewById(R.id.warning_accept);
		accept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)	{
				// The dialog closes before the switch, so a tag with no case (default) only closes
				// it.
				alert.dismiss();
				switch (tag) {
				case AUTOTUNE:
					new InitializeAutotuneAsync(activity, selection); 
					break;
				case AUTOTUNE_APPLY:
					new FlashAutoTuneAsync(activity, tag); 
					break;
				case AUTOTUNE_END:
					// In demo mode, accepting AUTOTUNE_END only closes the dialog.
					if (!AppState.getInstance().inDemoMode()) {
						new EndAutotuneAsync(activity);
					}
					break; 
				case TURNOFF_AUTOTUNE:
					// don't start the tracker 
					Intent endTune = new Intent(activity, ProcessStatus.class);
					// ProcessStatus gets the tag's value as a string extra named flag.
					endTune.putExtra("flag", String.valueOf(name.TURNOFF_AUTOTUNE.getValue()));
					activity.startActivity(endTune);
					activity.finish();
					break;
				case EDITMAPS:
					// The slot picked in Slots becomes the Bike's active slot before SendMapAsync
					// runs, here and for EDITSELECTEDMAP.
					Bike.getInstance().setActiveSlot(Slots.getInstance().getSelectedSlot());
					new SendMapAsync(activity, name.EDITMAPS);
					break;
				case EDITSELECTEDMAP:
					Bike.getInstance().setActiveSlot(Slots.getInstance().getSelectedSlot());
					new SendMapAsync(activity, name.EDITSELECTEDMAP);
					break;
				case CSRDOWNLOAD :
					// With overwrite set, nothing is sent yet: a second warning tagged
					// UPDATESLOTZERO, with next_tag CSRDOWNLOAD, must be accepted first; otherwise
					// the map is sent at once.
					if (Slots.getInstance().getOverwriteStock()) {
						new WarningDialog(activity, name.UPDATESLOTZERO, name.CSRDOWNLOAD);
					} else {
						new SendMapAsync(activity, name.CSRDOWNLOAD);
					}
					break; 	
				case UPDATESLOTZERO:
					// next_tag is CSRDOWNLOAD when reached through the chain above, and null
					// otherwise.
					new UpdateSlotZeroAsync(activity, next_tag); 
					break;
				default:
					break;
				}
			}
		});
		// Avoids attaching a window to an activity that is already finishing.
		if (!activity.isFinishing()) {
			alert.show();
		}



	}

	/**
	 * Fragment form: the text and accept actions match the activity form, and only cancel differs;
	 * selection is never set on this path, so AUTOTUNE always gets 0.
	 */
	private void generic_warning_dialog(final Activity activity, final Fragment f, final name tag) {
		final Dialog alert = setup_dialog_view(activity);
		TextView warning = (TextView) alert.findViewById(R.id.warning_description_dialog); 		
		if (tag == name.AUTOTUNE) {
			if (Bike.getInstance().getCalIDChanged()) {
				warning.setText(R.string.cal_id_changed_desc);
			} else {
				warning.setText(R.string.dialog_warning_text_string);
			} 
		} 
		if (tag == name.AUTOTUNE_APPLY) { 
			if (Bike.getInstance().getCalIDChanged()) {
				warning.setText(R.string.cal_id_changed_desc); 
			} else {
				warning.setText(R.string.dialog_warning_text_string);
			}
		} else if (tag == name.AUTOTUNE_END) {
			if (Bike.getInstance().getCalIDChanged()) { 
				warning.setText(R.string.cal_id_changed_desc);
			} else { 
				warning.setText(R.string.dialog_warning_text_string);
			} 
		} else if (tag == name.UPDATESLOTZERO) {
			warning.setText(R.string.conversion_warning_desc);
		} else if (tag == name.TURNOFF_AUTOTUNE) {
			if (Bike.getInstance().getCalIDChanged()) { 
				warning.setText(R.string.cal_id_changed_desc);
			} else { 
				warning.setText(R.string.dialog_warning_text_string);
			} 
		} else { 
			if (Bike.getInstance().getCalIDChanged()) { 
				warning.setText(R.string.cal_id_changed_desc);
			} else { 
				warning.setText(R.string.dialog_warning_text_string);
			} 
		} 
		Button cancel = (Button) alert.findViewById(R.id.warning_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)	{
				if (tag == name.AUTOTUNE) {
					// the tag command that sent me another window, cancel takes you back to the previous window
					activity.setResult(0); 
				}
				// TURNOFF_AUTOTUNE keeps the activity open: it restarts the tracker thread on f,
				// which must be an AutoTuneFragment for the cast, and only dismisses the dialog.
				// Every other tag finishes the activity, and only AUTOTUNE sets result 0 first.
				if (tag == name.TURNOFF_AUTOTUNE) {
					((AutoTuneFragment)f).startTrackerThread();
					alert.dismiss();
				} else {
					activity.finish();
				}
			}
		});

		Button accept = (Button) alert.findViewById(R.id.warning_accept);
		accept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)	{
				alert.dismiss();
				switch (tag) {
				case AUTOTUNE:
					new InitializeAutotuneAsync(activity, selection); 
					break;
				case AUTOTUNE_APPLY:
					new FlashAutoTuneAsync(activity, tag); 
					break;
				case AUTOTUNE_END:
					if (!AppState.getInstance().inDemoMode()) {
						new EndAutotuneAsync(activity);
					}
					break; 
				case TURNOFF_AUTOTUNE:
					// don't start the tracker 
					Intent endTune = new Intent(activity, ProcessStatus.class);
					endTune.putExtra("flag", String.valueOf(name.TURNOFF_AUTOTUNE.getValue()));
					activity.startActivity(endTune);
					activity.finish();
					break;
				case EDITMAPS:
					Bike.getInstance().setActiveSlot(Slots.getInstance().getSelectedSlot());
					new SendMapAsync(activity, name.EDITMAPS);
					break;
				case EDITSELECTEDMAP:
					Bike.getInstance().setActiveSlot(Slots.getInstance().getSelectedSlot());
					new SendMapAsync(activity, name.EDITSELECTEDMAP);
					break;
				case CSRDOWNLOAD :
					if (Slots.getInstance().getOverwriteStock()) {
						// The chained dialog uses the activity-only form, so cancelling it
						// finishes the activity rather than returning to this fragment.
						new WarningDialog(activity, name.UPDATESLOTZERO, name.CSRDOWNLOAD);
					} else {
						new SendMapAsync(activity, name.CSRDOWNLOAD);
					}
					break; 	
				case UPDATESLOTZERO:
					new UpdateSlotZeroAsync(activity, next_tag); 
					break;
				default:
					break;
				}
			}
		});
		if (!activity.isFinishing()) {
			alert.show();
		}
	}
	
}
