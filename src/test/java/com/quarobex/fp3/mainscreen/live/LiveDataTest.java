/*
 * Opens Live data from MainScreen, past its warning dialog, and reads values from the gauge pages
 * held in a ViewPager. page() returns the pager's current LiveDataPageFragment, and corner and
 * cornerUnit read a gauge's text from it, so every read follows the page being shown. Each test
 * sets the device's speed, odometer or saved gauge choice before connecting, so the first values
 * drawn already reflect it. tearDown ends the live screen through its home button, then finishes
 * main and stops StandIns.
 */
package com.quarobex.fp3.mainscreen.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Live data: the gauge pages with the values of the FP3's sensors, the choice of units, and the
 * trip reset kept on the FP3; also in demo mode.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDataTest {

	private static final long ODOMETER = 12345678; // the stand-in's odometer (m) when its trip began

	private StandIns standIns;
	private MainScreen main;
	private LiveDataPageViewController live;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
	}

	@After
	public void tearDown() {
		// the home button ends the screen and its sensor thread
		if (live != null && !live.isFinishing()) page().getLiveObjects().getHomeButton().performClick();
		if (main != null) main.finish();
		standIns.stop();
	}

	/** Live data from the main menu: the warning, then the gauges. */
	private LiveDataPageViewController openLiveData() {
		Screens.tapRow(main, main.getString(R.string.main_txt_sensor));
		Screens.dialog().findViewById(R.id.upload_error).performClick(); // the warning's button
		return StandIns.next(main, LiveDataPageViewController.class, 5000);
	}

	private LiveDataPageFragment page() {
		ViewPager pager = live.findViewById(R.id.viewPager);
		// Casts to LiveDataPageViewController.MyPagerAdapter and returns its current fragment,
		// which corner treats as possibly null before a page exists.
		return (LiveDataPageFragment) ((LiveDataPageViewController.MyPagerAdapter) pager.getAdapter()).getCurrentFragment();
	}

	private String corner(int gauge) {
		// Returns "" while no page exists, so await predicates can poll without throwing.
		return page() == null ? "" : page().getLiveObjects().getCornerValue(gauge).getText().toString();
	}

	private String cornerUnit(int gauge) {
		return page().getLiveObjects().getCornerUnit(gauge).getText().toString();
	}

	@Test
	public void showsTheSensorsOfTheFp3OnTheFourGaugePages() {
		standIns.device.setSpeed(97); // 60.3 mph
		main = Screens.connect();
		live = openLiveData();
		// The four page dots, clicked in order; dot p selects page index p.
		int[] dots = {R.id.page1, R.id.page2, R.id.page3, R.id.page4};
		for (int p = 0; p < 4; p++) {
			live.findViewById(dots[p]).performClick();
			// Copied to a final local so the lambda can capture it, since the loop variable p
			// changes.
			final int page = p;
			StandIns.await("page " + (p + 1) + " with the FP3's values", 10000, () -> {
				// Called on every poll, before the page index and corner texts are read.
				Screens.frame();
				// Both the pager's current page and the fragment's "currentPage" argument must
				// equal page, so a fragment left over from the previous page cannot pass.
				return live.getCurrentPage() == page && page().getArguments().getInt("currentPage") == page
						&& corner(0).equals("60") && corner(3).equals("47"); // speed, MAP 47 kPa
			});
			assertEquals(live.getString(R.string.gauge_mph_unit), cornerUnit(0));
		}
	}

	@Test
	public void metricUnitsRestartTheGaugesInKilometres() {
		// At 97 km/h the mph gauge first reads "60", since 97 × 0.6214 ≈ 60.3. After the switch to
		// metric it reads "97".
		standIns.device.setSpeed(97); // 97 km/h
		main = Screens.connect();
		live = openLiveData();
		StandIns.await("the gauges", 10000, () -> corner(0).equals("60"));

		page().getLiveObjects().getSettingButtonWrapper().performClick();
		Screens.dialog().findViewById(R.id.matric_button_id).performClick();
		// The metric choice ends the live screen with RESULT_OK. receiveResult hands its result
		// intent to main, which restarts the screen, and next picks up that restart.
		assertEquals(Activity.RESULT_OK, shadowOf(live).getResultCode());
		shadowOf(main).receiveResult(new Intent(main, LiveDataPageViewController.class), Activity.RESULT_OK, shadowOf(live).getResultIntent());
		live = StandIns.next(main, LiveDataPageViewController.class, 5000);
		StandIns.await("the gauges in km/h", 10000, () -> corner(0).equals("97"));
		assertEquals(live.getString(R.string.gauge_kph_unit), cornerUnit(0));
	}

	@Test
	public void theScreenLockWorksAfterTheScreenComesBack() {
		main = Screens.connect();
		live = openLiveData();
		StandIns.await("the gauges", 10000, () -> corner(0).equals("0"));
		// Pause, stop and backTo bring the screen back as after leaving it. The lock toggle must
		// still work on the returned screen.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(live);
		ShadowInstrumentation.getInstrumentation().callActivityOnStop(live);
		Screens.backTo(live);

		// Reads the starting lock state and expects the toggle to flip it, so the test holds
		// whichever state it starts in.
		boolean locked = Util.getInstance().isLockScreen();
		page().getLiveObjects().getSettingButtonWrapper().performClick();
		Screens.dialog().findViewById(R.id.lock_unlock_screen_id).performClick();
		assertEquals(!locked, Util.getInstance().isLockScreen());
	}

	@Test
	public void resetsTheTripOnTheFp3() {
		// the rider's gauge choice kept from before: the odometer (gauge 17) in the middle (slot 4,
		// saved under the fifth key) of the first page
		RuntimeEnvironment.getApplication().getSharedPreferences("LiveDataPageViewControllerLIVE_DATA0", Context.MODE_PRIVATE)
				.edit().putInt("corner22", 17).commit();
		// The gauge choice is saved before Screens.connect, so the first page already shows the
		// odometer in the middle.
		standIns.device.setOdometer(ODOMETER + 16094); // 10 miles since the trip began
		main = Screens.connect();
		live = openLiveData();
		// The device's odometer is 16094 m past ODOMETER, so the centre gauge shows "10.0".
		StandIns.await("the trip", 10000, () -> page() != null && page().getLiveObjects().getCenterGaugeTopValue().getText().toString().equals("10.0"));

		page().getLiveObjects().getResetButton().performClick();
		// Reset makes trip 0 start at the current odometer, which is why the gauge then reads
		// "0.0".
		StandIns.await("the trip restarted on the FP3", 5000, () -> standIns.device.tripStart(0) == ODOMETER + 16094);
		StandIns.await("the trip restarted on the gauge", 5000,
				() -> page().getLiveObjects().getCenterGaugeTopValue().getText().toString().equals("0.0"));
	}

	@Test
	public void demoModeShowsSimulatedValues() {
		main = Screens.demoMainScreen();
		live = openLiveData(); // the short menu of the unpaired demo bike
		// Only checks for whole numbers, since the simulated values are not fixed.
		StandIns.await("simulated values", 10000, () -> corner(3).matches("\\d+") && corner(0).matches("\\d+"));
	}
}
