/*
 * Drives the table editor of slot 1 through two sub-screens, the speed limiter and the feature
 * switches, then flashes the edited map and reads the raw sector bytes back from the device. Each
 * edit is checked twice. The first check is in the in-memory Slots model while its sub-screen is
 * open. The second is in the device's sector bytes, once the flash has completed and slot 1 has
 * become the active slot.
 */
package com.quarobex.fp3.mainscreen.editmaps.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.editmaps.MapScreens;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The speed limiter and the feature switches of the map in slot 1 of the FP3 stand-in (ECU 942,
 * running its stock map in slot 0), edited and sent to the FP3.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {

	private StandIns standIns;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
		standIns.device.setRestartDelay(200);
		standIns.device.putMap(1, "Touring Stage 1", 0, 0);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	@Test
	public void speedLimiterOffAndCruiseControlOnAreSentToTheFp3() {
		Table table = MapScreens.openTables(1);
		MapScreens.clickText(table, table.getString(R.string.cat_general));
		MapScreens.clickText(table, table.getString(R.string.speedLim));
		// StandIns.next waits up to 5000 for the SpeedLimiter started from table. Clicking its
		// speedLim title is the toggle whose result the next assertion reads.
		SpeedLimiter limiter = StandIns.next(table, SpeedLimiter.class, 5000);
		MapScreens.clickText(limiter, limiter.getString(R.string.speedLim));
		int front = Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_speedLim_front);
		// Row 1, column 0 of the front limiter grid must read 255.0 in the model, the same 255 the
		// device bytes must hold after the flash.
		assertEquals(255.0, Slots.getInstance().getSlot(1).getGridmap(front).getData(1, 0), 0);
		limiter.finish();

		MapScreens.clickText(table, table.getString(R.string.text_more));
		MapScreens.clickText(table, table.getString(R.string.table_features));
		Switches switches = StandIns.next(table, Switches.class, 5000);
		MapScreens.clickText(switches, switches.getString(R.string.bike_switch_cruise_control));
		// The cruise control tap marks slot 1 for saving. The switch bit itself is checked only in
		// the flashed bytes.
		assertTrue(Slots.getInstance().getSlot(1).getSaveSlot());
		switches.finish();

		table.findViewById(R.id.fab).performClick();
		ProcessStatus flash = StandIns.next(table, ProcessStatus.class, 10000);
		// The warning dialog must be accepted before the flash runs. ShadowDialog.getLatestDialog
		// returns the most recently shown dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.warning_accept).performClick();
		StandIns.await("the flash", 60000, () -> flash.findViewById(R.id.process_complete).getVisibility() == View.VISIBLE);
		assertEquals(1, standIns.device.activeSlot());
		// speed limiter front and rear (sector 63, bytes 59-60), disable and enable (sector 62, bytes 191 and 190): 255 is off
		assertEquals((byte) 0xFF, standIns.device.sector(1, 63)[59]);
		// The expected value is cast to byte because (byte) 0xFF is -1, which is what a stored 255
		// reads as in a Java byte. An int 0xFF would not equal it.
		assertEquals((byte) 0xFF, standIns.device.sector(1, 63)[60]);
		assertEquals((byte) 0xFF, standIns.device.sector(1, 62)[190]);
		assertEquals((byte) 0xFF, standIns.device.sector(1, 62)[191]);
		// cruise control is bit 39 of the switch bytes in sector 0x5e: byte 4, its lowest bit (was off)
		assertEquals(1, standIns.device.sector(1, 0x5e)[4] & 1);
	}
}
