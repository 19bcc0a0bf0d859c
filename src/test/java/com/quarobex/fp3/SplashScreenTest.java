/*
 * Starts SplashScreen with a VIEW intent that carries a mapid parameter. It checks that the map ID
 * is kept in AppState for download, and that the splash then hands over to SystemStatus and
 * finishes.
 */
package com.quarobex.fp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.quarobex.fp3.structures.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@After
	public void tearDown() {
		// the link is kept for the process; the next test is a new start
		AppState.shareMapId = "";
		AppState.doDownloadShareMap = false;
	}

	@Test
	public void aShareLinkKeepsTheMapForDownloadAndOpensSystemStatus() {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.example/?mapid=M4711"));
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, link).setup().get();
		// The ID must be stored while the activity is set up, before any looper time passes.
		assertEquals("M4711", AppState.shareMapId);
		assertTrue(AppState.doDownloadShareMap);

		// Runs the main-looper tasks due within 2 s, and these must include the move on to
		// SystemStatus.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(SystemStatus.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
