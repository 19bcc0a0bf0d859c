/*
 * Exercises the dealer tools menu of a signed-in dealer on a paired bike: getting a map from the
 * dealer server, customizing through Edit maps and Auto Tune, uploading the active map and ECU
 * content, and logging out. setUp records a login for dealer 1001 with a fixed token, then follows
 * the user's path through DealerTools from SystemStatus to the main menu and into
 * DealerMainScreen. Server requests and uploads are checked for the dealer's id and token.
 * tearDown closes that path before stopping the stubs, so no Bluetooth link outlives the device
 * stub.
 */
package com.quarobex.fp3.mainscreen.dealer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.mainscreen.autotune.AutoTunePageViewController;
import com.quarobex.fp3.mainscreen.editmaps.EditMaps;
import com.quarobex.fp3.mainscreen.maplookup.MapLookup;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.stub.ServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The dealer tools of a signed-in dealer (Canyon Cycles, dealer 1001 of dealers.json) on a paired bike. */
@RunWith(RobolectricTestRunner.class)
public class DealerMainScreenTest {

	/**
	 * The token recorded at login; the dealer server requests and uploads below are checked for
	 * it.
	 */
	private static final String TOKEN = "tok-canyon-7f3a";

	private StandIns standIns;
	private MainScreen main;
	private DealerMainScreen dealer;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
		// The login is recorded directly, not through LoginActivity, so the Dealer tools row opens
		// DealerMainScreen instead of the sign-in form.
		App.loginSuccess("1001", TOKEN);
		main = DealerTools.mainScreen();
		DealerTools.tapRow(main, R.string.main_dealer_tools);
		dealer = StandIns.next(main, DealerMainScreen.class, 5000);
	}

	@After
	public void tearDown() {
		// Runs before the stubs stop, so SystemStatus and its link are gone before the device stub
		// is.
		DealerTools.close();
		standIns.stop();
	}

	/**
	 * Like the other tests' helper, but it also returns "" when the view at that id is not a
	 * TextView, because instanceof is false for null and other views.
	 */
	private static String dialogText(int id) {
		Dialog d = ShadowDialog.getLatestDialog();
		View v = d == null || !d.isShowing() ? null : d.findViewById(id);
		return v instanceof TextView ? ((TextView) v).getText().toString() : "";
	}

	/** Get a Map: the dealer server's maps, searched with the dealer's token; his own priced map is free to him. */
	@Test
	public void getsHisOwnPricedMapFreeFromTheDealerServer() {
		DealerTools.tapRow(dealer, R.string.dealer_get_a_map);
		MapLookup lookup = StandIns.next(dealer, MapLookup.class, 30000);
		TextView count = lookup.findViewById(R.id.articleListHeaderTextView_count);
		// The search first shows 3 general results; the icon below then switches to the dealer
		// server, which returns 2.
		StandIns.await("the search", 20000, () -> "3".equals(count.getText().toString()));
		lookup.findViewById(R.id.title_right_image2).performClick(); // the dealer server
		StandIns.await("the dealer maps", 20000, () -> "2".equals(count.getText().toString()));
		List<String> requests = standIns.server.requests();
		// The last request must be the dealer map search, and it must carry the dealer's token.
		String search = requests.get(requests.size() - 1);
		assertTrue(search, search.startsWith("GET /dealer/api?method=mapSearch") && search.contains("&token=" + TOKEN));

		ExpandableListView list = lookup.getExpandableListView();
		// Only group 4's children are searched; each child view is built from the adapter and
		// clicked when its title starts with the map's name.
		for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(4); c++) {
			View row = list.getExpandableListAdapter().getChildView(4, c, false, null, list);
			if (((TextView) row.findViewById(R.id.articleContentTextView)).getText().toString().startsWith("Canyon 114 Stg2"))
				row.performClick();
		}
		StandIns.await("the preview", 20000, () -> dialogText(R.id.text_preview).length() > 0);
		// Opening the preview fetched map 2001's details with the token.
		assertTrue(standIns.server.requests().contains("GET /dealer/api?method=getMap&mapid=2001&token=" + TOKEN));
		TextView flash = ShadowDialog.getLatestDialog().findViewById(R.id.saveorflash_flash);
		// The button must not offer buying, because this priced map belongs to the signed-in
		// dealer.
		assertFalse(flash.getText().toString().equals(lookup.getString(R.string.btn_txt_buy_and_flash)));
		flash.performClick();

		ProcessStatus process = StandIns.next(lookup, ProcessStatus.class, 10000);
		ShadowDialog.getLatestDialog().findViewById(R.id.warning_accept).performClick();
		TextView complete = process.findViewById(R.id.process_complete);
		StandIns.await("the flash", 90000, () -> complete.getVisibility() == View.VISIBLE);
		// The map file was downloaded with the token before it was flashed into slot 1.
		assertTrue(standIns.server.requests().contains("GET /dealer/files/maps/map_2001.bin?token=" + TOKEN));
		assertEquals("Canyon 114 Stg2", standIns.device.slotName(1));
	}

	/** Customize a Map → Edit maps opens the slot list for the active slot. */
	@Test
	public void customizeAMapOpensEditMaps() {
		DealerTools.tapRow(dealer, R.string.dealer_customize_a_map);
		CustomizeMapActivity customize = StandIns.next(dealer, CustomizeMapActivity.class, 5000);
		DealerTools.tapRow(customize, R.string.main_txt_editmap);
		StandIns.next(customize, EditMaps.class, 10000);
	}

	/**
	 * Customize a Map → Auto Tune reads slot 0's tables from the FP3, then starts Auto Tune on them (not built here:
	 * its live-data pages size their dial bitmaps from a layout pass, which Robolectric gives no size).
	 */
	@Test
	public void customizeAMapReadsSlotZeroForAutoTune() {
		DealerTools.tapRow(dealer, R.string.dealer_customize_a_map);
		CustomizeMapActivity customize = StandIns.next(dealer, CustomizeMapActivity.class, 5000);
		DealerTools.tapRow(customize, R.string.main_txt_autotune);
		// Auto Tune's screen is only checked as the started intent, after slot 0 has been read,
		// which can take up to 60 s.
		StandIns.await("Auto Tune to start", 60000, () -> shadowOf(customize).peekNextStartedActivity() != null);
		assertEquals(AutoTunePageViewController.class.getName(),
				shadowOf(customize).peekNextStartedActivity().getComponent().getClassName());
		// Slot 0 is selected and table 0 has X-axis points, showing the tables were read before
		// Auto Tune was started.
		assertEquals(0, Slots.getInstance().getSelectedSlot());
		assertNotNull(Bike.getInstance().getBikeMaps().getTableParams(0).getXaxisPoints());
	}

	/** Upload a Map: the active slot's map is read from the FP3 and added to the dealer's maps on the dealer server. */
	@Test
	public void uploadsTheActiveMapToTheDealerServer() {
		DealerTools.tapRow(dealer, R.string.dealer_upload_a_map);
		// The upload reads the slot and then posts it, so the test waits up to 60 s for the
		// success dialog.
		StandIns.await("the upload", 60000, () -> dialogText(R.id.standard_title_dialog)
				.equals(dealer.getString(R.string.dialog_title_upload_success)));
		ServerStub.Upload upload = standIns.server.uploads().get(0);
		assertEquals("addMap", upload.fields.get("method"));
		assertEquals("1001", upload.fields.get("dealerID"));
		assertEquals(TOKEN, upload.fields.get("token"));
		// The upload is cut into 256-byte sectors and compared with slot 0's 96 sectors;
		// System.arraycopy throws if the data is shorter than 96 × 256 = 24576 bytes.
		for (int s = 0; s < 96; s++) {
			byte[] sector = new byte[256];
			System.arraycopy(upload.data, s * 256, sector, 0, 256);
			assertArrayEquals(standIns.device.sector(0, s), sector);
		}
		// The success dialog's info text ends with the map id the server gave the uploaded map.
		assertTrue(dialogText(R.id.table_info_dialog).endsWith(upload.mapId));
	}

	/** Upload ECU Content links the bike first, which the key server stand-in refuses: the app says so, nothing is sent. */
	@Test
	public void uploadEcuContentStopsAtTheRefusedSecurityKey() {
		DealerTools.tapRow(dealer, R.string.uploadECUContentTitle);
		StandIns.await("the refusal", 30000, () -> dialogText(R.id.standard_title_dialog).equals(dealer.getString(R.string.seedkey_error)));
		assertTrue(dialogText(R.id.error_desc).contains("refused"));
		assertTrue(standIns.server.uploads().isEmpty());
	}

	/** Log Out forgets the login, and Dealer tools asks for the sign-in again. */
	@Test
	public void logOutForgetsTheLogin() {
		DealerTools.tapRow(dealer, R.string.log_out_title);
		// Logging out takes effect on the tap itself, so these checks need no wait.
		assertFalse(App.isLoggedIn());
		assertTrue(dealer.isFinishing());
		// The same main menu row now leads to LoginActivity, since the login was forgotten.
		DealerTools.tapRow(main, R.string.main_dealer_tools);
		StandIns.next(main, LoginActivity.class, 5000);
	}
}
