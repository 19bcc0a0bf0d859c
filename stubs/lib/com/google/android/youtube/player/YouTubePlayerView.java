// Stand-in for com.google.android.youtube.player.YouTubePlayerView of the YouTube Android Player
// API (a jar from Google that no registry serves). It also stands in for the YouTube service that
// the real view binds to: initialization always succeeds, and the player keeps the loaded video
// and a playback clock that runs from the start position, but streams and shows nothing.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view a YouTube video plays in. */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The real view throws when its context is no YouTubeBaseActivity; this stub takes any
     * context, and initialize then reports not restored.
     */
    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts initializing a player. As with the real service, the listener is told later on the
     * main thread (after the activity has restored its state), not from within this call.
     */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        boolean wasRestored = getContext() instanceof YouTubeBaseActivity
                && ((YouTubeBaseActivity) getContext()).restored;
        // The developer key is ignored and success is always posted, unlike the real service.
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationSuccess(this, new Player(), wasRestored));
    }

    /** Keeps the loaded video; its position runs with the clock from the time it was loaded. */
    private static final class Player implements YouTubePlayer {
        private String videoId;
        private int startMillis;
        private long loadedAt;

        @Override
        public void loadVideo(String videoId) {
            loadVideo(videoId, 0);
        }

        @Override
        public void loadVideo(String videoId, int timeMillis) {
            this.videoId = videoId;
            startMillis = timeMillis;
            loadedAt = SystemClock.uptimeMillis();
        }

        @Override
        public int getCurrentTimeMillis() {
            return videoId == null ? 0 : startMillis + (int) (SystemClock.uptimeMillis() - loadedAt);
        }
    }
}
