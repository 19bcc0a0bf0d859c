/*
 * Opens the camshaft screen from slot 1's tables and checks how its choices land in the slot's
 * intake valve open and close tables. setUp looks up both table indices once, and the tests read
 * cells (1,0) and (2,0) of them. The first test uses the list and the manual dialog. The second
 * uses the calibration screen, reached from the manual dialog, which samples the idling engine and
 * then flashes. The flash test reads the sector bytes back, so the table values used are multiples
 * of 11.25.
 */
package com.quarobex.fp3.mainscreen.editmaps.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.editmaps.MapScreens;
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.CamshaftCalibrationActivity;
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.CamshaftPresetView;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.MapLayout.BikeMaps;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The camshaft screen and the camshaft calibration tool on the FP3 stand-in's bike (ECU 942), map
 * in slot 1. The intake valve open (front, rear) and close tables sit at bytes 220-221 and
 * 218-219 of sector 23, 11.25 degrees a bit.
 */
@RunWith(RobolectricTestRunner.class)
public class CamshaftTest {

	private StandIns standIns;
	private CamshaftActivity camshafts;
	private SlotMap slot;
	private int open, close;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
		standIns.device.setRestartDelay(200);
		standIns.device.putMap(1, "Stage 2 Cams", 0, 0);
		Table table = MapScreens.openTables(1);
		slot = Slots.getInstance().getSlot(1);
		BikeMaps maps = Bike.getInstance().getBikeMaps();
		open = maps.getVisibleTableIndexByTitle(R.string.table_intake_valve_open);
		close = maps.getVisibleTableIndexByTitle(R.string.table_intake_valve_cls);
		MapScreens.clickText(table, table.getString(R.string.camshaft_screen_title));
		camshafts = StandIns.next(table, CamshaftActivity.class, 5000);
		// The adapter is only set once the list is ready, so a non-null adapter means the screen
		// can be used.
		StandIns.await("the camshaft list", 20000, () -> camshafts.getListAdapter() != null);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	@Test
	public void listsTheServersCamshaftsAndPutsTheChoiceOrManualValuesIntoTheMap() {
		// the bike's own camshaft read from slot 0, then the two the server knows for this VIN
		assertEquals(3, camshafts.getListView().getCount());
		assertEquals("Apex Cams AC-510 Gear Drive", camshafts.getListAdapter().getItem(2));

		// Picking item 2 writes that cam's degrees into both tables, stores its key "102" in the
		// slot and flags the slot for saving.
		camshafts.getListView().performItemClick(null, 2, 2);
		assertEquals(22.5, slot.getGridmap(open).getData(1, 0), 0);
		assertEquals(22.5, slot.getGridmap(open).getData(2, 0), 0);
		assertEquals(42.5, slot.getGridmap(close).getData(1, 0), 0);
		assertEquals("102", slot.getCamKey());
		assertTrue(slot.getSaveSlot());

		Dialog manual = openManualDialog();
		((EditText) manual.findViewById(R.id.camshaft_intake_valve_open_1)).setText("33.75");
		((EditText) manual.findViewById(R.id.camshaft_intake_valve_cls_2)).setText("900");
		// 33.75 is three steps of 11.25. 900 is over the close table's limit, which the assertion
		// below expects as 720. Manual values also set the cam key to a single space.
		manual.findViewById(R.id.savemap_accept).performClick();
		assertEquals(33.75, slot.getGridmap(open).getData(1, 0), 0);
		assertEquals(720.0, slot.getGridmap(close).getData(2, 0), 0); // held to the table's range
		assertEquals(" ", slot.getCamKey());
	}

	@Test
	public void calibrationSamplesTheManifoldPressureAndFlashesThePreset() {
		standIns.device.setEngineIdling(true);
		openManualDialog().findViewById(R.id.camshaft_test_data_id).performClick();
		// The controller is kept so the calibration screen can be paused once the flash screen
		// starts.
		ActivityController<CamshaftCalibrationActivity> screen = MapScreens.nextController(camshafts, CamshaftCalibrationActivity.class, 5000);
		CamshaftCalibrationActivity calibration = screen.get();
		CamshaftPresetView neutral = calibration.findViewById(R.id.camshaft_preset_view_neutral);

		// 30 samples of the idling engine's manifold pressure (31.7 to 33.2 kPa) make the average
		StandIns.await("the average kPa", 30000, () -> neutral.getAverage().matches("\\d+"));
		// The average is shown as text. It must be a whole number from 30 to 33, a range a little
		// wider than the samples themselves.
		assertTrue(neutral.getAverage(), Integer.parseInt(neutral.getAverage()) >= 30 && Integer.parseInt(neutral.getAverage()) <= 33);
		assertEquals("950", ((TextView) calibration.findViewById(R.id.textview_rpm_value)).getText().toString());

		standIns.device.setEngineIdling(false);
		((View) calibration.findViewById(R.id.camshaft_preset_view_positive)).performClick();
		assertEquals(225.0, slot.getGridmap(open).getData(1, 0), 0);
		assertEquals(540.0, slot.getGridmap(open).getData(2, 0), 0);
		ProcessStatus flash = StandIns.next(calibration, ProcessStatus.class, 5000);
		screen.pause(); // the flash screen covers it, and the sampling stops
		ShadowDialog.getLatestDialog().findViewById(R.id.warning_accept).performClick();
		StandIns.await("the flash", 60000, () -> flash.findViewById(R.id.process_complete).getVisibility() == View.VISIBLE);
		assertEquals(1, standIns.device.activeSlot());
		// 225 / 11.25 = 20 and 540 / 11.25 = 48, so bytes 220 and 221 of sector 23 must hold those
		// step counts after the flash.
		assertEquals(225 / 11.25, standIns.device.sector(1, 23)[220], 0);
		assertEquals(540 / 11.25, standIns.device.sector(1, 23)[221], 0);
	}

	/**
	 * Returns the latest dialog right after the click, so the button must show the dialog
	 * synchronously.
	 */
	private Dialog openManualDialog() {
		camshafts.findViewById(R.id.btn_camshaft_manual).performClick();
		return ShadowDialog.getLatestDialog();
	}
}
