/*
 * Each test starts with slots 1 and 2 named on the StandIns device, opens Edit maps from a paired
 * connection, and waits until the list shows slot 2's name. rowTitle renders a row through the
 * adapter, and slotMenu opens a row's action mode, which stands in for the user's long-tap and
 * menu choice. The tests then work the dialogs that come up and poll until the change shows both
 * on the device and in the list. Save and flash run through ProcessStatus, where the complete view
 * turning visible marks the end of the work.
 */
package com.quarobex.fp3.mainscreen.editmaps;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ActionMode;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.mainscreen.editmaps.tables.Table;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.SlotMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The maps on the FP3 (MainScreen, Edit maps): the slot list read from the device, and renaming,
 * duplicating, deleting, saving and flashing a slot.
 */
@RunWith(RobolectricTestRunner.class)
public class EditMapsTest {

	private StandIns standIns;
	private MainScreen main;
	private EditMaps editMaps;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
		standIns.device.putMap(1, "Stage 1", 0, 0);
		standIns.device.putMap(2, "Old map", 0, 0);
		main = Screens.connect();
		Screens.tapRow(main, main.getString(R.string.main_txt_editmap));
		editMaps = StandIns.next(main, EditMaps.class, 5000);
		// Slot 2's title carries the name put on the device, so a match means the names have been
		// read, not just the rows drawn.
		StandIns.await("the slot names", 20000, () -> rowTitle(2).equals("[2] Old map"));
	}

	@After
	public void tearDown() {
		editMaps.finish();
		main.finish();
		standIns.stop();
	}

	/**
	 * Builds a fresh row view from the adapter on each call, so it shows the adapter's current
	 * data. The position is the slot number, as the "[n] " prefix shows.
	 */
	private String rowTitle(int position) {
		ListView list = editMaps.getListView();
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.txt)).getText().toString();
	}

	/** Long-taps a slot row and picks an item of the menu that comes up. */
	private void slotMenu(int position, int item) {
		ListView list = editMaps.getListView();
		// The long-click listener is called directly with a row view. mActionMode is read right
		// after, so the listener must open the action mode synchronously.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list), position, position);
		((ActionMode) editMaps.mActionMode).getMenu().performIdentifierAction(item, 0);
	}

	@Test
	public void listsTheSlotsOfTheFp3AndRenamesAMap() {
		assertEquals("[0] Stock Map", rowTitle(0));
		assertEquals("[1] Stage 1", rowTitle(1));
		// An empty slot shows the empty-slot string after its number, not a blank name.
		assertEquals("[3] " + editMaps.getString(R.string.editmap_empty_slot), rowTitle(3));

		slotMenu(1, R.id.menu_item_edit_text);
		Dialog rename = Screens.dialog();
		((EditText) rename.findViewById(R.id.map_name_editbox)).setText("Stage 2");
		rename.findViewById(R.id.editmap_name_apply).performClick();

		// The rename is checked on the device first and then in the list, each with its own wait.
		StandIns.await("the new name on the FP3", 20000, () -> standIns.device.slotName(1).equals("Stage 2"));
		StandIns.await("the new name in the list", 5000, () -> rowTitle(1).equals("[1] Stage 2"));
	}

	@Test
	public void duplicatesAMapOverAnother() {
		slotMenu(2, R.id.menu_item_copy_text);
		Dialog from = Screens.dialog();
		Screens.click((ListView) from.findViewById(android.R.id.list), 1); // [1] Stage 1

		String copyOf = editMaps.getString(R.string.editmap_copy_of, 1);
		// The copy must put slot 1's name, a NUL, the copy-of text for slot 1 and another NUL at
		// the start of sector 95 of slot 2. The list row still shows only the first name.
		StandIns.await("the copy on the FP3", 20000, () -> new String(standIns.device.sector(2, 95)).startsWith("Stage 1\0" + copyOf + "\0"));
		StandIns.await("the copy in the list", 5000, () -> rowTitle(2).equals("[2] Stage 1"));
	}

	@Test
	public void deletesAMap() {
		slotMenu(2, R.id.menu_item_delete_map);
		Screens.dialog().findViewById(R.id.deletemap_accept).performClick();

		// An emptied slot has an empty name on the device, and the list shows the empty-slot
		// string for it.
		StandIns.await("the slot emptied on the FP3", 20000, () -> standIns.device.slotName(2).isEmpty());
		StandIns.await("the empty slot in the list", 20000,
				() -> rowTitle(2).equals("[2] " + editMaps.getString(R.string.editmap_empty_slot)));
	}

	@Test
	public void savesAMapChangedInTheTableEditorIntoItsSlot() {
		// Slot 1's front VE table: one row set to 80.5 through its row header, then Back
		Screens.click(editMaps.getListView(), 1);
		Table table = StandIns.next(editMaps, Table.class, 30000);
		Screens.openTable(table, table.getString(R.string.table_frontve));
		int ve = Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_frontve);
		// The label of the third y-axis point is the header of row 2. Touching it opens the
		// row-value dialog, whose apply sets every cell of that row.
		String row = Bike.getInstance().getBikeMaps().getTableParams(ve).getYaxisPoints()[2];
		Screens.touch(Screens.rowHeader(table, row));
		Dialog rowValue = Screens.dialog();
		((EditText) rowValue.findViewById(R.id.percent)).setText("80.5");
		rowValue.findViewById(R.id.add_small).performClick(); // Apply
		table.onBackPressed();
		Screens.backTo(editMaps);
		// Back in the list, slot 1 carries the pending-save note, which the save below then acts
		// on.
		assertEquals(editMaps.getString(R.string.editmaps_savemap_pending),
				((TextView) editMaps.getListView().getAdapter().getView(1, null, editMaps.getListView()).findViewById(R.id.note)).getText().toString());

		slotMenu(1, R.id.menu_item_save_text);
		ProcessStatus process = StandIns.next(editMaps, ProcessStatus.class, 5000);
		Screens.dialog().findViewById(R.id.savemap_accept).performClick();

		StandIns.await("the saved map", 60000, () -> process.findViewById(R.id.process_complete).getVisibility() == View.VISIBLE);
		SlotMap onFp3 = Screens.slotOnFp3(standIns.device, 1);
		// getValues().length is used as the column count. Every column of row 2 must read back
		// from the device as 80.5.
		for (int column = 0; column < onFp3.getGridmap(ve).getValues().length; column++) {
			assertEquals(80.5, onFp3.getGridmap(ve).getData(2, column), 0.001);
		}
		// Saving writes the map but leaves the device's active slot at 0, unlike the flash in the
		// next test.
		assertEquals(0, standIns.device.activeSlot());
		process.finish();
	}

	@Test
	public void flashesASlotAndWaitsForTheEcuToRestart() {
		// With a 3 second restart delay, the flash only completes after the ECU is back, and the
		// 60 second wait allows for that.
		standIns.device.setRestartDelay(3000);
		slotMenu(1, R.id.menu_item_flash_text);
		ProcessStatus process = StandIns.next(editMaps, ProcessStatus.class, 5000);
		Screens.dialog().findViewById(R.id.warning_accept).performClick();

		StandIns.await("the flash and the ECU back after its reset", 60000,
				() -> process.findViewById(R.id.process_complete).getVisibility() == View.VISIBLE);
		assertEquals(1, standIns.device.activeSlot());
		process.finish();
	}
}
