package com.quarobex.fp3.mainscreen.maplookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapLookupTest {

	private StandIns standIns;
	private MainScreen main;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
		main = Screens.connect();
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	/** Map search → the server's maps for this bike → maker, exhaust, baffle, engine → the one map → its preview. */
	@Test
	public void filtersTheServersMapsAndPreviewsOne() {
		MapLookup lookup = search(main);
		TextView count = lookup.findViewById(R.id.articleListHeaderTextView_count);
		pick(lookup, 0, "Ridgeline");
		StandIns.await("the maker's maps", 20000, () -> "2".equals(count.getText().toString()));
		pick(lookup, 1, "Dual Slip-Ons");
		StandIns.await("the exhaust's map", 20000, () -> "1".equals(count.getText().toString()));
		List<String> requests = standIns.server.requests();
		String last = requests.get(requests.size() - 1);
		assertTrue(last, last.contains("eManufacturer=Ridgeline") && last.contains("eName=Dual%20Slip-Ons")
				&& last.contains("eBaffleType=Quiet") && last.contains("eSize=114"));

		Dialog preview = preview(lookup, "RL 114 Slip-On");
		String text = ((TextView) preview.findViewById(R.id.text_preview)).getText().toString();
		assertTrue(text, text.startsWith("Stock air cleaner, stock cams.") && text.contains("Map Id: RL114SQ01"));
		assertTrue(((ImageView) preview.findViewById(R.id.webview)).getDrawable() instanceof BitmapDrawable);
	}

	/** The dealers' maps chosen, the screen left and come back to: its title still names the server that it searches. */
	@Test
	public void theChosenServerIsStillNamedWhenTheSearchComesBack() {
		MapLookup lookup = search(main);
		TextView count = lookup.findViewById(R.id.articleListHeaderTextView_count);
		lookup.findViewById(R.id.title_right_image2).performClick(); // the dealers' maps
		StandIns.await("the dealers' maps", 20000, () -> "2".equals(count.getText().toString()));
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(lookup);
		ShadowInstrumentation.getInstrumentation().callActivityOnStop(lookup);
		count.setText("");
		Screens.backTo(lookup);
		assertEquals(lookup.getString(R.string.actionbar_dealer_maps), ((TextView) lookup.findViewById(R.id.title)).getText().toString());
		StandIns.await("the dealers' maps again", 20000, () -> "2".equals(count.getText().toString()));
	}

	/** A search that the server does not answer says so, and its wait dialog goes. */
	@Test
	public void aSearchWithNoAnswerClosesItsWaitDialog() {
		MapLookup lookup = search(main);
		TextView count = lookup.findViewById(R.id.articleListHeaderTextView_count);
		standIns.server.stop();
		lookup.findViewById(R.id.title_right_image).performClick(); // search again
		StandIns.await("the failure", 20000, () -> shown(lookup.getString(R.string.maplookup_fail_title)));
		assertFalse(shown(lookup.getString(R.string.dialog_please_wait_header)));
	}

	/** Opens the map search from the main screen and waits for its first result. */
	public static MapLookup search(MainScreen main) {
		main.getListView().performItemClick(null, 0, 0); // map search
		MapLookup lookup = StandIns.next(main, MapLookup.class, 30000);
		TextView count = lookup.findViewById(R.id.articleListHeaderTextView_count);
		// the main server's maps for a 2020 KT with ECU 942: not the CVO map, not the dealers' maps
		StandIns.await("the search", 20000, () -> "3".equals(count.getText().toString()));
		return lookup;
	}

	private static boolean shown(String title) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			TextView t = d.isShowing() ? d.findViewById(R.id.standard_title_dialog) : null;
			if (t != null && t.getText().toString().equals(title)) return true;
		}
		return false;
	}

	/** Taps the map whose title is given in the maps group and waits for its preview. */
	public static Dialog preview(MapLookup lookup, String title) {
		ExpandableListView list = lookup.getExpandableListView();
		StandIns.await("the maps", 20000, () -> list.getExpandableListAdapter().getChildrenCount(4) > 0);
		pick(lookup, 4, title);
		StandIns.await("the preview", 20000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	/** Clicks the child of the group whose text is the value, as the user taps it. */
	private static void pick(MapLookup lookup, int group, String value) {
		ExpandableListView list = lookup.getExpandableListView();
		for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(group); c++) {
			android.view.View row = list.getExpandableListAdapter().getChildView(group, c, false, null, list);
			String text = ((TextView) row.findViewById(R.id.articleContentTextView)).getText().toString();
			if (group == 4 ? text.startsWith(value + " ") : text.equals(value)) {
				row.performClick();
				return;
			}
		}
		throw new AssertionError(value + " is not offered in group " + group);
	}
}
