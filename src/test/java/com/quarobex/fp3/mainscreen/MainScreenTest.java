/*
 * Tests of MainScreen reached through Screens.connect, with StandIns running and the Fp3Device
 * marked paired. They cover sharing a screenshot once storage permission is granted, naming an
 * unknown ECU by the version it reports, classing a VIN as an unknown Softail model, and opening
 * customer support. setUp gives each test a fresh Fp3Device, so its VIN and ECU version must be
 * set before connect.
 */
package com.quarobex.fp3.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.csr.CustomerSupportSelectionActivity;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private StandIns standIns;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		// Paired before any screen is built, so connect's SystemStatus can go on to MainScreen.
		standIns.device.setPaired(true);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	@Test
	public void shareIconWritesTheScreenshotAndSharesIt() throws Exception {
		MainScreen main = Screens.connect();
		main.findViewById(R.id.share_button_id).performClick();
		// Without the permission the first tap only requests WRITE_EXTERNAL_STORAGE.
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
		assertNull(shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)); // the permission request, no share

		// Granted through the application shadow, so the second tap finds the permission held.
		shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		main.findViewById(R.id.share_button_id).performClick();
		// The share intent comes wrapped in a chooser, held in its EXTRA_INTENT.
		Intent chooser = shadowOf(main).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		File picture = new File(Environment.getExternalStorageDirectory(), "screenshot.jpg");
		assertEquals(Uri.fromFile(picture), share.getParcelableExtra(Intent.EXTRA_STREAM));
		// 0xFF 0xD8 is the JPEG start-of-image marker, so the file must hold written JPEG data.
		byte[] jpeg = Files.readAllBytes(picture.toPath());
		assertEquals((byte) 0xFF, jpeg[0]);
		assertEquals((byte) 0xD8, jpeg[1]);
	}

	@Test
	public void anUnknownEcuIsNamedByTheVersionItReports() {
		standIns.device.setVin("1HD1KTC19LB600555"); // a bike the app has not seen in this process
		// The version 555 must show in the unrecognized_ecm message formatted with the string
		// "555".
		standIns.device.setEcuVersion(555);
		standIns.device.setPaired(true);
		MainScreen main = Screens.connect();
		// Opening map optimization brings up the dialog; await then polls its decor view for up to
		// 10 s for that text.
		Screens.tapRow(main, main.getString(R.string.main_txt_map_optimization));
		StandIns.await("the message", 10000, () -> Screens.find(Screens.dialog().getWindow().getDecorView(),
				main.getString(R.string.unrecognized_ecm, "555")) != null);
	}

	@Test
	public void aSoftailSVinOfAnotherModelIsAnUnknownSoftail() {
		standIns.device.setVin("1HD1TC919GB600001"); // 2016, seventh character 9, sixth neither S nor T
		standIns.device.setPaired(true);
		// The screen is built only for the connection; once it has finished, Bike holds what was
		// derived from the VIN.
		Screens.connect().finish();
		assertEquals(Constants.biketype.SOFTAIL_2016, Bike.getInstance().getBikeType());
		assertEquals("Unknown", Bike.getInstance().getModel());
	}

	/** No Play Store here: the update check cannot ask Play, and Customer support opens as with no update. */
	@Test
	public void withNoUpdateFromPlayCustomerSupportOpens() {
		MainScreen main = Screens.connect();
		// The support row must be listed, and tapping it must start the selection screen within 10
		// s.
		assertTrue(Screens.rows(main).contains(main.getString(R.string.main_txt_support)));
		Screens.tapRow(main, main.getString(R.string.main_txt_support));
		StandIns.next(main, CustomerSupportSelectionActivity.class, 10000);
	}
}
