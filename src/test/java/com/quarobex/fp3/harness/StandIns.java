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

import com.quarobex.fp3.SystemStatus;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.stub.Fp3Device;
import com.quarobex.fp3.stub.ServerStub;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The FP3 and server stand-ins for a test: Bluetooth on, the FP3 bonded and saved as the app's
 * device, and the server stand-in on the port that the server settings name.
 */
public final class StandIns {

	public static final String ADDRESS = "00:12:6F:00:00:01";
	public static final String NAME = "FP3-0001";

	private static StandIns current;

	public final Fp3Device device = new Fp3Device();
	public final ServerStub server;

	private StandIns() throws Exception {
		server = startServer();
	}

	/**
	 * The server settings name one port: another test run on this machine may hold it for a while.
	 */
	private static ServerStub startServer() throws Exception {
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
		if (current != null) current.stop();
		current = new StandIns();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.POST_NOTIFICATIONS);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice fp3 = adapter.getRemoteDevice(ADDRESS);
		shadowOf(fp3).setName(NAME);
		shadowOf(fp3).setBondState(BluetoothDevice.BOND_BONDED);
		shadowOf(adapter).setBondedDevices(Collections.singleton(fp3));
		app.getSharedPreferences("DEFAULT_BT", Context.MODE_PRIVATE).edit()
				.putString("BLUETOOTH", NAME).putString("BLUETOOTH_ADDR", ADDRESS).commit();
		// SystemStatus reads the FP3 once per process, until a firmware screen returns to it (a static flag): each
		// test is a new start of the app, so that return is given first
		org.robolectric.Robolectric.buildActivity(SystemStatus.class).get()
				.onActivityResult(Constants.name.CHECK_OTA.getValue(), Activity.RESULT_OK, null);
		return current;
	}

	public void stop() {
		endPolling();
		device.stop();
		server.stop();
		current = null;
	}

	/**
	 * SystemStatus polls the link on a thread of its own as long as the app runs, and ends it only where it finds
	 * Bluetooth permission withdrawn (SystemStatus.run, state FP3_PAIRED). The test's app ends with the test: the
	 * permission is withdrawn and the link dropped, so that the next test's app starts alone (an old thread would
	 * race its SystemStatus for the link, and a link left up would look connected to a device that is gone).
	 */
	private static void endPolling() {
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		BluetoothSPP.getInstance().connectionLost();
		BluetoothSPP.getInstance().setBtState(Constants.blue.FP3_PAIRED);
		await("SystemStatus's thread to end", 5000, () -> Thread.getAllStackTraces().values().stream().noneMatch(stack ->
				Arrays.stream(stack).anyMatch(f -> f.getClassName().equals(SystemStatus.class.getName()) && f.getMethodName().equals("run"))));
	}

	static void link(BluetoothSocket socket) {
		ShadowBluetoothSocket link = Shadow.extract(socket);
		if (current != null) current.device.attach(link.getOutputStreamSink(), link.getInputStreamFeeder());
	}

	/**
	 * Runs the main looper until the condition holds, for at most the given time.
	 */
	public static void await(String what, long ms, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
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
			return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName());
		});
		android.content.Intent intent = shadowOf(from).getNextStartedActivity();
		return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Opens the app at SystemStatus, which links to the FP3 and reads the bike, and waits for the main menu,
	 * which then covers (pauses and stops) SystemStatus.
	 */
	public static MainScreen mainScreen(long ms) {
		return mainScreen(new android.content.Intent(RuntimeEnvironment.getApplication(), SystemStatus.class), ms);
	}

	/** As mainScreen(ms), SystemStatus started with the given intent (the one SplashScreen starts it with). */
	public static MainScreen mainScreen(android.content.Intent intent, long ms) {
		ActivityController<SystemStatus> status = org.robolectric.Robolectric.buildActivity(SystemStatus.class, intent).setup();
		MainScreen main = next(status.get(), MainScreen.class, ms);
		status.pause().stop();
		return main;
	}
}
