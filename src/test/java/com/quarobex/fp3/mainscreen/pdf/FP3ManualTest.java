/*
 * Taps the main screen's manual icon and checks that FP3ManualActivity opens with its toast and
 * has a PDF view. It also checks that the manual asset it names starts with the bytes "%PDF".
 */
package com.quarobex.fp3.mainscreen.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The PDF view's renderer (pdfium, native code) cannot run under Robolectric, so the pages and contents of the
 * manual are not checked: the test goes as far as the screen with its PDF view and the manual asset it loads.
 */
@RunWith(RobolectricTestRunner.class)
public class FP3ManualTest {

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

	@Test
	public void titleBarManualIconOpensTheManual() throws Exception {
		MainScreen main = Screens.connect();
		main.findViewById(R.id.manual_icon).performClick();
		FP3ManualActivity manual = StandIns.next(main, FP3ManualActivity.class, 5000);
		assertEquals(manual.getString(R.string.guide_available_msg), ShadowToast.getTextOfLatestToast());
		assertNotNull(manual.getPdfView());
		// The asset is opened under the activity's own file-name constant, so a renamed asset
		// fails here; try-with-resources closes the stream.
		try (InputStream pdf = manual.getAssets().open(FP3ManualActivity.FP3_MANUAL_FILE)) {
			// readNBytes returns fewer bytes for a shorter file, so a truncated asset fails the
			// comparison instead of throwing.
			assertEquals("%PDF", new String(pdf.readNBytes(4), StandardCharsets.US_ASCII));
		}
	}
}
