/*
 * Runs the over-the-air update from SystemStatus. The version the server offers decides whether
 * UpdateFirmware is started over the status screen. Its firmware button sends the image to the
 * device or through it to the wideband sensor. The result then goes back, so the status screen
 * connects again and reaches MainScreen. offeredUpdate sets statusScreen and status and
 * backToStatus reads them, so it must come after offeredUpdate in the same test. The other tests
 * cover a failed download and an autotune that holds the update back unless the server allows it.
 */
package com.quarobex.fp3.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.SystemStatus;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.structures.FP3;
import com.quarobex.fp3.stub.Fp3Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Firmware update over the air: the check after connecting, the download of the firmware archive,
 * the transfer to the FP3 (or through it to the wideband sensor), and what holds it back.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {

	private StandIns standIns;
	private ActivityController<SystemStatus> statusScreen;
	private SystemStatus status;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	/** Connects from the status screen and waits for the update screen the check opens in front of it. */
	private UpdateFirmware offeredUpdate() {
		statusScreen = Robolectric.buildActivity(SystemStatus.class).setup();
		status = statusScreen.get();
		UpdateFirmware update = StandIns.next(status, UpdateFirmware.class, 40000);
		// Pauses the status screen, which now sits behind the update screen; backToStatus resumes
		// it after delivering the result.
		statusScreen.pause();
		TextView readme = update.findViewById(R.id.updatereadme);
		// The notes fill in after the screen opens, so they are read only once non-empty.
		StandIns.await("the firmware notes", 20000, () -> readme.getText().length() > 0);
		return update;
	}

	/** Returns the finished update screen's result to the status screen, which connects again. */
	private void backToStatus(UpdateFirmware update) {
		// Takes the intent started for a result, which receiveResult needs to match the request it
		// answers.
		Intent started = shadowOf(status).getNextStartedActivityForResult().intent;
		assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
		shadowOf(status).receiveResult(started, Activity.RESULT_OK, null);
		statusScreen.resume();
		StandIns.next(status, MainScreen.class, 40000);
	}

	private static String dialogText(int id) {
		Dialog d = ShadowDialog.getLatestDialog();
		// Gives "" when there is no dialog, it is hidden or it lacks the view. A poll before the
		// dialog appears then compares "" instead of throwing.
		return d != null && d.isShowing() && d.findViewById(id) != null ? ((TextView) d.findViewById(id)).getText().toString() : "";
	}

	@Test
	public void updatesTheFp3FirmwareAndReconnects() {
		// Judging by how the tests use them, the first argument is the FP3 version offered and the
		// second the wideband's; null offers none.
		standIns.server.setLatestFirmware("6.1.4.0", null);
		UpdateFirmware update = offeredUpdate();
		assertTrue(standIns.server.requests().stream().anyMatch(r -> r.contains("method=otaCheck&firmware=6.1.3.0&") && r.endsWith("&vin=" + Fp3Device.VIN + "&ecuversion=942")));
		assertTrue(((TextView) update.findViewById(R.id.updatereadme)).getText().toString().contains("FP3 firmware 6.1.4.0"));

		update.findViewById(R.id.firmware_button).performClick();
		StandIns.await("the update to finish", 90000, update::isFinishing);
		// The device takes the new version only when a commit follows at least one received
		// sector.
		assertEquals("6.1.4.0", standIns.device.firmware());

		backToStatus(update);
		// The app's own FP3 record is read after reconnecting, so it shows the version the device
		// now reports.
		assertEquals("6.1.4.0", FP3.getInstance().getFirmware());
	}

	@Test
	public void updatesTheWidebandSensorThroughTheFp3() {
		standIns.device.setWideband(true);
		standIns.server.setLatestFirmware(null, "0.1.0.3");
		UpdateFirmware update = offeredUpdate();
		// True shows the screen took the wideband path, not the FP3's.
		assertTrue(update.doWidebandFirmwareUpdate());

		update.findViewById(R.id.firmware_button).performClick();
		StandIns.await("the wideband update to finish", 90000, update::isFinishing);
		assertEquals("0.1.0.3", standIns.device.widebandFirmware());
		// The FP3's own firmware stays at the device's default.
		assertEquals("6.1.3.0", standIns.device.firmware());

		backToStatus(update);
		// the wideband version the app reads on reconnecting (Bike's copy is cleared whenever a
		// status poll of the device times out)
		assertTrue(standIns.server.requests().stream().anyMatch(r -> r.contains("method=otbCheck&firmware=0.1.0.3&")));
	}

	@Test
	public void aFailedDownloadIsReported() {
		standIns.server.setLatestFirmware("6.1.4.0", null);
		status = Robolectric.buildActivity(SystemStatus.class).setup().get();
		// The wait only peeks at the started screen, so the offer is changed before StandIns.next
		// takes it.
		StandIns.await("the update screen", 40000, () -> shadowOf(status).peekNextStartedActivity() != null);
		standIns.server.setLatestFirmware("6.1.5.0", null); // the archive offered is gone
		UpdateFirmware update = StandIns.next(status, UpdateFirmware.class, 1000);
		// The failure text and its title come from the same latest dialog.
		StandIns.await("the error", 30000, () -> dialogText(R.id.error_desc).equals(update.getString(R.string.ota_fail_desc)));
		assertEquals(update.getString(R.string.ota_fail_title), dialogText(R.id.standard_title_dialog));
	}

	@Test
	public void autotuneHoldsTheUpdateBack() {
		// The device reports an autotune running in the last slot.
		standIns.device.setAutotuneActive(true);
		standIns.server.setLatestFirmware("6.1.4.0", null);
		status = Robolectric.buildActivity(SystemStatus.class).setup().get();
		MainScreen main = StandIns.next(status, MainScreen.class, 40000);
		// The connection goes on to MainScreen with an info dialog instead of an update screen,
		// and the firmware stays 6.1.3.0.
		assertEquals(main.getString(R.string.unable_to_firmware_update), dialogText(R.id.table_info_dialog));
		assertEquals("6.1.3.0", standIns.device.firmware());
	}

	@Test
	public void theServerCanAllowTheUpdateDuringAutotune() {
		standIns.device.setAutotuneActive(true);
		// With the server allowing it, a choice dialog replaces the refusal, and accepting it
		// starts UpdateFirmware.
		standIns.server.setAutoTuneUpdate(true);
		standIns.server.setLatestFirmware("6.1.4.0", null);
		status = Robolectric.buildActivity(SystemStatus.class).setup().get();
		StandIns.await("the choice", 40000,
				() -> dialogText(R.id.standard_subtitle_dialog).equals(status.getString(R.string.unable_to_firmware_update_skip_continue)));
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_save_accept).performClick();
		StandIns.next(status, UpdateFirmware.class, 5000);
	}
}
