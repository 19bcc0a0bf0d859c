/*
 * Shows the editable tables that belong to one category, read from the "category" extra, as a
 * list, and opens the matching editor when a row is tapped. update_adapter builds the rows from
 * Bike's table parameters and fills the parallel titlelist. The click handler later looks up the
 * tapped row's label in that list to find the table parameter index, and picks the target activity
 * from the entry's title. The dial and idle-RPM screens are started for a result, and
 * onActivityResult shows a follow-up dialog when they return RESULT_OK.
 */
package com.quarobex.fp3.mainscreen.editmaps.tables;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.EditSelectedMapTableAdapter;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.dialog.ContinueInfoDialog;
import com.quarobex.fp3.mainscreen.editmaps.decelPop.DecelPopDial;
import com.quarobex.fp3.mainscreen.editmaps.progressivity.ProgressivityDial;
import com.quarobex.fp3.mainscreen.editmaps.speedometerCalibration.SpeedCalActivity;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.toast.FP3GeneralToast;

import java.util.ArrayList;
import java.util.List;

public class MultiTablesList extends ListActivity implements Handler.Callback {

	private String category;
	/**
	 * Read once in onCreate. onActivityResult looks up the selected slot again from Slots instead
	 * of using this field.
	 */
	public SlotMap selectedslot;
	/**
	 * Kept parallel to the adapter's rows: every add to tempList in update_adapter comes with an
	 * add here in the same order, so a clicked position indexes the row's label.
	 */
	private ArrayList<String> titlelist;
	private EditSelectedMapTableAdapter adapter;
	private Handler mHandler;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		Intent myIntent = getIntent();
		category = myIntent.getStringExtra("category");
		// Only the dial icons in update_adapter read this slot. The tables that get opened choose
		// their data from the index passed in the intent.
		selectedslot = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot());
		// Messages posted to this handler come back to handleMessage on the thread that created
		// it.
		this.mHandler = new Handler(this);
	}

	public void onStart() {
		super.onStart();
		ActionBarTitle.getInstance().setTitleLayout(category, this, true);
		// The title's back view is only wired up when the SDK version is above 20.
		if (Build.VERSION.SDK_INT > 20) ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishActivity(v);
			}
		});
		// Rebuilt on every start, so the dial icons show any setting changed in a screen opened
		// from here.
		update_adapter();
	}

	@Override
	public void onStop() {
		super.onStop();
		ActionBarTitle.getInstance().clearTitleLayout();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set on each resume rather than once in onCreate, so it is set again whenever this screen
		// comes back to the front.
		BluetoothSPP.setActivity(this);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Converts msg.what to a command, but no command has its own case yet. Returning true marks
	 * every message as handled.
	 */
	public boolean handleMessage(Message msg) {
		Constants.name lastCmd = Constants.name.getById(msg.what);
		switch (lastCmd) {
			default:
				break;
		}
		return true;
	}

	public void RightIcon(View v) {}

	public void finishActivity(View v) {
		finish();
	}

	public void update_adapter() {
		List<ListItems> tempList = new ArrayList<>();
		// A new list on each rebuild, so rows from an earlier call do not pile up.
		titlelist = new ArrayList<>();
		for (int i = 0; i < Bike.getInstance().getBikeMaps().getTableParamsSize(); i++) {
			// Compares the entry's category string, resolved from its resource id, with the
			// category extra.
			if (category.equals(getString(Bike.getInstance().getBikeMaps().getTableParams(i).getCategoryName()))) {
				// The intake-valve open and close tables share one camshaft row. Only the first of
				// them adds it, and the click handler opens CamshaftActivity for that row.
				if (camshaftScreen(getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle()))) { //check top-level menus with specialized menus
					// add unique ones
					if (!titlelist.contains(getResources().getString(R.string.camshaft_screen_title))) {
						titlelist.add(getResources().getString(R.string.camshaft_screen_title));
						tempList.add(new ListItems(getResources().getString(R.string.camshaft_screen_title)));
					}
				} else {
					// Duplicate titles collapse into one row, and hidden entries are left out.
					// Only the first entry with a given title reaches the click handler's lookup.
					if (!titlelist.contains(getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle())) && !Bike.getInstance().getBikeMaps().getTableParams(i).isHide()) {
						titlelist.add(getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle()));
						//////////////////////////////////////////////////// Progressivity ////////////////////////////////////////////////////
						if (Bike.getInstance().getBikeMaps().getTableParams(i).getTitle() == R.string.table_progressivity) {
							// The dial position is the value at (1, 0) of the slot's hidden
							// progressivity-setting table, truncated to int.
							int lightPos = (int) selectedslot.getHiddenGridMap(Bike.getInstance().getBikeMaps().getHiddenTableIndexByTitle(R.string.table_prog_setting)).getData(1, 0);
							// Each position picks two drawable ids and a float for the row. For
							// example, a value of 3 gives wheel_icon_1, wheel_icon_5 and 0.45f,
							// and anything outside 0 to 5 uses the custom icon.
							switch (lightPos) {
								case 0:
									tempList.add(new ListItems(R.drawable.wheel_icon_custom, R.drawable.wheel_icon_custom, +0.0f, getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle())));
									break;
								case 1:
									tempList.add(new ListItems(R.drawable.wheel_icon_1, R.drawable.wheel_icon_1, +0.0f, getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle())));
									break;
								case 2:
									tempList.add(new ListItems(R.drawable.wheel_icon_1, R.drawable.wheel_icon_3, +0.15f, getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle())));
									break;
								case 3:
									tempList.add(new ListItems(R.drawable.wheel_icon_1, R.drawable.wheel_icon_5, +0.45f, getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle())));
									break;
								case 4:
									tempList.add(new ListItems(R.drawable.wheel_icon_1, R.drawable.wheel_icon_7, +0.75f, getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle())));
									break;
								case 5:
									tempList.add(new ListItems(R.drawable.wheel_icon_1, R.drawable.wheel_icon_9, +1.0f, getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle())));
									break;
								default:
									tempList.add(new ListItems(R.drawable.wheel_icon_custom, R.drawable.wheel_icon_custom, +0.0f, getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle())));
									break;
							}
							//////////////////////////////////////////////////// Decel Pop ////////////////////////////////////////////////////
						} else if (Bike.getInstance().getBikeMaps().getTableParams(i).getTitle() == R.string.table_decel_pop_dial) {
							int lightPos = (int) selectedslot.getHiddenGridMap(Bike.getInstance().getBikeMaps().getHiddenTableIndexByTitle(R.string.table_decel_pop_setting)).getData(1, 0);
							// Position 0 is stock, 1 severe, 2 medium and 3 light. Any other value
							// falls back to the stock icon.
							switch (lightPos) {
								case 0:
									tempList.add(new ListItems(R.drawable.wheel_icon_decelpop_stock, R.drawable.wheel_icon_decelpop_stock, +0.0f, getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle())));
									break;
								case 1:
									tempList.add(new ListItems(R.drawable.wheel_icon_decelpop_severe, R.drawable.wheel_icon_decelpop_severe, +0.0f, getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle())));
									break;
								case 2:
									tempList.add(new ListItems(R.drawable.wheel_icon_decelpop_medium, R.drawable.wheel_icon_decelpop_medium, +0.15f, getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle())));
									break;
								case 3:
									tempList.add(new ListItems(R.drawable.wheel_icon_decelpop_light, R.drawable.wheel_icon_decelpop_light, +0.45f, getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle())));
									break;
								default:
									tempList.add(new ListItems(R.drawable.wheel_icon_decelpop_stock, R.drawable.wheel_icon_decelpop_stock, +0.0f, getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle())));
									break;
							}
						} else {
							tempList.add(new ListItems(getString((Bike.getInstance().getBikeMaps().getTableParams(i).getTitle()))));
						}
					}
				}
			} else {
				// Entries from other categories are only listed when this screen is the
				// progressivity category. In that case each entry whose title equals the category
				// adds its subtitle as a row, with no duplicate check.
				if (category.equals(getString(R.string.table_progressivity))) {
					if (category.equals(getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle()))) {
						// On J1850 bikes, the switchover-gear subtitle is skipped.
						if (!(Bike.getInstance().isJ1850() && (getString(Bike.getInstance().getBikeMaps().getTableParams(i).getSubTitle()).equals(getString(R.string.prog_table_switchovergear))))) {
							titlelist.add(getString(Bike.getInstance().getBikeMaps().getTableParams(i).getSubTitle()));
							tempList.add(new ListItems(getString(Bike.getInstance().getBikeMaps().getTableParams(i).getSubTitle())));
						}
					}
				}
			}
		}
		// The array keeps the order of titlelist, which the click handler relies on.
		adapter = new EditSelectedMapTableAdapter(this, tempList.toArray(new ListItems[tempList.size()]));
		ListView lv = findViewById(android.R.id.list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tables only open while Bluetooth is connected or the app is in demo mode.
				// Otherwise the else branch shows a toast.
				if (BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED || AppState.getInstance().inDemoMode()) {
					// Scans the table parameters in order and stops at the first index whose
					// title, subtitle or the camshaft label matches the tapped row. If nothing
					// matches, nothing is opened.
					for (int i = 0; i < Bike.getInstance().getBikeMaps().getTableParamsSize(); i++) {
						// A title match is checked before a subtitle match, so a label that is
						// both opens the entry by its title.
						if (titlelist.get(position).equals(getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle()))) {
							if ((Bike.getInstance().getBikeMaps().getTableParams(i).getTitle() == R.string.table_decel_pop_dial)) { // Decel Pop
								Intent myIntent2 = new Intent(MultiTablesList.this, DecelPopDial.class);
								// Request code 1 is shared by the decel pop, speedometer and
								// progressivity screens. onActivityResult shows the same dialog
								// for all three.
								startActivityForResult(myIntent2, 1);
							} else if ((Bike.getInstance().getBikeMaps().getTableParams(i).getTitle() == R.string.table_speedometer_calibration_title)) { // Speedometer calibration
								Intent myIntent2 = new Intent(MultiTablesList.this, SpeedCalActivity.class);
								// The index travels as a String, not as an int extra.
								myIntent2.putExtra("speedometerCalibrationListViewIndex", String.valueOf(i)); //load specific table from the tableviewlist
								startActivityForResult(myIntent2, 1);
							} else if ((Bike.getInstance().getBikeMaps().getTableParams(i).getTitle() == R.string.table_progressivity)) { // Dial based progressivity
								Intent myIntent2 = new Intent(MultiTablesList.this, ProgressivityDial.class);
								startActivityForResult(myIntent2, 1);
							} else if ((Bike.getInstance().getBikeMaps().getTableParams(i).getTitle() == R.string.table_idlerpm)) { // IdleRPM brings popup
								Intent myIntent2 = new Intent(MultiTablesList.this, Table.class);
								myIntent2.putExtra("slotmaps", String.valueOf(i)); //load specific table from the tableviewlist
								// The string resource id is used as the request code, so
								// onActivityResult can tell the idle-RPM table apart.
								startActivityForResult(myIntent2, R.string.table_idlerpm); // Launches the popup table screen
							} else {
								Intent myIntent2 = new Intent(MultiTablesList.this, Table.class);
								myIntent2.putExtra("MAP_STRING_ID_PARAM", Bike.getInstance().getBikeMaps().getTableParams(i).getTitle());
								myIntent2.putExtra("slotmaps", String.valueOf(i)); //load specific table from the tableviewlist
								myIntent2.putExtra("IS_TABLE_NAME_TWOCOLUMN_VERTICAL_PARAM", false);
								myIntent2.putExtra("SHOWING_SUB_TABLE_PARAM", true);
								// Started without a result, so returning from a plain table
								// triggers no dialog.
								startActivity(myIntent2);
							}
							break;
						} else if (titlelist.get(position).equals(getString(Bike.getInstance().getBikeMaps().getTableParams(i).getSubTitle()))) {
							Intent myIntent2 = new Intent(MultiTablesList.this, Table.class);
							myIntent2.putExtra("MAP_STRING_ID_PARAM", Bike.getInstance().getBikeMaps().getTableParams(i).getSubTitle());
							myIntent2.putExtra("slotmaps", String.valueOf(i)); //load specific table from the tableviewlist
							myIntent2.putExtra("IS_TABLE_NAME_TWOCOLUMN_VERTICAL_PARAM", false);
							myIntent2.putExtra("SHOWING_SUB_TABLE_PARAM", true);
							startActivity(myIntent2);
							break;
						} else if (titlelist.get(position).equals(getResources().getString(R.string.camshaft_screen_title))) {
							Intent myIntent2 = new Intent(MultiTablesList.this, CamshaftActivity.class);
							startActivity(myIntent2);
							break;
						}
					}
				} else {
					// Reached when there is no connection and demo mode is off.
					String noBluetoothText = getString(R.string.toast_no_bt);
					new FP3GeneralToast(MultiTablesList.this, R.drawable.icon_bluetooth, noBluetoothText);
				}
			}
		});
	}

	// Called when sub-activity exits
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK from one of the three dial or calibration screens shows the continue
		// dialog.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				new ContinueInfoDialog(this, R.string.dialog_prog_title, R.string.prog_dialog_text, false);
			}
		}
		// popup message for low rpm
		else if (requestCode == R.string.table_idlerpm) {
			if (resultCode == RESULT_OK) {
				// The slot's flag is cleared before the warning is shown, so the warning appears
				// once each time the flag gets set.
				if (Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot()).getIdleBelow900Alert()) {
					Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot()).setIdleBelow900Alert(false);
					new ContinueInfoDialog(this, R.string.warning_rpm_low_title, R.string.warning_rpm_low_dialog, false);
				}
			}
		}
	}

	/**
	 * Returns true when the title equals either intake-valve table title, ignoring case, and false
	 * for any other title.
	 */
	public boolean camshaftScreen(String title) {
		if (title.equalsIgnoreCase(getResources().getString(R.string.table_intake_valve_open))) return true;
		else if (title.equalsIgnoreCase(getResources().getString(R.string.table_intake_valve_cls))) return true;
		else return false;
	}
}
