/*
 * Leads the user through autotune setup with a chain of Android dialogs that cannot be cancelled.
 * For the AUTOTUNE_TUTORIAL_DIALOG tag, the constructor resets the bike's autotune settings to
 * defaults for its ECU version and shows a three-row menu. Quick setup opens a WarningDialog,
 * tutorial posts a message to the caller's Handler, and advanced setup opens a five-row list. That
 * list copies the settings into a list of doubles, hands them to ChangeCellDialog with a slot
 * index and bounds, and writes them back only from its last row. Every row tap shows a notice and
 * does nothing else while the engine runs, and Close finishes the activity with RESULT_CANCELED.
 */
package com.quarobex.fp3.mainscreen.autotune;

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
import com.quarobex.fp3.dialog.BaseMapDialog;
import com.quarobex.fp3.dialog.ChangeCellDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.dialog.WarningDialog;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.structures.Constants.name;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.util.ArrayList;

public class AutoTuneTutorialDialog {

	private Activity activity;
	private BaseMapAdapter adapter;
	private Dialog alert;
	private Handler mHandler;

	private int selectedSlot;
	private name tag;
	private ListItems[] listItemsArr;

	/**
	 * Slot in tempAutotuneSetting picked by the tapped advanced row: 14 for start temperature, 7
	 * for AFR, 5 for O2 voltage and 0 for sample count.
	 */
	private int currentAutotuneSettingIndex;

	/**
	 * Filled in doAutotuneAdvancedSetup so that each index matches the same index in the bike's
	 * autotune settings.
	 */
	private ArrayList<Double> tempAutotuneSetting = new ArrayList<Double>();

	/**
	 * Min/max pairs passed to ChangeCellDialog as the allowed range of each setting.
	 */
	private double engineTempMin = 150;
	private double engineTempMax = 230;
	/**
	 * Field initializers run before the constructor body, so the wideband check happens once per
	 * instance: the AFR floor is 13.0 with a wideband sensor and 14.4 without.
	 */
	private double targetAfrMin = Bike.getInstance().connectedToWideband() ? 13.0 : 14.4;
	private double targetAfrMax = 15.0;
	private double voltageMin = 0.25;
	private double voltageMax = 2.50;
	private double numSampleMin = 2.0;
	/**
	 * Up to 16 samples with a wideband sensor, 6 without.
	 */
	private double numSampleMax = Bike.getInstance().connectedToWideband() ? 16.0 : 6.0;

	/**
	 * Small and large step sizes, passed as the last two ChangeCellDialog arguments.
	 */
	private double engineTempLargeDec = 5;
	private double engineTempSmallDec = 1;
	private double targetAfrLargeDec = 1;
	private double targetAfrSmallDec = .1;
	private double voltageLargeDec = 0.5;
	private double voltageSmallDec = 0.1;
	private double numSampleLargeDec = 1.0;

	/**
	 * selectedSlot is read from BaseMapDialog once here and later passed to each WarningDialog.
	 * Any tag other than AUTOTUNE_TUTORIAL_DIALOG leaves the dialog unbuilt.
	 */
	public AutoTuneTutorialDialog(Activity activity, name tag, Handler mHandler) {

		this.activity = activity;
		this.tag = tag;
		this.mHandler = mHandler;
		selectedSlot = BaseMapDialog.selectedSlot;

		switch (tag) {
		case AUTOTUNE_TUTORIAL_DIALOG:
			doAutotuneSetup();
			break;
		}
	}

	/**
	 * Binds whatever listItemsArr holds to the current dialog's list, and a row tap reopens the
	 * main menu. doAutotuneAdvancedSetup calls this before rebuilding listItemsArr, then replaces
	 * both the adapter and the listener.
	 */
	void update_adapter() {
		adapter = new BaseMapAdapter(activity, R.layout.list_basemaps, listItemsArr);

		ListView listView = (ListView) alert.findViewById(android.R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parentView, View selectedItemView, final int position, long id) {

				if (Util.getInstance().isEngineRunning()) {
					new ShowDialog(activity, R.string.engine_running, R.string.unable_to_flash, false);
					return;
				}
				alert.dismiss();

				doAutotuneSetup();
			}
		});
	}

	void doAutotuneSetup() {
		// The defaults are written both as current and as original settings, so the advanced
		// screen later starts from these same values.
		int[] defaults = Bike.getInstance().getBikeMaps().getAutotuneSettingsBaseOnECUversion(Bike.getInstance().ecuVersion());
		Bike.getInstance().getBikeMaps().setAutotuneSettings(defaults);
		Bike.getInstance().getBikeMaps().setOrgAutotuneSettings(defaults);

		alert = new Dialog(activity);
		alert.setCancelable(false);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.setContentView(R.layout.dialog_basemap);
		TextView header = (TextView) alert.findViewById(R.id.standard_title_dialog);
		header.setText(activity.getString(R.string.autotune_setup));

		Button close = (Button) alert.findViewById(R.id.autotune_basemap_close);
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.cancel();
				activity.setResult(activity.RESULT_CANCELED);
				activity.finish();
			}
		});

		// Skips showing a window on an activity that is already closing.
		if (!activity.isFinishing()) {
			alert.show();
		}

		// Row positions 0 to 2 match the cases of the click switch below.
		listItemsArr = new ListItems[3];
		listItemsArr[0] = new ListItems(activity.getString(R.string.quick_setup), "");
		listItemsArr[1] = new ListItems(activity.getString(R.string.advanced_setup), "");
		listItemsArr[2] = new ListItems(activity.getString(R.string.autotune_tutorial), "");

		adapter = new BaseMapAdapter(activity, R.layout.list_basemaps, listItemsArr);

		ListView listView = (ListView) alert.findViewById(android.R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parentView, View selectedItemView, final int position, long id) {

				// While the engine runs, a notice is shown and the menu stays open.
				if (Util.getInstance().isEngineRunning()) {
					new ShowDialog(activity, R.string.engine_running, R.string.unable_to_flash, false);
					return;
				}

				// The menu is dismissed before branching, so only the next screen remains visible.
				alert.dismiss();

				switch (position) {
				case 0:
					new WarningDialog(activity, name.AUTOTUNE, selectedSlot);
					break;
				case 1:
					doAutotuneAdvancedSetup();
					break;
				case 2:
					// The caller's Handler receives the AUTOTUNE_TUTORIAL value and handles the
					// tutorial itself.
					mHandler.sendEmptyMessage(name.AUTOTUNE_TUTORIAL.getValue());
				}
			}
		});

	}

	void doAutotuneAdvancedSetup() {
		// Restores the current settings from the originals, dropping values written by an earlier
		// start.
		int[] defaults = Bike.getInstance().getBikeMaps().getOrgAutotuneSettings();
		Bike.getInstance().getBikeMaps().setAutotuneSettings(defaults);

		// Copies each int setting into the double list at the same index. The start temperature
		// row reads index 14, so it needs at least 15 settings.
		for (int i = 0; i < Bike.getInstance().getBikeMaps().getAutotuneSettings().length; i++) {
			tempAutotuneSetting.add(i, (double) Bike.getInstance().getBikeMaps().getAutotuneSettings(i));
		}
		alert = new Dialog(activity);
		alert.setCancelable(false);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.setContentView(R.layout.dialog_basemap);
		TextView header = (TextView) alert.findViewById(R.id.standard_title_dialog);
		header.setText(activity.getString(R.string.advanced_setup));

		Button close = (Button) alert.findViewById(R.id.autotune_basemap_close);
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.cancel();
				activity.setResult(activity.RESULT_CANCELED);
				activity.finish();
			}
		});

		update_adapter();

		if (!activity.isFinishing()) {
			alert.show();
		}

		listItemsArr = new ListItems[5];
		listItemsArr[0] = new ListItems(activity.getString(R.string.start_temperature), "");
		listItemsArr[1] = new ListItems(activity.getString(R.string.desired_afr), "");
		listItemsArr[2] = new ListItems(activity.getString(R.string.o2_voltage), "");
		listItemsArr[3] = new ListItems(activity.getString(R.string.number_of_samples), "");
		listItemsArr[4] = new ListItems(activity.getString(R.string.start_autotune), "");

		adapter = new BaseMapAdapter(activity, R.layout.list_basemaps, listItemsArr);

		ListView listView = (ListView) alert.findViewById(android.R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parentView, View selectedItemView, final int position, long id) {

				if (Util.getInstance().isEngineRunning()) {
					new ShowDialog(activity, R.string.engine_running, R.string.unable_to_flash, false);
					return;
				}

				// Edit rows leave this list open, so several values can be changed before the
				// start row is tapped.
				switch (position) {
				case 0:
					// For example, a start temperature tap edits slot 14 within 150 to 230, with
					// steps of 1 and 5, shown as "%d".
					currentAutotuneSettingIndex = 14;

					new ChangeCellDialog(activity, name.ENGINE_TEMP, activity.getString(R.string.start_temperature), "%d", tempAutotuneSetting,
							currentAutotuneSettingIndex, engineTempMin, engineTempMax, engineTempSmallDec, engineTempLargeDec);
					break;
				case 1:
					currentAutotuneSettingIndex = 7;

					new ChangeCellDialog(activity, name.DESIRED_AFR, activity.getString(R.string.desired_afr), "%.1f", tempAutotuneSetting,
							currentAutotuneSettingIndex, targetAfrMin, targetAfrMax, targetAfrSmallDec, targetAfrLargeDec);
					break;
				case 2:
					currentAutotuneSettingIndex = 5;

					new ChangeCellDialog(activity, name.O2_VOLTAGE, activity.getString(R.string.o2_voltage), "%.1f", tempAutotuneSetting,
							currentAutotuneSettingIndex, voltageMin, voltageMax, voltageSmallDec, voltageLargeDec);
					break;
				case 3:
					currentAutotuneSettingIndex = 0;

					// The sample count has no small step, so 0.0 is passed for it.
					new ChangeCellDialog(activity, name.NUMBER_SAMPLES, activity.getString(R.string.number_of_samples), "%d", tempAutotuneSetting,
							currentAutotuneSettingIndex, numSampleMin, numSampleMax, 0.0, numSampleLargeDec);
					break;
				case 4:
					// Writes every edited value back to the bike's settings by index, cast to int,
					// before opening the WarningDialog for the selected slot.
					for (int i = 0; i < Bike.getInstance().getBikeMaps().getAutotuneSettings().length; i++) {
						Bike.getInstance().getBikeMaps().setAutotuneSettings(i, (int) tempAutotuneSetting.get(i).doubleValue());
					}
					alert.dismiss();
					new WarningDialog(activity, name.AUTOTUNE, selectedSlot);
				}
			}
		});

	}

}
