package com.quarobex.fp3.mainscreen.editmaps.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.editmaps.MapScreens;
import com.quarobex.fp3.structures.Constants.biketype;
import com.quarobex.fp3.structures.MapLayout.Bike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bikes of the J1850 layouts (ECMFirmware9 to 218) and of MapSoftail2011 open their tables.
 * In demo mode a map's tables open only once a map has been downloaded, so the FP3 stand-in plays
 * each demo bike: its VIN, and its ECU version as the ECU reports it. Versions that no demo bike
 * has (171, 200, 205, 242) go with the demo bike of a sibling version.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoLayoutsTest {

	private static final Object[][] BIKES = {
			{9, biketype.TOURING_2010}, {44, biketype.TOURING_2013}, {159, biketype.TOURING_2007},
			{171, biketype.SPORTSTER_883_2007}, {176, biketype.SOFTAIL_2010}, {200, biketype.TOURING_2008},
			{202, biketype.TOURING_2008}, {204, biketype.CVO_TOURING_2008}, {205, biketype.CVO_TOURING_2009},
			{218, biketype.CVO_TOURING_2009}, {241, biketype.SOFTAIL_2011}, {242, biketype.CVO_SOFTAIL_2011}};

	@Test
	public void eachBikeOpensItsTables() throws Exception {
		for (Object[] bike : BIKES) {
			int version = (Integer) bike[0];
			StandIns standIns = StandIns.start();
			try {
				standIns.device.setVin(((biketype) bike[1]).getVin());
				standIns.device.setEcuVersion(version);
				standIns.device.setPaired(true);
				standIns.device.copyMap(0, 1, "Stage 1");
				Table table = MapScreens.openTables(1);
				assertEquals(version, Bike.getInstance().ecuVersion().value());
				assertFalse(Bike.getInstance().getBikeMaps().isUnidentifiedEcm());
				// these layouts add no table of their own: the speedometer calibration every ECU has
				assertEquals(1, Bike.getInstance().getBikeMaps().getTableParamsSize());
				String title = table.getString(R.string.table_speedometer_calibration_title);
				StandIns.await(version + ": its table", 5000, () -> MapScreens.shows(table, title));
				assertTrue(MapScreens.shows(table, table.getString(R.string.cat_general)));
			} finally {
				standIns.stop();
			}
		}
	}
}
