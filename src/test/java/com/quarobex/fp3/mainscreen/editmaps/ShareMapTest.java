/*
 * Two map-sharing flows against the StandIns device and server: sharing a slot by email, and
 * opening the app from a share link so that the map is downloaded and flashed into a slot. Both go
 * from a connected MainScreen through the support screens. pickInLatestDialog stands in for taps
 * on list dialogs, and waits on started intents and on the process view mark each step. The short
 * restart delay lets a flash finish quickly.
 */
package com.quarobex.fp3.mainscreen.editmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.SplashScreen;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.mainscreen.csr.CustomerSupport;
import com.quarobex.fp3.mainscreen.csr.CustomerSupportSelectionActivity;
import com.quarobex.fp3.process.ProcessStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShareMapTest {

	private StandIns standIns;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
		standIns.device.setRestartDelay(200);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	/** Edit maps → share by email → a dealer's map with the share bit picked → uploaded → an email with the link to the map id the server gave it. */
	@Test
	public void sharesAMapByEmailWithItsLink() {
		standIns.device.putMap(1, "Stage 1", 0x001234, 0x20);
		MainScreen main = Screens.connect();
		main.getListView().performItemClick(null, 1, 1); // edit maps
		EditMaps slots = StandIns.next(main, EditMaps.class, 10000);
		// slot0Title strips the "[0] " prefix, so a non-empty result means slot 0's name has been
		// read.
		StandIns.await("the slot list", 20000, () -> !slot0Title(slots).isEmpty());
		slots.findViewById(R.id.title_right_image).performClick(); // share
		pickInLatestDialog(0); // by email
		pickInLatestDialog(1); // the map in slot 1

		CustomerSupport support = StandIns.next(slots, CustomerSupport.class, 20000);
		StandIns.await("the mail", 30000, () -> shadowOf(support).peekNextStartedActivity() != null);
		// The mail is not the started intent itself but the one carried inside it as EXTRA_INTENT.
		Intent mail = shadowOf(support).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The map id is whatever the server gave the first upload, so the subject and body are
		// checked against that and not a fixed number.
		String mapId = standIns.server.uploads().get(0).mapId;
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("Share Map " + mapId, mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
		assertTrue(body, body.contains("http://maps.example/?mapid=" + mapId));
	}

	/** A share link opens the app: once linked to the bike, the support screen downloads the map into an empty slot. */
	@Test
	public void aShareLinkDownloadsTheMapIntoASlot() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.example/?mapid=1001"))).setup().get();
		// The splash moves on after a delay. Idling the main looper for 1.5 seconds of test time
		// lets it start the next activity, which is handed to Screens.connect with the link's
		// intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the splash
		MainScreen main = Screens.connect(shadowOf(splash).getNextStartedActivity());

		CustomerSupportSelectionActivity selection = StandIns.next(main, CustomerSupportSelectionActivity.class, 10000);
		selection.findViewById(R.id.csr_selection_vh).performClick();
		CustomerSupport support = StandIns.next(selection, CustomerSupport.class, 10000);
		// The download runs in ProcessStatus, which shows a warning dialog. Accepting the warning
		// starts the flash.
		ProcessStatus process = StandIns.next(support, ProcessStatus.class, 60000);
		StandIns.await("the warning", 10000, () -> ShadowDialog.getLatestDialog().findViewById(R.id.warning_accept) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.warning_accept).performClick();
		TextView complete = process.findViewById(R.id.process_complete);
		StandIns.await("the flash", 90000, () -> complete.getVisibility() == View.VISIBLE);
		// The downloaded map's name must end up in slot 1.
		assertEquals("RL 114 Slip-On", standIns.device.slotName(1));
		// The server must have been asked for map 1001 through the shareMap method.
		assertTrue(standIns.server.requests().stream().anyMatch(r -> r.contains("method=shareMap&mapid=1001")));
	}

	private static String slot0Title(EditMaps slots) {
		return ((com.quarobex.fp3.adapters.ListItems) slots.getListView().getAdapter().getItem(0)).title.replace("[0] ", "");
	}

	private static void pickInLatestDialog(int position) {
		// The dialog must be showing and hold a list, so a pick never lands on a dialog that is
		// closed or has no list.
		StandIns.await("a list dialog", 20000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(android.R.id.list) != null);
		Dialog d = ShadowDialog.getLatestDialog();
		ListView list = d.findViewById(android.R.id.list);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}
}
