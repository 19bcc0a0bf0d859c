/*
 * Nested data classes mirror the JSON path items, snippet, thumbnails and resourceId that Gson
 * fills. Every property is nullable because a field missing from the reply stays null.
 */
package com.quarobex.fp3.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the YouTube Data API v3 playlistItems list, with the fields the playlist screen shows.
 */
data class YouTubePlaylistItem(val items: List<Item>?) {

    data class Item(val snippet: Snippet?)

    data class Snippet(val title: String?, val channelTitle: String?, val thumbnails: Thumbnails?, val resourceId: ResourceId?)

    data class ResourceId(val videoId: String?)

    /**
     * The API names the smallest thumbnail "default".
     */
    data class Thumbnails(@SerializedName("default") private val defaultThumbnail: Thumbnail?) {
        fun getDefault() = defaultThumbnail
    }

    data class Thumbnail(val url: String?)
}
