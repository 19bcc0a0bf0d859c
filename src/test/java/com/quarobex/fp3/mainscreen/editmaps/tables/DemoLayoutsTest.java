/*
 * Runs one Robolectric test per ECU version in bikes(). Each run sets the device's VIN from a demo
 * bike type and its reported ECU version, then opens the tables of slot 1. It checks that the app
 * records the reported version, that the layout is identified rather than flagged as an
 * unidentified ECM, and that only the General category's speedometer calibration table is shown.
 * StandIns is started inside the test and stopped in tearDown, so every parameter set gets its own
 * device.
 */
package com.quarobex.fp3.mainscreen.editmaps.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.editmaps.MapScreens;
import com.quarobex.fp3.structures.Constants.biketype;
import com.quarobex.fp3.structures.MapLayout.Bike;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

/**
 * The bikes of the J1850 layouts (ECMFirmware9 to 218) and of MapSoftail2011 open their tables.
 * In demo mode a map's tables open only once a map has been downloaded, so the FP3 stand-in plays
 * each demo bike: its VIN, and its ECU version as the ECU reports it. Versions that no demo bike
 * has (171, 200, 205, 242) go with the demo bike of a sibling version.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DemoLayoutsTest {

	/** ECU version and demo bike (its Constants.biketype name; the enum loads only in the test's sandbox). */
	@Parameters(name = "ECU {0}")
	public static List<Object[]> bikes() {
		// Each row becomes one constructor call, version first and enum name second. The pattern
		// "ECU {0}" names runs by version, so two rows with the same bike, such as 200 and 202,
		// still get distinct names.
		return Arrays.asList(new Object[][]{
				{9, "TOURING_2010"}, {44, "TOURING_2013"}, {159, "TOURING_2007"}, {171, "SPORTSTER_883_2007"},
				{176, "SOFTAIL_2010"}, {200, "TOURING_2008"}, {202, "TOURING_2008"}, {204, "CVO_TOURING_2008"},
				{205, "CVO_TOURING_2009"}, {218, "CVO_TOURING_2009"}, {241, "SOFTAIL_2011"}, {242, "CVO_SOFTAIL_2011"}});
	}

	private final int version;
	private final String bike;
	/**
	 * Assigned at the start of opensItsTables rather than in the constructor, and stopped in
	 * tearDown after every run.
	 */
	private StandIns standIns;

	public DemoLayoutsTest(int version, String bike) {
		this.version = version;
		this.bike = bike;
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	@Test
	public void opensItsTables() throws Exception {
		standIns = StandIns.start();
		// valueOf needs the exact enum constant name, so a misspelt name in bikes() throws
		// IllegalArgumentException before the device is set up.
		standIns.device.setVin(biketype.valueOf(bike).getVin());
		standIns.device.setEcuVersion(version);
		standIns.device.setPaired(true);
		// The map goes into slot 1 before openTables(1), so the slot is already filled when the
		// editor opens it.
		standIns.device.putMap(1, "Stage 1", 0, 0);
		Table table = MapScreens.openTables(1);
		assertEquals(version, Bike.getInstance().ecuVersion().value());
		assertFalse(Bike.getInstance().getBikeMaps().isUnidentifiedEcm());
		// these layouts add no table of their own: the speedometer calibration every ECU has
		assertEquals(1, Bike.getInstance().getBikeMaps().getTableParamsSize());
		assertTrue(MapScreens.shows(table, table.getString(R.string.cat_general)));
		assertTrue(MapScreens.shows(table, table.getString(R.string.table_speedometer_calibration_title)));
	}
}
