/*
 * Requests up to 50 items of one fixed YouTube playlist and passes the parsed result or an error
 * to a listener. The companion reads the API key and app certificate from manifest metadata. It
 * also builds an unauthenticated Retrofit client for the configured base URL. getPlaylist creates
 * the endpoint, sends the key as a query parameter and the certificate as a header, and enqueues
 * the call. When a response has no body, it becomes an exception that carries the API's own error
 * message.
 */
package com.quarobex.fp3.repository.service

import android.content.pm.PackageManager
import com.quarobex.fp3.App
import com.quarobex.fp3.R
import com.quarobex.fp3.repository.model.YouTubePlaylistItem
import com.quarobex.fp3.repository.service.retrofit.NetworkClient
import com.quarobex.fp3.repository.service.retrofit.RetrofitEventListener
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class YouTubeApiClient {

    private var mApiEndpoint: YouTubeApiEndpoint? = null

    fun getPlaylist(retrofitEventListener: RetrofitEventListener) {
        // The endpoint is created again on every call and replaces the stored one.
        mApiEndpoint = retrofitClient.create(YouTubeApiEndpoint::class.java)
        val parameters = HashMap<String, String>().apply {
            this["part"] = "snippet"
            this["playlistId"] = "PLqfRqGKPfvLqgN5H8n-H1ITHNX1488-yX"
            this["key"] = API_KEY
            this["maxResults"] = "50"
        }

        val cert = YouTubeApiClient.cert
        Timber.i("YOUTUBE CERT: $cert")

        try {
            mApiEndpoint?.getPlaylist(cert, parameters)?.enqueue(object : Callback<YouTubePlaylistItem> {
                override fun onResponse(call: Call<YouTubePlaylistItem>?, response: Response<YouTubePlaylistItem>?) {
                    // A non-null body counts as success whatever the status. Otherwise the error
                    // body is read, so a payload like {"error":{"message":"quota"}} reaches
                    // onError as an Exception with the message quota.
                    if (response != null) {
                        if (response.body() != null) {
                            retrofitEventListener.onSuccess(call, response.body())
                        } else {
                            try {
                                val errorData = response.errorBody()
                                errorData?.let {
                                    // The error body carries the API's message under error.message
                                    val errorJson = JSONObject(errorData.string())
                                    throw Exception(errorJson.getJSONObject("error").getString("message"))
                                }
                                // Reached only when there is no error body. Every throw in this
                                // try block is caught below and forwarded as onError.
                                throw Exception("EMPTY RESPONSE")
                            } catch (e: Exception) {
                                retrofitEventListener.onError(call, e)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<YouTubePlaylistItem>?, t: Throwable?) {
                    retrofitEventListener.onError(call, t)
                }
            })
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    companion object {
        private val BASE_URL = App.getContext().getString(R.string.youtube_api_server)
        private val applicationInfo = App.getContext().packageManager.getApplicationInfo(
                App.getContext().packageName,
                PackageManager.GET_META_DATA
        )
        /**
         * The !! throws while the companion initialises if the metadata key is missing, so the
         * class cannot be used at all.
         */
        val API_KEY: String = applicationInfo.metaData.getString("com.quarobex.fp3.google_api_key")!!
        val instance = YouTubeApiClient()

        /**
         * Uses the one-argument overload, which adds no auth header and builds its own client
         * instead of sharing the cached authenticated one.
         */
        val retrofitClient = NetworkClient.getRetrofitClient(BASE_URL)
        val cert: String = applicationInfo.metaData.getString("com.quarobex.fp3.app_cert_release")!!
    }
}
