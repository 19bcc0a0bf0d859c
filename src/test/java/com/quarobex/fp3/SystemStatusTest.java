/*
 * Runs SystemStatus against the harness's paired FP3 and server. It covers connecting to the saved
 * FP3 or to one chosen in the device list, showing the link and network state in the rows, turning
 * Bluetooth on when asked, and staying open after a permission request ends without an answer.
 * Rows are read as ListItems through row, and steps that happen in the background are awaited with
 * timeouts.
 */
package com.quarobex.fp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.bluetooth.BluetoothPreferences;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.bluetooth.FP3ListSettings;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.stub.Fp3Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SystemStatusTest {

	private StandIns standIns;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	@Test
	public void connectsToTheSavedFp3AndOpensTheMainMenu() {
		SystemStatus status = Robolectric.buildActivity(SystemStatus.class).setup().get();
		// The link is awaited first; MainScreen must then open within 30 s, and the bike read over
		// the link must carry the device's VIN and be paired to this FP3.
		StandIns.await("the link", 20000, () -> BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED);
		MainScreen main = StandIns.next(status, MainScreen.class, 30000);
		assertEquals(Fp3Device.VIN, Bike.getInstance().getVin());
		assertTrue(Bike.getInstance().pairedToThisBike());
		main.finish();
	}

	@Test
	public void connectsToTheFp3ChosenInTheDeviceList() {
		new BluetoothPreferences().SaveFP3("none", "none"); // no FP3 chosen yet
		ActivityController<SystemStatus> controller = Robolectric.buildActivity(SystemStatus.class).setup();
		SystemStatus status = controller.get();
		// With no FP3 saved, row 0 shows it as unavailable before anything is clicked.
		assertEquals(status.getString(R.string.status_txt_unavailable), row(status, 0).title);

		shadowOf(status.getListView()).performItemClick(0);
		// Peeked, so the start stays queued; the intent routes the picker's result back below.
		Intent pick = shadowOf(status).peekNextStartedActivityForResult().intent;
		// Paused while the picker is in front and resumed after the result arrives, in the order a
		// device would follow.
		controller.pause();
		FP3ListSettings picker = StandIns.next(status, FP3ListSettings.class, 5000);
		ListView paired = picker.findViewById(R.id.paired_devices);
		// Each paired device is listed as its name and address on two lines.
		assertEquals(StandIns.NAME + "\n" + StandIns.ADDRESS, ((ListItems) paired.getItemAtPosition(0)).title);
		shadowOf(paired).performItemClick(0);
		// Choosing a device must close the picker, and its result is then delivered by hand.
		assertTrue(picker.isFinishing());
		shadowOf(status).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		controller.resume();

		StandIns.await("the link", 20000, () -> BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED);
		MainScreen main = StandIns.next(status, MainScreen.class, 30000);
		assertEquals(Fp3Device.VIN, Bike.getInstance().getVin());
		// the menu of a bike paired to this FP3
		assertEquals(main.getString(R.string.main_txt_mapsearch), ((ListItems) main.getListView().getItemAtPosition(0)).title);
		main.finish();
	}

	@Test
	public void theStatusRowsShowTheLink() {
		standIns.device.setWideband(true);
		ConnectivityManager connectivity = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, row 1 must show the internet as off.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		// the list follows the link while the screen has the focus
		SystemStatus status = Robolectric.buildActivity(SystemStatus.class).setup().windowFocusChanged(true).get();

		StandIns.await("the connected row", 20000,
				() -> row(status, 0).title.equals(status.getString(R.string.subtitle_device, StandIns.NAME)));
		assertEquals(status.getString(R.string.status_txt_internet_off), row(status, 1).title);
		// The wideband state is shown in the row's desc view, so row 2's view is built with
		// getView and read. It is polled because the state can arrive after the link is up.
		StandIns.await("the wideband row", 10000, () -> ((TextView) status.getListView().getAdapter()
				.getView(2, null, status.getListView()).findViewById(R.id.desc)).getText().toString()
				.equals(status.getString(R.string.wideband_state_connected_yes)));
	}

	@Test
	public void bluetoothOffAsksToTurnItOnAndThenConnects() {
		// Bluetooth starts off, so row 0 must offer to turn it on.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		SystemStatus status = Robolectric.buildActivity(SystemStatus.class).setup().windowFocusChanged(true).get();
		assertEquals(status.getString(R.string.status_txt_bt_off), row(status, 0).title);

		shadowOf(status.getListView()).performItemClick(0);
		Intent enable = shadowOf(status).getNextStartedActivity();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());

		// the user turns it on
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		// Both the state-change broadcast and a RESULT_OK answer to the enable request are sent,
		// as the system would send them once the user agrees.
		status.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
		shadowOf(status).receiveResult(enable, Activity.RESULT_OK, null);
		StandIns.await("the connected row", 20000,
				() -> row(status, 0).title.equals(status.getString(R.string.subtitle_device, StandIns.NAME)));
	}

	@Test
	public void aPermissionRequestEndedWithoutAnswerIsIgnored() {
		SystemStatus status = Robolectric.buildActivity(SystemStatus.class).setup().get();
		status.onRequestPermissionsResult(98, new String[0], new int[0]); // the request dialog was cancelled
		assertFalse(status.isFinishing());
	}

	private static ListItems row(SystemStatus status, int position) {
		// Reads the adapter's item at position and casts it to ListItems; an item of any other
		// type would throw ClassCastException.
		return (ListItems) status.getListView().getItemAtPosition(position);
	}
}
