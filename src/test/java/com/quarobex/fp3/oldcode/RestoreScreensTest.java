/*
 * Connects in setUp, then builds ManualLimitControl or ResetStock directly. It checks what reaches
 * the device: the eight typed hex bytes as the start of the last 64-byte block, no block when a
 * field is empty, and after the reset, an unpaired device on slot 0.
 */
package com.quarobex.fp3.oldcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.process.ProcessStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The two registered restore screens, started by their intents after connecting to the FP3. */
@RunWith(RobolectricTestRunner.class)
public class RestoreScreensTest {

	private StandIns standIns;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
		// Cuts the device's reset wait from its default 2000 ms to 200 ms, so the reconnection
		// after the reset fits the test's wait.
		standIns.device.setRestartDelay(200);
		// The returned main screen is not kept; only the connection it leaves is used.
		Screens.connect();
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	@Test
	public void manualLimitControlSendsTheEightBytes() {
		ManualLimitControl screen = Robolectric.buildActivity(ManualLimitControl.class).setup().get();
		// Each field takes two hex digits; "81" is above 0x7F, so the expected array casts it to
		// the byte -127.
		String[] typed = {"1a", "2b", "3c", "4d", "5e", "6f", "70", "81"};
		int[] fields = {R.id.byte0, R.id.byte1, R.id.byte2, R.id.byte3, R.id.byte4, R.id.byte5, R.id.byte6, R.id.byte7};
		for (int i = 0; i < 8; i++) ((EditText) screen.findViewById(fields[i])).setText(typed[i]);

		screen.findViewById(R.id.restore_button).performClick();
		StandIns.await("the result", 10000, () -> Screens.find(Screens.dialog().getWindow().getDecorView(),
				"00000000000000000000000000000000") != null);
		// Only the first 8 of the 64 bytes are compared.
		assertArrayEquals(new byte[]{0x1a, 0x2b, 0x3c, 0x4d, 0x5e, 0x6f, 0x70, (byte) 0x81},
				Arrays.copyOf(standIns.device.block64(), 8));
	}

	@Test
	public void manualLimitControlSendsNothingWithAnEmptyField() {
		ManualLimitControl screen = Robolectric.buildActivity(ManualLimitControl.class).setup().get();
		((EditText) screen.findViewById(R.id.byte0)).setText("1a"); // the other seven left empty

		screen.findViewById(R.id.restore_button).performClick();
		Dialog progress = Screens.dialog();
		// No result text is expected, so any dialog other than the progress one ends the wait.
		StandIns.await("the result", 10000, () -> Screens.dialog() != progress);
		// An all-zero block is the device's initial one, so no block was written.
		assertArrayEquals(new byte[8], Arrays.copyOf(standIns.device.block64(), 8));
	}

	@Test
	public void resetStockPutsTheStockMapOnTheBikeAndReconnects() {
		// Slot 1 holds a free map and runs, so the reset has to bring slot 0 back.
		standIns.device.putMap(1, "Stage 1", 0, 0);
		standIns.device.runMap(1);
		ResetStock screen = Robolectric.buildActivity(ResetStock.class).setup().get();

		screen.findViewById(R.id.restore_button).performClick();
		ProcessStatus process = StandIns.next(screen, ProcessStatus.class, 5000);
		StandIns.await("the reset and the reconnection", 60000,
				() -> process.findViewById(R.id.process_complete).getVisibility() == View.VISIBLE);
		assertFalse(standIns.device.paired());
		assertEquals(0, standIns.device.activeSlot());
	}
}
