/*
 * Tests the Maintenance screen against the StandIns device. Trouble codes set on the device are
 * read and cleared through TroubleCodes, and SvcOdometer trips are renamed and reset, with the
 * results read back from the device. codes() joins the titles of the expandable list's groups with
 * spaces, so each code check is a single string comparison, and trip() reads one row of the
 * odometer list. Each test connects or opens the demo main screen, then reaches its sub-screen
 * through openMaintenance, troubleCodes or serviceOdometer.
 */
package com.quarobex.fp3.mainscreen.maintenance;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.mainscreen.dtc.TroubleCodes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Maintenance: the bike's trouble codes read from the FP3 and cleared, and the service odometer's
 * trips (renamed, reset) kept on the FP3; both also in demo mode.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

	private static final long ODOMETER = 12345678; // the stand-in's odometer (m) when its trips began

	private StandIns standIns;
	private MainScreen main;
	private Maintenance maintenance;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
	}

	@After
	public void tearDown() {
		if (maintenance != null) maintenance.finish();
		if (main != null) main.finish();
		standIns.stop();
	}

	private void openMaintenance() {
		Screens.tapRow(main, main.getString(R.string.maintenance_title));
		maintenance = StandIns.next(main, Maintenance.class, 5000);
	}

	private TroubleCodes troubleCodes() {
		Screens.tapRow(maintenance, maintenance.getString(R.string.title_troublecodes));
		return StandIns.next(maintenance, TroubleCodes.class, 5000);
	}

	private static String codes(TroubleCodes screen) {
		ExpandableListAdapter adapter = ((ExpandableListView) screen.findViewById(android.R.id.list)).getExpandableListAdapter();
		StringBuilder codes = new StringBuilder();
		// A null adapter yields an empty string, so an await keeps polling until the list is
		// filled.
		for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
			codes.append(codes.length() == 0 ? "" : " ").append(((ListItems) adapter.getGroup(i)).title);
		}
		return codes.toString();
	}

	private SvcOdometer serviceOdometer() {
		Screens.tapRow(maintenance, maintenance.getString(R.string.service_odometer));
		return StandIns.next(maintenance, SvcOdometer.class, 5000);
	}

	private static ListItems trip(SvcOdometer screen, int row) {
		return (ListItems) screen.getListView().getAdapter().getItem(row);
	}

	@Test
	public void readsTheTroubleCodesFromTheFp3AndClearsThem() {
		// The list shows these codes in the order they were set, with bank 0's entries as P codes
		// and bank 2's entry as a U code.
		standIns.device.setTroubleCodes(0, "00118", "00122");
		standIns.device.setTroubleCodes(2, "30100");
		main = Screens.connect();
		openMaintenance();
		TroubleCodes codes = troubleCodes();
		// Up to 20000 is allowed for the codes to be read from the device and listed.
		StandIns.await("the codes", 20000, () -> codes(codes).equals("P0118 P0122 U0100"));
		ExpandableListAdapter adapter = ((ExpandableListView) codes.findViewById(android.R.id.list)).getExpandableListAdapter();
		assertEquals("Engine temperature sensor circuit high input", ((ListItems) adapter.getGroup(0)).desc);

		codes.findViewById(R.id.listview_button).performClick(); // Clear codes
		String none = codes.getString(R.string.dtc_no_codes);
		// The wait needs both the no-codes text and no dialog showing, so it ends only after the
		// clear and the re-read are done.
		StandIns.await("the codes cleared and read again", 20000, () -> codes(codes).equals(none) && !Screens.dialog().isShowing());
		codes.finish();
	}

	@Test
	public void aBikeWithNoCodesShowsNone() {
		main = Screens.connect();
		openMaintenance();
		TroubleCodes codes = troubleCodes();
		// The read is over once its dialog closes; with no codes set, the list shows the
		// dtc_no_codes text.
		StandIns.await("the read", 20000, () -> !Screens.dialog().isShowing());
		assertEquals(codes.getString(R.string.dtc_no_codes), codes(codes));
		codes.finish();
	}

	@Test
	public void renamesATripAndResetsAnotherOnTheFp3() {
		standIns.device.setOdometer(ODOMETER + 16094); // 10 miles ridden since the trips began
		main = Screens.connect();
		openMaintenance();
		SvcOdometer odometer = serviceOdometer();
		StandIns.await("the trips", 20000, () -> odometer.getListView().getAdapter() != null);
		ListAdapter trips = odometer.getListView().getAdapter();
		// Five trip rows are listed, and row 0 is titled "Available" until it is named.
		assertEquals(5, trips.getCount());
		assertEquals("Available", trip(odometer, 0).title);
		// 16094 m past the trip start reads "10.0  Miles", with two spaces before the unit.
		assertEquals("10.0  Miles", trip(odometer, 0).desc);

		// List row 0 is trip 1 on the device and row 1 is trip 2, so the rename is checked with
		// tripName(1) and the reset with tripStart(2).
		Screens.click(odometer.getListView(), 0);
		Dialog name = Screens.dialog();
		((EditText) name.findViewById(R.id.percent)).setText("Oil change");
		name.findViewById(R.id.tablecell_done).performClick();
		StandIns.await("the name on the FP3", 20000, () -> standIns.device.tripName(1).equals("Oil change"));
		StandIns.await("the name in the list", 5000, () -> trip(odometer, 0).title.equals("Oil change"));
		// Renaming leaves trip 1's start at ODOMETER, so the rename does not reset its distance.
		assertEquals(ODOMETER, standIns.device.tripStart(1));

		Screens.click(odometer.getListView(), 1);
		Screens.dialog().findViewById(R.id.add_large).performClick(); // Reset
		// Reset sets trip 2's start to the current odometer, so its row then reads 0.0 miles.
		StandIns.await("the trip restarted on the FP3", 20000, () -> standIns.device.tripStart(2) == ODOMETER + 16094);
		StandIns.await("the trip restarted in the list", 5000, () -> trip(odometer, 1).desc.equals("0.0  Miles"));
		odometer.finish();
	}

	@Test
	public void demoModeShowsSampleCodesAndTrips() {
		main = Screens.demoMainScreen();
		openMaintenance(); // the short menu of the unpaired demo bike
		TroubleCodes codes = troubleCodes();
		// The demo codes are asserted at once, with no wait for a read.
		assertEquals("P0031 P0051 P0118 P0122", codes(codes));
		codes.finish();

		SvcOdometer odometer = serviceOdometer();
		StandIns.await("the sample trips", 10000, () -> odometer.getListView().getAdapter() != null);
		// The demo odometer lists five trips, the same count as with a paired device.
		assertEquals(5, odometer.getListView().getAdapter().getCount());
		assertEquals("New Tires", trip(odometer, 0).title);
		odometer.finish();
	}
}
