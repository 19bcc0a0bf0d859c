/*
 * Opens the table list of slot 1 on the StandIns device. Each test then enters one dial screen,
 * turns its rotor with a synthetic drag, and checks that the setting changed and reached the
 * slot's map tables. setUp keeps the Table screen, the slot and its BikeMaps layout for all the
 * tests. The home button ends each test, after which the dial must be finishing and the slot
 * flagged for saving. EditSelectedMapTest reuses turn and assertSameTable, which are
 * package-visible.
 */
package com.quarobex.fp3.mainscreen.editmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.editmaps.activeexhaust.AEDial;
import com.quarobex.fp3.mainscreen.editmaps.activeexhaust.AEInfoDialog;
import com.quarobex.fp3.mainscreen.editmaps.decelPop.DecelPopDial;
import com.quarobex.fp3.mainscreen.editmaps.decelPop.DecelPopInfoDialog;
import com.quarobex.fp3.mainscreen.editmaps.progressivity.ProgressivityDial;
import com.quarobex.fp3.mainscreen.editmaps.progressivity.ProgressivityInfoDialog;
import com.quarobex.fp3.mainscreen.editmaps.tables.MultiTablesList;
import com.quarobex.fp3.mainscreen.editmaps.tables.Table;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.MapLayout.BikeMaps;
import com.quarobex.fp3.structures.ProgressivityPresets.ProgressivityPresets;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The throttle progressivity, active exhaust and decel pop dials of a 2016 Touring map (ECU 614)
 * in slot 1 of the FP3 stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DialsTest {

	private StandIns standIns;
	private Table table;
	private SlotMap slot;
	private BikeMaps maps;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setVin("1HD1KBC17GB612345");
		standIns.device.setEcuVersion(614);
		standIns.device.setPaired(true);
		standIns.device.putMap(1, "Touring Stage 1", 0, 0);
		table = MapScreens.openTables(1);
		// slot and maps come from the shared getInstance objects after the tables have opened, so
		// the assertions read the same data the dial screens change.
		slot = Slots.getInstance().getSlot(1);
		maps = Bike.getInstance().getBikeMaps();
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	@Test
	public void progressivityDialPutsThePresetIntoTheBladeControlTables() {
		// The blade control table is looked up among the visible tables by its subtitle, not by
		// its title.
		int blade = maps.getVisibleTableIndexBySubTitle(R.string.prog_table_bladecontrol1);
		MapScreens.clickText(table, table.getString(R.string.table_progressivity));
		ProgressivityDial dial = StandIns.next(table, ProgressivityDial.class, 5000);
		int before = dial.getRotorSetting();

		// The exact setting a 130 degree turn reaches is read back, not assumed; the only
		// requirement is that it differs from the starting setting.
		turn(dial, (ImageView) dial.findViewById(R.id.rotor), 130);
		int setting = dial.getRotorSetting();
		assertNotEquals(before, setting);

		dial.findViewById(R.id.prog_infobutton).performClick();
		StandIns.next(dial, ProgressivityInfoDialog.class, 5000);
		dial.findViewById(R.id.advancebutton).performClick();
		MultiTablesList advanced = StandIns.next(dial, MultiTablesList.class, 5000);
		assertEquals(4, advanced.getListView().getCount());

		dial.findViewById(R.id.homebutton).performClick();
		assertTrue(dial.isFinishing());
		assertTrue(slot.getSaveSlot());
		// Every cell of the blade table must equal the preset for the bike type and the chosen
		// setting at row j, column k. The bounds come from the table's axis point counts, with the
		// y axis giving the rows.
		for (int j = 0; j < maps.getTableParams(blade).getYaxisPoints().length; j++) {
			for (int k = 0; k < maps.getTableParams(blade).getXaxisPoints().length; k++) {
				assertEquals(ProgressivityPresets.getInstance().getPrimaryBladeControl(Bike.getInstance().getBikeType(), setting, j, k),
						slot.getGridmap(blade).getData(j, k), 0.001);
			}
		}
	}

	@Test
	public void activeExhaustDialPutsTheStockSettingOfSlot0IntoTheGearTables() {
		int gear2 = maps.getVisibleTableIndexByTitle(R.string.active_exhaust_table_gear2);
		MapScreens.clickText(table, table.getString(R.string.text_more));
		MapScreens.clickText(table, table.getString(R.string.table_active_exhaust_duty));
		AEDial dial = StandIns.next(table, AEDial.class, 5000);
		int before = dial.getRotorSetting();

		// A 300 degree turn from the start must land on setting 2 exactly.
		turn(dial, (ImageView) dial.findViewById(R.id.rotor), 300);
		assertNotEquals(before, dial.getRotorSetting());
		assertEquals(2, dial.getRotorSetting()); // Stock

		dial.findViewById(R.id.prog_infobutton).performClick();
		StandIns.next(dial, AEInfoDialog.class, 5000);
		dial.findViewById(R.id.advancebutton).performClick();
		MultiTablesList advanced = StandIns.next(dial, MultiTablesList.class, 5000);
		assertEquals(4, advanced.getListView().getCount());

		dial.findViewById(R.id.homebutton).performClick();
		assertTrue(dial.isFinishing());
		assertTrue(slot.getSaveSlot());
		// Slot 0, read back from the device, holds the stock gear tables that the Stock setting
		// copies. The non-zero check on cell (1,1) stops the comparison from passing on two
		// all-zero tables.
		SlotMap stock = Screens.slotOnFp3(standIns.device, 0);
		assertNotEquals(0.0, stock.getGridmap(gear2).getData(1, 1), 0.001);
		assertSameTable(stock, slot, gear2);
	}

	@Test
	public void decelPopDialSetsTheDecelPopByte() {
		MapScreens.clickText(table, table.getString(R.string.table_decel_pop_dial));
		DecelPopDial dial = StandIns.next(table, DecelPopDial.class, 5000);
		int before = dial.getRotorSetting();

		turn(dial, (ImageView) dial.findViewById(R.id.rotor), 90);
		int setting = dial.getRotorSetting();
		assertNotEquals(before, setting);
		// The decel pop setting is stored twice: in a hidden table and in the visible dial table,
		// both at row 1, column 0. Both must match the rotor right after the turn, before home is
		// pressed.
		assertEquals(setting, slot.getHiddenGridMap(maps.getHiddenTableIndexByTitle(R.string.table_decel_pop_setting)).getData(1, 0), 0);
		assertEquals(setting, slot.getGridmap(maps.getVisibleTableIndexByTitle(R.string.table_decel_pop_dial)).getData(1, 0), 0);

		dial.findViewById(R.id.prog_infobutton).performClick();
		StandIns.next(dial, DecelPopInfoDialog.class, 5000);
		dial.findViewById(R.id.homebutton).performClick();
		assertTrue(dial.isFinishing());
		assertTrue(slot.getSaveSlot());
	}

	/** Drags a finger clockwise around the rotor's centre by the given angle, in 10 degree moves. */
	/** Every cell of the table is the same in both maps. */
	static void assertSameTable(SlotMap expected, SlotMap actual, int table) {
		BikeMaps maps = Bike.getInstance().getBikeMaps();
		for (int y = 0; y < maps.getTableParams(table).getYaxisPoints().length; y++) {
			for (int x = 0; x < maps.getTableParams(table).getXaxisPoints().length; x++) {
				assertEquals(expected.getGridmap(table).getData(y, x), actual.getGridmap(table).getData(y, x), 0.001);
			}
		}
	}

	/**
	 * The drag starts at the top of the rotor, at 90 degrees with y flipped because screen y grows
	 * downwards, and steps clockwise by 10 degrees. It runs on a circle at 60% of the smaller
	 * half-size. Event times advance 1 ms per degree from t. Example: for 90 degrees, DOWN is sent
	 * at a=0, MOVEs at 10 to 90, and UP at (cx + r, cy), the right side of the wheel.
	 */
	static void turn(Activity dial, ImageView rotor, int degrees) {
		// The rotor's size is 0 until layout, which would put the centre at (0,0). Waiting for a
		// drawable and a width keeps the drag on the wheel.
		StandIns.await("the wheel", 5000, () -> rotor.getDrawable() != null && rotor.getWidth() > 0);
		double cx = rotor.getWidth() / 2.0, cy = rotor.getHeight() / 2.0, r = Math.min(cx, cy) * 0.6;
		long t = SystemClock.uptimeMillis();
		for (int a = 0; a <= degrees; a += 10) {
			double angle = Math.toRadians(90 - a);
			int action = a == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			rotor.dispatchTouchEvent(MotionEvent.obtain(t, t + a, action, (float) (cx + r * Math.cos(angle)), (float) (cy - r * Math.sin(angle)), 0));
		}
		// When degrees isn't a multiple of 10 the last MOVE falls short, so UP is sent at the
		// exact end angle. Its time, degrees + 10 ms, comes after every MOVE.
		double end = Math.toRadians(90 - degrees);
		rotor.dispatchTouchEvent(MotionEvent.obtain(t, t + degrees + 10, MotionEvent.ACTION_UP, (float) (cx + r * Math.cos(end)), (float) (cy - r * Math.sin(end)), 0));
	}
}
