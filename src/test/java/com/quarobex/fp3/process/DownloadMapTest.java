/*
 * Takes a map from the map search preview into the device. A preview button starts ProcessStatus
 * and the warning is accepted. The outcome is then read from the device's slots, active slot and
 * pairing, and from the screens. The first test pairs the device before connecting. The second
 * leaves it unpaired, so the process ends at the seed-key refusal. Both reach the preview through
 * MapLookupTest.preview, so both depend on its group layout and the server's maps.
 */
package com.quarobex.fp3.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.mainscreen.editmaps.EditMaps;
import com.quarobex.fp3.mainscreen.maplookup.MapLookup;
import com.quarobex.fp3.mainscreen.maplookup.MapLookupTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadMapTest {

	private StandIns standIns;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		// A flash resets the ECU; 200 ms instead of the default 2000 keeps the reconnection inside
		// the flash wait.
		standIns.device.setRestartDelay(200);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	/** A free map, flashed from its preview: written to the first empty slot, run, and listed among the slots. */
	@Test
	public void flashesAFreeMapIntoAnEmptySlot() {
		// Pairs here rather than in setUp, since the other test needs an unpaired device.
		standIns.device.setPaired(true);
		MainScreen main = Screens.connect();
		main.getListView().performItemClick(null, 0, 0); // map search
		MapLookup lookup = StandIns.next(main, MapLookup.class, 30000);
		MapLookupTest.preview(lookup, "RL 114 Slip-On").findViewById(R.id.saveorflash_flash).performClick();

		ProcessStatus process = StandIns.next(lookup, ProcessStatus.class, 10000);
		// Nothing is written until the warning is accepted.
		accept();
		TextView complete = process.findViewById(R.id.process_complete);
		StandIns.await("the flash", 90000, () -> complete.getVisibility() == View.VISIBLE);
		// A new device holds a map only in slot 0, so slot 1 is the first empty one, and the flash
		// makes it active.
		assertEquals("RL 114 Slip-On", standIns.device.slotName(1));
		assertEquals(1, standIns.device.activeSlot());

		main.getListView().performItemClick(null, 1, 1); // edit maps
		EditMaps slots = StandIns.next(main, EditMaps.class, 10000);
		ListView list = slots.getListView();
		// Item 1 must read "[1] " followed by the map's name; the wait covers the list loading.
		StandIns.await("the slot list", 20000, () -> ((ListItems) list.getAdapter().getItem(1)).title.equals("[1] RL 114 Slip-On"));
	}

	/** Not paired yet: the map downloads, but linking stops at the refused seed key with the app's message. */
	@Test
	public void anUnpairedBikeStopsAtTheRefusedSeedKey() {
		MainScreen main = Screens.connect();
		main.getListView().performItemClick(null, 0, 0); // map lookup
		MapLookup lookup = StandIns.next(main, MapLookup.class, 30000);
		MapLookupTest.preview(lookup, "RL 114 Slip-On").findViewById(R.id.maplookup_getmap).performClick();

		ProcessStatus process = StandIns.next(lookup, ProcessStatus.class, 10000);
		accept();
		// The process screen shows the refusal as a dialog titled with the seed-key error.
		StandIns.await("the refusal", 30000, () -> dialogTitle(process).equals(process.getString(R.string.seedkey_error)));
		String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.error_desc)).getText().toString();
		assertTrue(text, text.contains("refused"));
		assertFalse(standIns.device.paired());
		// "" means slot 1's name sector still starts with zero, so no map was written.
		assertEquals("", standIns.device.slotName(1));
	}

	/** Presses accept on the warning that comes before a map is written. */
	private static void accept() {
		// Waits for a dialog holding the accept button, not just any dialog.
		StandIns.await("the warning", 10000, () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.warning_accept) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.warning_accept).performClick();
	}

	private static String dialogTitle(ProcessStatus process) {
		Dialog d = ShadowDialog.getLatestDialog();
		TextView title = d == null ? null : d.findViewById(R.id.standard_title_dialog);
		// When d is null, title is null too, and || stops before d.isShowing(). No dialog, no
		// title view or a hidden dialog all give "".
		return title == null || !d.isShowing() ? "" : title.getText().toString();
	}
}
