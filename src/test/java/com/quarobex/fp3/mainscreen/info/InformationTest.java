/*
 * Starts the app from SystemStatus, which leads to MainScreen once the paired device connects. It
 * then opens Information from the menu and compares its rows with the values the device reports.
 * The rows are collected into a map keyed by title, so the checks do not depend on row order.
 */
package com.quarobex.fp3.mainscreen.info;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.SystemStatus;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.stub.Fp3Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {

	private StandIns standIns;
	private MainScreen main;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
		// setup() takes SystemStatus through create, start and resume. The wait of up to 50000
		// then covers the connection before MainScreen starts.
		SystemStatus status = Robolectric.buildActivity(SystemStatus.class).setup().get();
		main = StandIns.next(status, MainScreen.class, 50000);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	@Test
	public void showsWhatTheFp3AndTheBikeHold() {
		ListView menu = main.getListView();
		for (int i = 0; i < menu.getCount(); i++) {
			// Finds the Information row by its title. performItemClick passes the row's position
			// as both position and id.
			if (((ListItems) menu.getItemAtPosition(i)).title.equals(main.getString(R.string.main_txt_info))) {
				menu.performItemClick(null, i, i);
			}
		}
		Information info = StandIns.next(main, Information.class, 5000);
		ListView list = info.getListView();
		// The wait ends once an adapter is attached, before any rows are read.
		StandIns.await("the information", 10000, () -> list.getAdapter() != null);

		Map<String, String> rows = new HashMap<>();
		for (int i = 0; i < list.getCount(); i++) {
			ListItems row = (ListItems) list.getItemAtPosition(i);
			// If two rows shared a title, only the last desc would be kept.
			rows.put(row.title, row.desc);
		}
		assertEquals(Fp3Device.VIN, rows.get(info.getString(R.string.info_txt_bikevin)));
		// Each value is compared as an exact string, so any change in formatting, such as a prefix
		// added to the version, fails the check.
		assertEquals("942", rows.get(info.getString(R.string.info_txt_ecuversion)));
		assertEquals("CAL942A00017", rows.get(info.getString(R.string.info_txt_ecucalib)));
		assertEquals(info.getString(R.string.pairedmsg), rows.get(info.getString(R.string.info_txt_pairedstate)));
		assertEquals("6.1.3.0", rows.get(info.getString(R.string.info_txt_firmware)));
		assertEquals("1.2.0", rows.get(info.getString(R.string.info_txt_hardware)));
		assertEquals("1.0.0", rows.get(info.getString(R.string.info_txt_bluetooth_version)));
		assertEquals("02:F3:D0:00:00:01", rows.get(info.getString(R.string.info_txt_bt_mac_address)));
		assertEquals("2020", rows.get(info.getString(R.string.info_txt_bikeyear)));
		assertEquals("0.00-0", rows.get(info.getString(R.string.info_txt_last_flashed)));
	}
}
