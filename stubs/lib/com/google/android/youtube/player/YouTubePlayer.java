// Stand-in for com.google.android.youtube.player.YouTubePlayer of the YouTube Android Player API
// (a jar from Google that no registry serves): only the members the app uses.
package com.google.android.youtube.player;

/** Controls the playback of a YouTubePlayerView. */
public interface YouTubePlayer {
    /** Loads the video and starts playing it from the beginning. */
    void loadVideo(String videoId);

    /** Loads the video and starts playing it at timeMillis. */
    void loadVideo(String videoId, int timeMillis);

    /** The playback position in the current video, in milliseconds. */
    int getCurrentTimeMillis();

    /** What gives out players: a YouTubePlayerView. */
    interface Provider {
    }

    /** Told when a player has been initialized, or could not be. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
