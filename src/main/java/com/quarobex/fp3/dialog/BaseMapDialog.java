/*
 * Lets the user pick one non-empty slot from the Slots singleton, then starts
 * ReadMapDealerInfoAsync for it with the stored handler. Building scans the slots to fill
 * status_data and the copyfrom table, which maps list position to slot index. A list click
 * translates the position through that table and stores the result in the static selectedSlot.
 * There are two build paths. One takes a caller title and tag and uses SingleItemAdapter. The
 * default one uses BaseMapAdapter, blocks selection while the engine runs, and finishes the
 * activity on close.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.BaseMapAdapter;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.adapters.SingleItemAdapter;
import com.quarobex.fp3.async.ReadMapDealerInfoAsync;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Slots;

import java.util.ArrayList;

public class BaseMapDialog implements Handler.Callback {
	private Activity activity;
	private Dialog alert;
	private ListItems[] status_data;
	private BaseMapAdapter adapter;
	private Handler mHandler;

	/**
	 * Maps list position to real slot index, because empty slots are skipped. For example, if only
	 * slots 0 and 2 are filled, copyfrom[0]=0 and copyfrom[1]=2. With twelve entries, at most
	 * twelve filled slots can be mapped.
	 */
	private int[] copyfrom = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	private ArrayList<Double> tempAutotuneSetting = new ArrayList<>();
	/**
	 * Static, so the last choice is shared by all instances and can still be read after the dialog
	 * is dismissed.
	 */
	public static int selectedSlot;
	private int currentAutotuneSettingIndex;

	public BaseMapDialog(Activity activity) {
		this.activity = activity;
		build_dialog();
	}

	public BaseMapDialog(Activity activity, Handler mHandler) {
		this.activity = activity;
		this.mHandler = mHandler;
		build_dialog();
	}

	public BaseMapDialog(Activity activity, Handler mHandler, int resource_string_id, Constants.name tag) {
		this.activity = activity;
		this.mHandler = mHandler;
		build_dialog(resource_string_id, tag);
	}

	/**
	 * Makes two passes over the slots: the first counts non-empty slots to size status_data, the
	 * second fills it. The bound getSlotsSize() - 1 leaves out the last slot. Labels keep the real
	 * slot index, e.g. "[2] title" for slot 2.
	 */
	void build_dialog(int resource_string_id, Constants.name tag) {
		int slotCount = 0;
		for (int i = 0; i < Slots.getInstance().getSlotsSize() - 1; i++) {
			if (!Slots.getInstance().getSlot(i).getEmptySlot()) {
				slotCount++;
			}
		}
		status_data = new ListItems[slotCount];

		int z = 0;
		for (int i = 0; i < Slots.getInstance().getSlotsSize() - 1; i++) {
			if (!Slots.getInstance().getSlot(i).getEmptySlot()) {
				status_data[z] = new ListItems("[" + i + "] " + Slots.getInstance().getSlot(i).getSlotTitle(),
						Slots.getInstance().getSlot(i).getSlotDescription());
				copyfrom[z] = i;
				z++;
			}
		}

		alert = new Dialog(activity);
		alert.setCancelable(false);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.setContentView(R.layout.dialog_basemap);

		TextView titleDialog = (TextView) alert.findViewById(R.id.standard_title_dialog);
		titleDialog.setText(activity.getString(resource_string_id));

		Button btnCancel = (Button) alert.findViewById(R.id.autotune_basemap_close);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.cancel();
			}
		});

		// The list is wired only after setContentView, because its ListView is looked up inside
		// the dialog's layout.
		showListView(tag);

		if (!activity.isFinishing()) {
			alert.show();
		}
	}

	void showListView(final Constants.name tag) {
		SingleItemAdapter adapter = new SingleItemAdapter(activity, R.layout.list_single_item, status_data);
		// android.R.id.list is the framework ID, so the dialog_basemap layout must give its
		// ListView that ID for this lookup to succeed.
		ListView listView = (ListView) alert.findViewById(android.R.id.list);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				alert.dismiss();
				// position indexes status_data, so copyfrom turns it into the slot number that is
				// passed on to ReadMapDealerInfoAsync along with the caller's tag.
				selectedSlot = copyfrom[position];
				new ReadMapDealerInfoAsync(activity, mHandler, tag, selectedSlot);
			}
		});
	}

	/**
	 * Runs the same slot scan as the titled variant. It differs in its fixed title, in closing the
	 * activity on cancel, and in wiring the list through update_adapter.
	 */
	void build_dialog() {
		int slotCount = 0;
		for (int i = 0; i < Slots.getInstance().getSlotsSize() - 1; i++) {
			if (!Slots.getInstance().getSlot(i).getEmptySlot()) {
				slotCount++;
			}
		}
		status_data = new ListItems[slotCount];

		int z = 0;
		for (int i = 0; i < Slots.getInstance().getSlotsSize() - 1; i++) {
			if (!Slots.getInstance().getSlot(i).getEmptySlot()) {
				status_data[z] = new ListItems("[" + i + "] " + Slots.getInstance().getSlot(i).getSlotTitle(),
						Slots.getInstance().getSlot(i).getSlotDescription());
				copyfrom[z] = i;
				z++;
			}
		}

		alert = new Dialog(activity);
		alert.setCancelable(false);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.setContentView(R.layout.dialog_basemap);

		TextView titleDialog = (TextView) alert.findViewById(R.id.standard_title_dialog);
		titleDialog.setText(activity.getString(R.string.dialog_basemap_title));

		Button btnCancel = (Button) alert.findViewById(R.id.autotune_basemap_close);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.cancel();
				// Result code 0 equals Activity.RESULT_CANCELED, so the caller sees the screen as
				// cancelled.
				activity.setResult(0);
				activity.finish();
			}
		});

		update_adapter();

		if (!activity.isFinishing()) {
			alert.show();
		}
	}

	void update_adapter() {
		adapter = new BaseMapAdapter(activity, R.layout.list_basemaps, status_data);
		ListView listView = (ListView) alert.findViewById(android.R.id.list);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// While the engine runs, an error dialog is shown and this dialog stays open, so
				// the user can pick again later.
				if (Util.getInstance().isEngineRunning()) {
					new ShowDialog(activity, R.string.engine_running, R.string.unable_to_flash, false);
					return;
				}
				alert.dismiss();
				selectedSlot = copyfrom[position];
				new ReadMapDealerInfoAsync(activity, mHandler, Constants.name.AUTOTUNE_TUTORIAL_DIALOG, selectedSlot);
			}
		});
	}

	/**
	 * For AUTOTUNE_TUTORIAL, the bundle's "selectedSlot" is a list position. It is translated
	 * through copyfrom before being stored, and AUTOTUNE_TUTORIAL_DIALOG is then sent on to
	 * mHandler. Every message returns true, marking it as handled.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (Constants.name.getById(msg.what)) {
			case AUTOTUNE_TUTORIAL:
				alert.dismiss();
				int selectedItemId = msg.getData().getInt("selectedSlot");
				selectedSlot = copyfrom[selectedItemId];
				mHandler.sendEmptyMessage(Constants.name.AUTOTUNE_TUTORIAL_DIALOG.getValue());
				break;
		}
		return true;
	}
}
