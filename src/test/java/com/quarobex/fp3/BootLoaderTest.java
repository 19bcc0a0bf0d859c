/*
 * Drives SystemStatus against the harness device and server and watches the server's request log.
 * A ready device must reach MainScreen without a seedKey request. A device whose boot loaders are
 * not ready must ask for keys, show the refusal in an error dialog and still reach MainScreen once
 * that dialog's button is pressed.
 */
package com.quarobex.fp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The boot loader check after connecting: ready boot loaders go straight on, missing ones need the
 * seed-key server.
 */
@RunWith(RobolectricTestRunner.class)
public class BootLoaderTest {

	private StandIns standIns;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	private boolean askedForKeys() {
		// Scans the whole request log, so a seedKey request sent at any point in the test counts.
		return standIns.server.requests().stream().anyMatch(r -> r.contains("method=seedKey"));
	}

	@Test
	public void readyBootLoadersGoOnToTheMainMenu() {
		SystemStatus status = Robolectric.buildActivity(SystemStatus.class).setup().get();
		StandIns.next(status, MainScreen.class, 40000);
		assertFalse(askedForKeys());
	}

	@Test
	public void aRefusedKeyIsReportedAndTheAppGoesOn() {
		standIns.device.setBootLoadersReady(false);
		SystemStatus status = Robolectric.buildActivity(SystemStatus.class).setup().get();
		// Waits up to 40 s for a showing dialog that has an error_desc view; an earlier dialog
		// without that view does not end the wait.
		StandIns.await("the key error", 40000, () -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return d != null && d.isShowing() && d.findViewById(R.id.error_desc) != null;
		});
		Dialog error = ShadowDialog.getLatestDialog();
		assertTrue(askedForKeys());
		assertEquals(status.getString(R.string.seedkey_error), ((TextView) error.findViewById(R.id.standard_title_dialog)).getText().toString());
		assertTrue(((TextView) error.findViewById(R.id.error_desc)).getText().toString().contains("refused"));
		error.findViewById(R.id.upload_error).performClick();
		// After the error dialog's button is pressed, MainScreen must open within 5 s.
		StandIns.next(status, MainScreen.class, 5000);
	}
}
