/*
 * Shows a non-cancelable list of occupied map slots the user may overwrite and starts a delete for
 * the one picked. The active slot and the first and last slot positions are left out. build_dialog
 * first counts and then fills status_data, recording in copyfrom which slot each row stands for.
 * update_adapter binds that array to the list; on a tap it sets the download destination slot and
 * then starts DeleteMapAsync with the tag and the optional handler.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.BaseMapAdapter;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.async.DeleteMapAsync;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;

public class OverrideMapDialog {

	private Activity activity;
	private Dialog alert;
	private AppState app = AppState.getInstance();
	private Slots slots = Slots.getInstance();

	private BaseMapAdapter adapter;
	private ListItems[] status_data;
	/**
	 * Maps each list position to its slot number, filled in the same order as status_data.
	 */
	private int[] copyfrom = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	private Constants.name tag;
	private Handler mHandler;

	public OverrideMapDialog(Activity act, Constants.name tag) {
		activity = act;
		this.tag = tag;
		build_dialog();
	}

	public OverrideMapDialog(Activity act, Constants.name tag, Handler mHandler) {
		activity = act;
		this.tag = tag;
		this.mHandler = mHandler;
		build_dialog();
	}

	public void build_dialog() {
		// how many slots have data in them
		int maps_with_data = 0;
		// Slot indices run from 1 to getSlotsSize() - 2. Both loops use the same filter, so the
		// array size matches the entries written.
		for (int x = 1; x < slots.getSlotsSize() - 1; x++) {
			if (!slots.getSlot(x).getEmptySlot()) {
				if (x != Bike.getInstance().getActiveSlot()) {
					maps_with_data++;
				}
			}
		}

		status_data = new ListItems[maps_with_data];

		int index = 0;
		for (int x = 1; x < slots.getSlotsSize() - 1; x++) {
			if (!slots.getSlot(x).getEmptySlot()) {
				if (x != Bike.getInstance().getActiveSlot()) {
					// Example: with eight slots, active slot 2 and slot 4 empty, rows 0–3 show
					// [1], [3], [5] and [6], and copyfrom starts 1, 3, 5, 6.
					status_data[index] = new ListItems("[" + x + "] " + slots.getSlot(x).getSlotTitle(), slots.getSlot(x).getSlotDescription());
					copyfrom[index] = x;
					index++;
				}
			}

		}

		alert = new Dialog(activity);
		alert.setCancelable(false);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.setContentView(R.layout.dialog_overridemap);

		((TextView) alert.findViewById(R.id.standard_title_dialog)).setText(activity.getString(R.string.dialog_overridemap_title));

		((Button) alert.findViewById(R.id.autotune_overridemap_close)).setOnClickListener(new View.OnClickListener() {
			// The dialog cannot be dismissed by a back press, so this button is the way out; it
			// reports RESULT_CANCELED and finishes the activity.
			public void onClick(View v) {
				alert.cancel();
				activity.setResult(Activity.RESULT_CANCELED);
				activity.finish();
			}
		});

		// Needs the content view set above, since the list is looked up inside the dialog.
		update_adapter();

		if (!activity.isFinishing())
			alert.show();
	}

	public void update_adapter() {
		adapter = new BaseMapAdapter(activity, R.layout.list_overridemaps, status_data);
		ListView lv = (ListView) alert.findViewById(android.R.id.list);
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tell the deletion to overwrite the selected slot
				alert.dismiss();
				// The destination slot must be set before the delete starts. mHandler is null when
				// the two-argument constructor was used.
				slots.setDownloadDestinationSlot(copyfrom[position]);
				new DeleteMapAsync(activity, tag, mHandler);
			}
		});
	}
}
