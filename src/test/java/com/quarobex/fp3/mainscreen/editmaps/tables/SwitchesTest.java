/*
 * Opens the Features switches of slot 1 by tapping through the main screen, Edit maps and the
 * table editor. It then presses restore and checks that the app asked the server for this VIN's
 * switch set and applied it to the list. openSwitches does the navigation, with a wait at each
 * step. viewWithText finds a label anywhere in the view tree, and states reads the on/off value of
 * every row in list order.
 */
package com.quarobex.fp3.mainscreen.editmaps.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.mainscreen.editmaps.EditMaps;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.stub.Fp3Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwitchesTest {

	private StandIns standIns;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
		standIns.device.putMap(1, "Street", 0, 0);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	/**
	 * Depth-first search for a TextView whose text equals text exactly. It returns the first match
	 * in child order, or null when none exists.
	 */
	private static View viewWithText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Edit maps, the map in slot B, then the table editor's Features category. */
	private static Switches openSwitches() {
		// Screens.connect yields the MainScreen of the paired device; every later screen is
		// reached from it by StandIns.next.
		MainScreen main = Screens.connect();
		Screens.tapRow(main, main.getString(R.string.main_txt_editmap));
		EditMaps editMaps = StandIns.next(main, EditMaps.class, 5000);
		ListView slots = editMaps.findViewById(android.R.id.list);
		// Row 1 must already be titled "[1] Street", the name given in setUp, so the click lands
		// on slot 1 rather than on a row that is still loading.
		StandIns.await("the slot names", 15000, () -> slots.getAdapter() != null && slots.getAdapter().getCount() > 1
				&& "[1] Street".equals(((ListItems) slots.getAdapter().getItem(1)).title));
		shadowOf(slots).performItemClick(1);
		Table table = StandIns.next(editMaps, Table.class, 60000);
		View root = table.getWindow().getDecorView();
		String features = table.getString(R.string.table_features);
		// Features may sit in the category bar or behind More, so the wait ends as soon as either
		// label appears.
		StandIns.await("the categories", 5000, () -> viewWithText(root, features) != null
				|| viewWithText(root, table.getString(R.string.text_more)) != null);
		// More is tapped only when Features is not yet visible.
		if (viewWithText(root, features) == null) viewWithText(root, table.getString(R.string.text_more)).performClick();
		StandIns.await("the Features category", 5000, () -> viewWithText(root, features) != null);
		viewWithText(root, features).performClick();
		return StandIns.next(table, Switches.class, 5000);
	}

	/**
	 * Reads each row's state field in adapter order, so the list asserted at the end depends on
	 * the rows keeping that order.
	 */
	private static List<Boolean> states(Switches switches) {
		ListAdapter adapter = ((ListView) switches.findViewById(android.R.id.list)).getAdapter();
		List<Boolean> states = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) states.add(((ListItems) adapter.getItem(i)).state);
		return states;
	}

	@Test
	public void restoreSetsTheSwitchesTheServerGivesForThisBike() {
		Switches switches = openSwitches();
		switches.findViewById(R.id.title_right_image).performClick();
		// Restore finishes asynchronously, and the wait polls until slot 1 is marked for saving.
		StandIns.await("the restore", 10000, () -> Slots.getInstance().getSlot(1).getSaveSlot());
		// The request must be a GET to the api.php path whose query ends with
		// method=SystemSwitches and this VIN. Any other parameters may come before them.
		assertTrue(standIns.server.requests().stream().anyMatch(
				r -> r.startsWith("GET /development/Services/api.php?") && r.endsWith("method=SystemSwitches&vin=" + Fp3Device.VIN)));
		// banks 4, 4, 1, 0, 1: compression release, jiffy stand, active intake, active exhaust, EITMS, cruise
		assertEquals(Arrays.asList(true, true, true, false, false, true), states(switches));
	}
}
