/*
 * Plays one YouTube video in a YouTubePlayerView, using the id taken from the EXTRA_VIDEO_ID
 * extra, and keeps the playback position when the activity is recreated. onCreate starts player
 * initialization with the client's API key, and the success callback stores the player and loads
 * the video. onSaveInstanceState writes the player's current time, and onRestoreInstanceState
 * reads it back into mCurrentPlayTime so that a restored player starts from that point.
 */
package com.quarobex.fp3.ui

import android.os.Bundle
import android.view.View
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.quarobex.fp3.R
import com.quarobex.fp3.repository.service.YouTubeApiClient

class YouTubePlayerActivity : YouTubeBaseActivity() {
    private var videoId: String? = null
    var mYouTubePlayerView: YouTubePlayerView? = null
    var mYouTubePlayer: YouTubePlayer? = null
    /**
     * Start offset in milliseconds for a restored player. It stays 0 unless onRestoreInstanceState
     * finds a saved time.
     */
    var mCurrentPlayTime = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_you_tube_player)

        mYouTubePlayerView = findViewById<View>(R.id.player) as YouTubePlayerView
        videoId = intent.getStringExtra(EXTRA_VIDEO_ID)

        // Without a video id, the player is never initialized and no video is loaded.
        videoId?.let{
            mYouTubePlayerView?.let {
                it.initialize(YouTubeApiClient.API_KEY,
                    object : YouTubePlayer.OnInitializedListener {
                        override fun onInitializationSuccess(
                            provider: YouTubePlayer.Provider, youTubePlayer: YouTubePlayer, restore: Boolean) {

                            mYouTubePlayer = youTubePlayer
                            // mCurrentPlayTime is read when this callback runs, not when
                            // initialize is called. For example, a saved value of 42000 restarts
                            // the video 42 seconds in.
                            if (!restore) youTubePlayer.loadVideo(videoId)
                            else youTubePlayer.loadVideo(videoId, mCurrentPlayTime)
                        }


                        override fun onInitializationFailure(
                            provider: YouTubePlayer.Provider, youTubeInitializationResult: YouTubeInitializationResult) {
                            // Initialization failure is ignored: no player is stored, so
                            // onSaveInstanceState saves nothing and the user is told nothing.
                            return
                        }
                    })
            }
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The time is written only once a player exists. Otherwise the key is absent, and
        // onRestoreInstanceState falls back to 0.
        if (mYouTubePlayer != null) outState.putInt(KEY_CURRENT_TIME_MILLIS, mYouTubePlayer!!.currentTimeMillis)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mCurrentPlayTime = savedInstanceState.getInt(KEY_CURRENT_TIME_MILLIS, 0)
    }

    companion object {
        const val EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID"
        const val KEY_CURRENT_TIME_MILLIS = "CURRENT_TIME_MILLIS"
    }
}
