// Stand-in for com.google.android.youtube.player.YouTubeBaseActivity of the YouTube Android Player
// API (a jar from Google that no registry serves), with the stand-in YouTube service of
// YouTubePlayerView: only what the app uses.
package com.google.android.youtube.player;

import android.app.Activity;
import android.os.Bundle;

/** The Activity a YouTubePlayerView lives in. */
public class YouTubeBaseActivity extends Activity {
    /** Whether this activity was recreated from a saved state (told to the player's listener). */
    boolean restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This stub keeps no player state; any saved bundle marks it restored.
        restored = savedInstanceState != null;
    }
}
