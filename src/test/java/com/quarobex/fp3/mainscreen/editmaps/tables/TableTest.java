/*
 * Covers the table editor reached from Edit maps or from map optimization, using the StandIns
 * device with a map put in slot 1. Most tests go through tapSlot or openSlot, which keep main and
 * editMaps in fields so tearDown can finish them. Edits are read back through Slots, the in-memory
 * model, and after a flash through Screens.slotOnFp3, which reads the map from the device. cell
 * returns the TextView drawn for one grid cell, so each redraw wait compares that text with the
 * expected value.
 */
package com.quarobex.fp3.mainscreen.editmaps.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.mainscreen.editmaps.EditMaps;
import com.quarobex.fp3.mainscreen.editmaps.speedometerCalibration.SpeedCalActivity;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/**
 * The table editor on a slot of the FP3: its categories and tables, cell and block edits sent to
 * the FP3, dealer maps the customer may only view or not view at all, the simplified tables of
 * map optimization, and the speedometer calibration against the GPS.
 */
@RunWith(RobolectricTestRunner.class)
public class TableTest {

	private StandIns standIns;
	private MainScreen main;
	private EditMaps editMaps;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
		standIns.device.putMap(1, "Stage 1", 0, 0);
	}

	@After
	public void tearDown() {
		// Activities opened by a test are finished before StandIns stops. The fields stay null in
		// tests that never open them.
		if (editMaps != null) editMaps.finish();
		if (main != null) main.finish();
		standIns.stop();
	}

	/** MainScreen, Edit maps, then a tap on the slot. */
	private void tapSlot(int slot) {
		// Assigns the main and editMaps fields as it goes, which tearDown relies on to finish
		// them.
		main = Screens.connect();
		Screens.tapRow(main, main.getString(R.string.main_txt_editmap));
		editMaps = StandIns.next(main, EditMaps.class, 5000);
		// Waits until the slot is no longer flagged empty, so the click hits a row that has been
		// read.
		StandIns.await("the slot names", 20000, () -> !Slots.getInstance().getSlot(slot).getEmptySlot());
		Screens.click(editMaps.getListView(), slot);
	}

	private Table openSlot(int slot) {
		tapSlot(slot);
		return StandIns.next(editMaps, Table.class, 30000);
	}

	private static int tableIndex(int title) {
		// Gives the position of the visible table with this title, which is the index getGridmap
		// expects. It depends on which tables the current layout shows.
		return Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(title);
	}

	private static TextView cell(int slot, int table, int row, int column) {
		// getLayout(row, column) is the view of one cell, and its text1 holds the formatted value,
		// such as "60.0".
		return Slots.getInstance().getSlot(slot).getGridmap(table).getLayout(row, column).findViewById(android.R.id.text1);
	}

	@Test
	public void changesACellOfASlotAndFlashesItToTheBike() {
		Table table = openSlot(1);
		assertNotNull(Screens.find(table.findViewById(R.id.bottom_nav_category_view), table.getString(R.string.cat_air_and_fuel)));
		assertNotNull(Screens.find(table.findViewById(R.id.top_navigation), table.getString(R.string.table_rearve)));
		Screens.openTable(table, table.getString(R.string.table_frontve));
		int ve = tableIndex(R.string.table_frontve);
		// The +10 step is capped at 127.5: a cell at 120.0 expects 127.5, not 130.0, while one at
		// 50.0 expects 60.0.
		double expected = Math.min(Slots.getInstance().getSlot(1).getGridmap(ve).getData(3, 2) + 10, 127.5);

		cell(1, ve, 3, 2).performClick();
		Dialog change = Screens.dialog();
		change.findViewById(R.id.add_large).performClick(); // +10
		change.findViewById(R.id.tablecell_done).performClick();
		// String.format with Locale.US always uses a dot, giving "60.0" and not "60,0", so the
		// wait compares against the cell's dotted text.
		StandIns.await("the cell redrawn", 5000,
				() -> cell(1, ve, 3, 2).getText().toString().equals(String.format(Locale.US, "%.1f", expected)));

		table.findViewById(R.id.fab).performClick();
		ProcessStatus process = StandIns.next(table, ProcessStatus.class, 5000);
		Screens.dialog().findViewById(R.id.warning_accept).performClick();
		// The wait covers both the write and the ECU reset; process_complete becomes visible only
		// at the end.
		StandIns.await("the flash and the ECU reset", 60000,
				() -> process.findViewById(R.id.process_complete).getVisibility() == View.VISIBLE);
		// Reads slot 1 back from the device rather than the model, so the value proven is the one
		// that was flashed.
		assertEquals(expected, Screens.slotOnFp3(standIns.device, 1).getGridmap(ve).getData(3, 2), 0.001);
		assertEquals(1, standIns.device.activeSlot());
		process.finish();
		table.finish();
	}

	@Test
	public void setsABlockOfCellsToOneValue() {
		Table table = openSlot(1);
		Screens.openTable(table, table.getString(R.string.table_frontve));
		int ve = tableIndex(R.string.table_frontve);
		SlotMap.MapTable grid = Slots.getInstance().getSlot(1).getGridmap(ve);
		double outside = grid.getData(5, 1);

		// Two long clicks mark opposite corners, (2, 1) and (4, 3), which selects the 3 × 3 block
		// of rows 2 to 4 and columns 1 to 3.
		cell(1, ve, 2, 1).performLongClick();
		cell(1, ve, 4, 3).performLongClick();
		Dialog block = Screens.dialog();
		((EditText) block.findViewById(R.id.percent)).setText("60");
		// Done with 60 sets every cell of the block to 60.0, which the loop checks cell by cell.
		block.findViewById(R.id.tablecell_done).performClick(); // "="

		for (int row = 2; row <= 4; row++) {
			for (int column = 1; column <= 3; column++) assertEquals(60.0, grid.getData(row, column), 0.001);
		}
		// Row 5 lies just outside the block, so it must keep the value read before the edit.
		assertEquals(outside, grid.getData(5, 1), 0.001);
		StandIns.await("the block redrawn", 5000, () -> cell(1, ve, 3, 2).getText().toString().equals("60.0"));
		assertTrue(Slots.getInstance().getSlot(1).getSaveSlot());
		table.finish();
	}

	@Test
	public void badInputUndoAndLimitsKeepToTheTableShown() {
		Table table = openSlot(1);
		Screens.openTable(table, table.getString(R.string.table_frontve));
		int front = tableIndex(R.string.table_frontve);
		int rear = tableIndex(R.string.table_rearve);
		SlotMap.MapTable frontGrid = Slots.getInstance().getSlot(1).getGridmap(front);
		double frontBefore = frontGrid.getData(2, 0);

		// a lone sign typed into a row header's value is refused and the dialog stays open; a number
		// is applied
		Screens.touch(Screens.rowHeader(table, Bike.getInstance().getBikeMaps().getTableParams(front).getYaxisPoints()[2]));
		// The header touched is the front table's third Y-axis point, which is row 2, the row
		// frontBefore was read from.
		Dialog rowValue = Screens.dialog();
		EditText value = rowValue.findViewById(R.id.percent);
		value.setText("-");
		// Applying a lone "-" must leave the dialog open and row 2 unchanged.
		rowValue.findViewById(R.id.add_small).performClick(); // Apply
		assertTrue(rowValue.isShowing());
		assertEquals(frontBefore, frontGrid.getData(2, 0), 0.001);
		value.setText("80.5");
		rowValue.findViewById(R.id.add_small).performClick();

		// undo, pressed until nothing is left to undo on the rear table, leaves the rear table as it
		// was
		table.finishActivity(null); // the title's back arrow: the list of tables
		// rearBefore is read only after the front edit, so undo on the rear table must leave that
		// value unchanged.
		Screens.openTable(table, table.getString(R.string.table_rearve));
		double rearBefore = Slots.getInstance().getSlot(1).getGridmap(rear).getData(2, 0);
		// Undo is pressed twice on the rear table, which has no edits of its own in this test. Row
		// 2, column 0 must stay as read.
		table.findViewById(R.id.undo_button_id).performClick();
		table.findViewById(R.id.undo_button_id).performClick();
		assertEquals(rearBefore, Slots.getInstance().getSlot(1).getGridmap(rear).getData(2, 0), 0.001);

		// a table keeps its own limits after another table is fetched
		Slots.getInstance().getSlot(1).getGridmap(tableIndex(R.string.table_revlimit));
		// Fetching the rev limit grid must not replace frontGrid's limits, so its max still equals
		// the front table's params.
		assertEquals(Bike.getInstance().getBikeMaps().getTableParams(front).getMax(), frontGrid.getMax(), 0.001);

		// Back from a table goes to the list of tables, not out of the editor
		table.onBackPressed();
		// After back, the activity is not finishing; it stays open and shows the list of tables.
		assertFalse(table.isFinishing());
		table.finish();
	}

	@Test
	public void aDealersViewOnlyMapOpensButRefusesAnEdit() {
		// Slot 2 lacks the view bit, so tapping it must show the refusal and start no Table.
		standIns.device.putMap(2, "Stage 2", 0x001234, 0); // a dealer's map, no access bits
		standIns.device.putMap(1, "Stage 1", 0x001234, 0x08); // a dealer's map, view bit only
		tapSlot(2);
		StandIns.await("the refusal", 10000, () -> Screens.find(Screens.dialog().getWindow().getDecorView(),
				editMaps.getString(R.string.no_permission_to_view)) != null);
		// A null next started activity proves that no editor was launched for slot 2.
		assertNull(shadowOf(editMaps).getNextStartedActivity());
		Screens.dialog().dismiss();

		// Slot 1 has the view bit, so the editor opens, but a tap on a cell gives the no-edit
		// dialog.
		Screens.click(editMaps.getListView(), 1);
		Table table = StandIns.next(editMaps, Table.class, 30000);
		Screens.openTable(table, table.getString(R.string.table_frontve));
		cell(1, tableIndex(R.string.table_frontve), 3, 2).performClick();
		assertNotNull(Screens.find(Screens.dialog().getWindow().getDecorView(), table.getString(R.string.no_permission_to_edit)));
		table.finish();
	}

	@Test
	public void mapOptimizationShowsTheSimplifiedTablesOfTheActiveMap() {
		// Makes slot 1 the running map; getSelectedSlot below confirms that map optimization
		// opened slot 1.
		standIns.device.runMap(1);
		main = Screens.connect();
		Screens.tapRow(main, main.getString(R.string.main_txt_map_optimization));
		Table table = StandIns.next(main, Table.class, 30000);

		assertEquals(1, Slots.getInstance().getSelectedSlot());
		View names = table.findViewById(R.id.top_navigation);
		assertNotNull(Screens.find(names, table.getString(R.string.table_idlerpm)));
		assertNotNull(Screens.find(names, table.getString(R.string.table_revlimit)));
		// The simplified list includes idle rpm and rev limit but leaves out front VE.
		assertNull(Screens.find(names, table.getString(R.string.table_frontve)));
		table.finish();
	}

	@Test
	public void calibratesTheSpeedometerAgainstTheGpsSpeed() {
		standIns.device.setEcuVersion(621); // the layout with the speedometer calibration table
		standIns.device.setSpeed(97); // 60.3 mph reported by the bike
		LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// The GPS provider is enabled before the editor opens, so the calibration screen can
		// receive the simulated fix.
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Table table = openSlot(1);
		Screens.clickText(table.findViewById(R.id.bottom_nav_category_view), table.getString(R.string.cat_general));
		Screens.clickText(table.findViewById(R.id.top_navigation), table.getString(R.string.table_speedometer_calibration_title));
		SpeedCalActivity speedCal = StandIns.next(table, SpeedCalActivity.class, 5000);
		int calibration = tableIndex(R.string.table_speedometer_calibration_title);
		double before = Slots.getInstance().getSlot(1).getGridmap(calibration).getData(1, 0);

		Button calibrate = speedCal.findViewById(R.id.calibrate_button_id);
		calibrate.performClick();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		// Location speed is in m/s: 65 / 2.236936 ≈ 29.06 m/s, which is 65 mph.
		fix.setSpeed(65f / 2.236936f); // 65 mph
		fix.setTime(System.currentTimeMillis());
		// Both timestamps are set to now, so the fix carries current wall-clock and elapsed times.
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(gps).simulateLocation(fix);
		StandIns.await("the calibration", 30000,
				() -> calibrate.getText().toString().equals(speedCal.getString(R.string.complete)));

		// The first dialog applies the percentage change; the second only needs accepting before
		// the screen finishes.
		Screens.dialog().findViewById(R.id.dialog_save_accept).performClick(); // apply -7.3 %
		Screens.dialog().findViewById(R.id.table_info_accept).performClick();
		assertTrue(speedCal.isFinishing());
		// The result is truncated to int. A before of 1000 gives (int)(1000 - 73) = 927, and a
		// before of 123 gives (int)(123 - 8.979) = 114.
		assertEquals((int) (before - 7.3 * before / 100),
				Slots.getInstance().getSlot(1).getGridmap(calibration).getData(1, 0), 0.001);
		table.finish();
	}
}
