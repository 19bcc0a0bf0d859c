// Stand-in for com.google.android.youtube.player.YouTubeInitializationResult of the YouTube
// Android Player API (a jar from Google that no registry serves): the type only. The stand-in
// service in YouTubePlayerView never fails, so no result is ever made.
package com.google.android.youtube.player;

/** Why a YouTubePlayerView could not be initialized. */
public enum YouTubeInitializationResult {
}
