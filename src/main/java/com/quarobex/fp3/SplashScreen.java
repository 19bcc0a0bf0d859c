/*
 * Reads a mapid from the link that opened the app into AppState, asking for a download of that
 * map. After a fixed delay it starts SystemStatus and finishes, so Back does not return to the
 * splash.
 */
package com.quarobex.fp3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.quarobex.fp3.structures.AppState;

/**
 * The launcher: shows the splash, keeps the map id of a share link it was opened with
 * (http://maps.example/?mapid=ID or exampleapp://?mapid=ID) for download, then opens SystemStatus.
 */
public class SplashScreen extends Activity {

	private static final int SPLASH_MS = 1500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splashscreen);

		Uri link = getIntent().getData();
		// No link, or an absent or empty mapid parameter, leaves AppState untouched, so no share
		// download is asked for.
		String mapId = link == null ? null : link.getQueryParameter("mapid");
		if (mapId != null && !mapId.isEmpty()) {
			AppState.shareMapId = mapId;
			AppState.doDownloadShareMap = true;
		}

		// Runs after SPLASH_MS (1500 ms) on the main looper.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(SplashScreen.this, SystemStatus.class));
				finish();
			}
		}, SPLASH_MS);
	}
}
