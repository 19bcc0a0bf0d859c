/*
 * Holds the per-test Fp3Device, ServerStub and StripeStub, and the static current instance that
 * the shadows reach. start resets the app's static state, starts all three, grants the
 * permissions, and bonds and saves the FP3; stop ends them and clears current.
 * ShadowFp3BluetoothDevice calls link so each new socket talks to current's device.
 * ShadowStripeRequest calls toStripeStandIn to send Stripe URLs to the local StripeStub's port.
 * await and next poll the paused main looper so tests can wait for the app's asynchronous work.
 */
package com.quarobex.fp3.harness;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Looper;

import com.quarobex.fp3.StateHandler;
import com.quarobex.fp3.SystemStatus;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.stub.Fp3Device;
import com.quarobex.fp3.stub.ServerStub;
import com.quarobex.fp3.stub.StripeStub;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The FP3 and server stand-ins for a test: Bluetooth on, the FP3 bonded and saved as the app's
 * device, the server stand-in on the port that the server settings name, and the Stripe stand-in,
 * where the Stripe SDK's requests go (ShadowStripeRequest).
 */
public final class StandIns {

	/**
	 * The address and name that start gives the bonded device and saves in the DEFAULT_BT
	 * preferences.
	 */
	public static final String ADDRESS = "00:12:6F:00:00:01";
	public static final String NAME = "FP3-0001";

	/**
	 * The instance that link and toStripeStandIn use; while it is null, sockets stay unlinked and
	 * URLs are unchanged.
	 */
	private static StandIns current;

	public final Fp3Device device = new Fp3Device();
	public final ServerStub server;
	/**
	 * Started with 0, while the server gets its fixed port; toStripeStandIn reads back the port in
	 * use through stripe.port().
	 */
	public final StripeStub stripe = StripeStub.start(0);

	private StandIns() throws Exception {
		server = startServer();
	}

	/**
	 * The server settings name one port: another test run on this machine may hold it for a while.
	 */
	private static ServerStub startServer() throws Exception {
		// Retries the bind every 200 ms for up to 300 000 ms (five minutes), then rethrows the
		// last BindException.
		long end = System.currentTimeMillis() + 300000;
		while (true) {
			try {
				return ServerStub.start(ServerStub.DEFAULT_PORT);
			} catch (java.net.BindException e) {
				if (System.currentTimeMillis() > end) throw e;
				Thread.sleep(200);
			}
		}
	}

	public static StandIns start() throws Exception {
		// A StandIns still running, as when a test skipped stop, is stopped first, so only one
		// instance holds the ports and current.
		if (current != null) current.stop();
		// Runs while current is still null, so any socket an ending thread opens is not linked to
		// the new device.
		newProcess();
		current = new StandIns();
		Application app = RuntimeEnvironment.getApplication();
		// Granted after newProcess, which denied BLUETOOTH_CONNECT to make the polling threads of
		// earlier tests end.
		shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.POST_NOTIFICATIONS);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice fp3 = adapter.getRemoteDevice(ADDRESS);
		shadowOf(fp3).setName(NAME);
		shadowOf(fp3).setBondState(BluetoothDevice.BOND_BONDED);
		// The FP3 is the only bonded device the adapter reports.
		shadowOf(adapter).setBondedDevices(Collections.singleton(fp3));
		// The keys the app reads its chosen device from; commit writes synchronously, so the first
		// screen built sees them.
		app.getSharedPreferences("DEFAULT_BT", Context.MODE_PRIVATE).edit()
				.putString("BLUETOOTH", NAME).putString("BLUETOOTH_ADDR", ADDRESS).commit();
		return current;
	}

	/**
	 * Starts the app afresh, as a new process would: the link of an earlier test is dropped, the
	 * SystemStatus polling threads of earlier tests end (as they do when the Bluetooth permission is
	 * missing; start grants it afterwards), and SystemStatus reads the device info again once
	 * it has connected (its static startup flag is false).
	 */
	private static void newProcess() throws Exception {
		// startup_flag is a private static field of SystemStatus, so it is reached by reflection,
		// with null as the target.
		Field startupFlag = SystemStatus.class.getDeclaredField("startup_flag");
		startupFlag.setAccessible(true);
		startupFlag.setBoolean(null, true); // earlier screens leave the link alone while they end
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		BluetoothSPP spp = BluetoothSPP.getInstance();
		// Drops any link left by an earlier test before the wait below.
		spp.connectionLost();
		spp.setBtState(Constants.blue.FP3_PAIRED);
		await("the SystemStatus threads of earlier tests to end", 10000, () -> {
			// Scans every live thread for a SystemStatus.run frame; while one is found the
			// condition stays false and await keeps polling, for up to 10 s.
			for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
				// only this sandbox's app (another sandbox has its own state)
				if (thread.getKey().getContextClassLoader() != SystemStatus.class.getClassLoader()) continue;
				for (StackTraceElement e : thread.getValue()) {
					if (e.getClassName().equals(SystemStatus.class.getName()) && e.getMethodName().equals("run")) return false;
				}
			}
			return true;
		});
		// Only once those threads are gone are the link state and the startup flag reset for the
		// new test's SystemStatus.
		spp.setBtState(Constants.blue.NO_ACTION);
		startupFlag.setBoolean(null, false);
	}

	public void stop() {
		endTitleThreads();
		device.stop();
		server.stop();
		stripe.stop();
		// Cleared last, so from here on link and toStripeStandIn do nothing until the next start.
		current = null;
	}

	/**
	 * Each screen's title bar starts a thread that posts a subtitle update every 2 s until the
	 * screen stops; the tests' screens are not stopped, so these threads end with the test here,
	 * or they post into the next test's app while Robolectric sets it up.
	 */
	private static void endTitleThreads() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Only UpdateListThread instances are cancelled; threads of other classes are left
			// alone.
			if (thread instanceof StateHandler.UpdateListThread) ((StateHandler.UpdateListThread) thread).cancel();
		}
	}

	static void link(BluetoothSocket socket) {
		ShadowBluetoothSocket link = Shadow.extract(socket);
		// The device reads what the app writes through the output sink and answers through the
		// input feeder the app reads; with no current instance the socket stays unlinked.
		if (current != null) current.device.attach(link.getOutputStreamSink(), link.getInputStreamFeeder());
	}

	/** A Stripe URL with the Stripe stand-in in place of the stripe.com host. */
	static String toStripeStandIn(String url) {
		// Only a leading https scheme with one lowercase label before stripe.com matches, and the
		// path and query are kept; a URL that does not match, or any URL while current is null,
		// comes back unchanged.
		return current == null ? url : url.replaceFirst("^https://[a-z]+\\.stripe\\.com", "http://127.0.0.1:" + current.stripe.port());
	}

	/**
	 * Runs the main looper until the condition holds, for at most the given time.
	 */
	public static void await(String what, long ms, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + ms;
		// The condition is checked before the first idle, so a condition that already holds
		// returns at once without running the looper.
		while (!condition.getAsBoolean()) {
			// fail throws and ends the loop; the deadline is only checked between polls, so a slow
			// condition can run past it by one poll.
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			// idle runs everything already due on the paused main looper; the 20 ms sleep gives
			// background threads time to post more work.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// The interrupt flag is restored, and polling goes on until the condition holds or
				// the deadline passes.
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * Waits for the activity that the app starts next from the given one, and creates it.
	 */
	public static <T extends Activity> T next(Activity from, Class<T> type, long ms) {
		await(type.getSimpleName() + " to start", ms, () -> {
			android.content.Intent i = shadowOf(from).peekNextStartedActivity();
			// Only the next started intent is peeked, without taking it, so a different activity
			// queued ahead of the wanted one keeps this false until timeout.
			return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName());
		});
		android.content.Intent intent = shadowOf(from).getNextStartedActivity();
		// setup takes the activity through create, start and resume, so the activity returned is
		// already showing.
		return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
	}
}
