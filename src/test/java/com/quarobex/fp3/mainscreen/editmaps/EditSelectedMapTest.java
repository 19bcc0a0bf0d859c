/*
 * Lists the slots through MapScreens, then builds EditSelectedMap straight from an intent that
 * names slot 2, and turns its active exhaust dial to Stock. The test passes when slot 2's first
 * gear table matches slot 0's as read back from the device. It uses the rotor drag and table
 * comparison from DialsTest.
 */
package com.quarobex.fp3.mainscreen.editmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.ImageView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.editmaps.activeexhaust.AEDial;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.SlotMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The registered category screen, started by its intent after connecting and listing the slots. */
@RunWith(RobolectricTestRunner.class)
public class EditSelectedMapTest {

	private StandIns standIns;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setVin("1HD1KBC17GB612345");
		standIns.device.setEcuVersion(614);
		standIns.device.setPaired(true);
		standIns.device.putMap(2, "Touring Stage 1", 0, 0);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	@Test
	public void activeExhaustStockTakesSlot0sGearTables() {
		MapScreens.listSlots(2);
		// The slot number is passed as the text "2", not as an int extra.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSelectedMap.class).putExtra("selected_slot", "2");
		EditSelectedMap screen = Robolectric.buildActivity(EditSelectedMap.class, intent).setup().get();
		SlotMap slot = screen.selectedslot;
		// selectedslot is filled in the background. getDataAvailable turning true means its tables
		// have been read, which is given up to 60 seconds.
		StandIns.await("the slot's tables", 60000, slot::getDataAvailable);

		Screens.tapRow(screen, screen.getString(R.string.table_active_exhaust_duty));
		AEDial dial = StandIns.next(screen, AEDial.class, 5000);
		DialsTest.turn(dial, (ImageView) dial.findViewById(R.id.rotor), 300);
		assertEquals(2, dial.getRotorSetting()); // Stock
		dial.findViewById(R.id.homebutton).performClick();

		int gear1 = Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.active_exhaust_table_gear1);
		SlotMap stock = Screens.slotOnFp3(standIns.device, 0);
		// Cell (1,0) of slot 0's gear 1 table must be non-zero, so the comparison below can't pass
		// on two empty tables.
		assertNotEquals(0.0, stock.getGridmap(gear1).getData(1, 0), 0.001);
		DialsTest.assertSameTable(stock, slot, gear1);
	}
}
