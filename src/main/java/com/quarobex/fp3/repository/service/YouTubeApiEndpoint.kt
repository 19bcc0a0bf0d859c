/*
 * Describes the YouTube playlistItems GET call. Fixed headers declare JSON and the package name,
 * the certificate is sent as a header on each call, and every other value comes from the query
 * map.
 */
package com.quarobex.fp3.repository.service

import com.quarobex.fp3.repository.model.YouTubePlaylistItem
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.QueryMap

interface YouTubeApiEndpoint {

    @Headers("Accept: application/json", "Content-type:application/json; charset=UTF-8", "X-Android-Package:com.quarobex.fp3")
    @GET("playlistItems?")
    fun getPlaylist(@Header("X-Android-Cert") cert: String, @QueryMap options: Map<String, String>):
            Call<YouTubePlaylistItem>
}
