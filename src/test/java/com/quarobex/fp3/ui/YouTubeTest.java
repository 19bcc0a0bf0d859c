package com.quarobex.fp3.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarobex.fp3.R;
import com.squareup.picasso.PicassoProvider;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.csr.CustomerSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YouTubeTest {

	private StandIns standIns;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
		// the system creates the manifest's providers as the app starts; Robolectric leaves that to the test
		Robolectric.setupContentProvider(PicassoProvider.class);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	@Test
	public void supportVideosListThePlaylistAndPlayTheOneTapped() {
		CustomerSupport support = Screens.customerSupport(Screens.connect(), false);
		support.findViewById(R.id.layout_video).performClick();
		YouTubeActivity videos = StandIns.next(support, YouTubeActivity.class, 5000);
		RecyclerView list = videos.findViewById(R.id.rv_play_list_item);
		StandIns.await("the playlist", 10000, () -> list.getChildCount() == 3);
		assertEquals("Flashing a map from the map search", ((TextView) list.getChildAt(1).findViewById(R.id.tv_subject)).getText().toString());

		list.getChildAt(1).performClick();
		YouTubePlayerActivity player = StandIns.next(videos, YouTubePlayerActivity.class, 5000);
		assertEquals("fp3vid00002", player.getIntent().getStringExtra(YouTubePlayerActivity.EXTRA_VIDEO_ID));
		StandIns.await("the player", 5000, () -> player.getMYouTubePlayer() != null);
		assertTrue(player.getMYouTubePlayer().getCurrentTimeMillis() >= 0);
	}
}
