/*
 * Drives the app from a paired connection through the maintenance menu to the trouble code list,
 * with the StandIns device reporting two codes, then opens each code's row and reads the text
 * shown under it. setUp leaves the list field on the code list once its adapter holds both groups.
 * expand is the only way the tests open a row, and it waits for the child row that the server's
 * answer fills. The tests check the code's title, the fetched text, the request sent and the
 * fallback string for an unknown code.
 */
package com.quarobex.fp3.mainscreen.dtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.mainscreen.maintenance.Maintenance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TroubleCodeDescriptionTest {

	private StandIns standIns;
	private ExpandableListView list;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
		// The raw codes "00131" and "00118" become groups 0 and 1 of the list, and the first test
		// expects group 0 to be titled "P0131".
		standIns.device.setTroubleCodes(0, "00131", "00118");
		MainScreen main = Screens.connect();
		Screens.tapRow(main, main.getString(R.string.maintenance_title));
		Maintenance maintenance = StandIns.next(main, Maintenance.class, 5000);
		Screens.tapRow(maintenance, maintenance.getString(R.string.title_troublecodes));
		TroubleCodes codes = StandIns.next(maintenance, TroubleCodes.class, 5000);
		list = codes.findViewById(android.R.id.list);
		// The adapter is set asynchronously, so the wait is for both groups and not just a
		// non-null adapter; otherwise a test could index a group that isn't there yet.
		StandIns.await("the codes", 10000, () -> list.getExpandableListAdapter() != null
				&& list.getExpandableListAdapter().getGroupCount() == 2);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	/** Taps the code's row; the first tap fetches its description from the server. */
	private String expand(int group) {
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		adapter.getGroupView(group, false, null, list).performClick();
		// The child count stays 0 until the description has arrived, so this wait makes the
		// returned text the fetched one and not an empty row.
		StandIns.await("the description", 10000, () -> adapter.getChildrenCount(group) == 1);
		View child = adapter.getChildView(group, 0, true, null, list);
		return ((TextView) child.findViewById(R.id.childTextView1)).getText().toString();
	}

	@Test
	public void expandingACodeShowsTheServersDescription() {
		assertEquals("P0131", ((ListItems) list.getExpandableListAdapter().getGroup(0)).title);
		assertEquals("The front O2 sensor reads lean. Check its wiring and connector and look for exhaust leaks ahead of it.", expand(0));
		assertTrue(list.isGroupExpanded(0));
		assertTrue(standIns.server.requests().contains("GET /api?method=dtc&code=P0131"));
	}

	@Test
	public void aCodeTheServerDoesNotKnowSaysSo() {
		assertEquals(list.getContext().getString(R.string.no_additional_info), expand(1));
	}
}
