/*
 * Walks from the launcher start through SplashScreen, SystemStatus, the FP3 picker and MainScreen,
 * saving each screen on the way. SystemStatus is built from the intent the splash started. The
 * picker's result is handed back by hand, with SystemStatus paused while the picker is in front.
 * The link and server steps are awaited with timeouts.
 */
package com.quarobex.fp3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.bluetooth.BluetoothPreferences;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.bluetooth.FP3ListSettings;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.structures.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start example (not part of the test run): the app from its launcher with the FP3 and server
 * stand-ins up, through SystemStatus and the device list to the main menu. Each screen it passes is
 * saved as target/screens/NN-screen.png. Run: mvn -B -ntp test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	private final File screens = new File("target/screens");
	/**
	 * Prefix counter for the file names; save increments it before use, so the first file is 01.
	 */
	private int shot;
	private StandIns standIns;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
		// no FP3 chosen yet, so it is chosen in the device list
		new BluetoothPreferences().SaveFP3("none", "none");
		screens.mkdirs();
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	@Test
	public void fromTheLauncherToTheMainMenu() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(App.getContext(), SplashScreen.class.getName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
		save(splash);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		Intent toStatus = shadowOf(splash).getNextStartedActivity();
		// Built from the splash's own intent and given the window focus, so the status list
		// follows the link.
		ActivityController<SystemStatus> controller = Robolectric.buildActivity(SystemStatus.class, toStatus).setup().windowFocusChanged(true);
		SystemStatus status = controller.get();
		StandIns.await("the status list", 5000, () -> status.getListView().getAdapter() != null);
		save(status);

		shadowOf(status.getListView()).performItemClick(0);
		// Peeked, so the started intent stays queued; it is kept to route the picker's result back
		// below.
		Intent toPicker = shadowOf(status).peekNextStartedActivityForResult().intent;
		controller.pause();
		FP3ListSettings picker = StandIns.next(status, FP3ListSettings.class, 5000);
		save(picker);
		shadowOf((ListView) picker.findViewById(R.id.paired_devices)).performItemClick(0);
		// Delivers the picker's result code and intent to SystemStatus as the answer to the
		// request made from row 0, and then resumes it.
		shadowOf(status).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		controller.resume();

		// The link may take up to 20 s; the next wait then requires row 0 to show the connected
		// device by name.
		StandIns.await("the link", 20000, () -> BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED);
		StandIns.await("the connected row", 5000, () -> ((ListItems) status.getListView().getItemAtPosition(0)).title
				.equals(status.getString(R.string.subtitle_device, StandIns.NAME)));
		save(status);
		MainScreen main = StandIns.next(status, MainScreen.class, 30000);
		save(main);
	}

	/** Draws the activity's window into target/screens/NN-Name.png. */
	private void save(Activity activity) throws Exception {
		// Runs pending main-thread work first so the window is laid out; a decor view of zero
		// width or height would make createBitmap throw.
		shadowOf(Looper.getMainLooper()).idle();
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// Files are numbered in the order they are saved, so the second SystemStatus shot, the
		// fourth save, is 04-SystemStatus.png.
		File file = new File(screens, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
		try (OutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file.getPath());
	}
}
