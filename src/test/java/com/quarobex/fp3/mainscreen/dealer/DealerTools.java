/*
 * Takes tests along the user's way into the app: mainScreen starts SystemStatus and returns the
 * MainScreen it opens, close shuts it down again, and tapRow selects a list row by its title. The
 * SystemStatus controller is kept in a static field between mainScreen and close, so each test
 * that calls mainScreen must call close. close does nothing when no screen was opened.
 */
package com.quarobex.fp3.mainscreen.dealer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.quarobex.fp3.SystemStatus;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.structures.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The user's way to the dealer tools, for several tests in one process. */
final class DealerTools {

	/**
	 * Set by mainScreen and cleared by close; null means there is nothing to close.
	 */
	private static ActivityController<SystemStatus> status;

	private DealerTools() {
	}

	/**
	 * SystemStatus connects to the FP3 stand-in and opens the main menu. It reads the bike by itself only once a
	 * process (its startup flag is static); after that the user taps the connected Bluetooth row to read it again.
	 */
	static MainScreen mainScreen() throws Exception {
		// The private static flag is read by reflection before SystemStatus is built, so it tells
		// whether an earlier test in this process already had the bike read.
		Field startup = SystemStatus.class.getDeclaredField("startup_flag");
		startup.setAccessible(true);
		boolean readBefore = startup.getBoolean(null);
		status = Robolectric.buildActivity(SystemStatus.class).setup();
		// Only on later runs: wait until Bluetooth reports CONNECTED, then tap row 0 to read the
		// bike again.
		if (readBefore) {
			StandIns.await("the link", 20000, () -> BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED);
			shadowOf(status.get().getListView()).performItemClick(0);
		}
		// Either way, SystemStatus moves on to MainScreen, which may take up to 30 s.
		return StandIns.next(status.get(), MainScreen.class, 30000);
	}

	/**
	 * Bluetooth goes off as the system turns it off and SystemStatus closes, so no link is left, or made again, to
	 * the stand-in the test stops.
	 */
	static void close() {
		if (status == null) return;
		// The adapter is disabled and the STATE_OFF broadcast is sent as the system would send it,
		// so SystemStatus drops its link.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
				.putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
		// Idling the main looper delivers the broadcast before the activity is paused, stopped and
		// destroyed.
		shadowOf(Looper.getMainLooper()).idle();
		status.pause().stop().destroy();
		status = null;
	}

	/** Taps the row of a list screen whose title is that string. */
	static void tapRow(ListActivity screen, int title) {
		ListView list = screen.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row's ListItems title is compared with the resolved string, and the first match
			// is clicked; an adapter item that is not a ListItems makes the cast throw.
			if (((ListItems) list.getAdapter().getItem(i)).title.equals(screen.getString(title))) {
				shadowOf(list).performItemClick(i);
				return;
			}
		}
		// Fails the test when no row matches, naming both the title and the screen.
		fail("no row \"" + screen.getString(title) + "\" on " + screen.getClass().getSimpleName());
	}
}
