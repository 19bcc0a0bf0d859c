/*
 * Builds Retrofit instances that share a 10-second connect timeout and decode JSON with Gson. The
 * one-argument form makes a new lenient client on every call. The credential form creates one
 * client on first use, with BasicAuthInterceptor in its OkHttp stack, and returns that same
 * instance on later calls.
 */
package com.quarobex.fp3.repository.service.retrofit

import com.google.gson.GsonBuilder
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import java.io.IOException
import java.util.concurrent.TimeUnit

@Suppress("DEPRECATION")
object NetworkClient {
    private const val CONNECTION_TIMEOUT = 10 // time out in seconds

    // Only the authenticated client is cached; the first call decides its base URL and credentials
    private var retrofit: Retrofit? = null
    fun getRetrofitClient(baseUrl: String): Retrofit {
        // Define the http client
        val httpClient = OkHttpClient.Builder()

        httpClient.connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)

        // Lenient parsing accepts input that strict Gson rejects, such as unquoted names. The
        // authenticated client below uses a Gson without this setting.
        val gson = GsonBuilder()
                .setLenient()
                .create()

        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build()

        return retrofit
    }

    fun getRetrofitClient(baseUrl: String, userId: String, userPass: String): Retrofit {
        // On later calls all three arguments are ignored.
        if (retrofit == null) {
            // define the http client
            val httpClient = OkHttpClient.Builder()

            httpClient.connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
            httpClient.addInterceptor(BasicAuthInterceptor(userId, userPass))

            retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build()
        }

        return retrofit!!
    }

    // Adds a basic auth header to every request
    class BasicAuthInterceptor(user: String?, password: String?) : Interceptor {
        private val userString: String
        private val passwordString: String
        private val credentials: String

        init {
            // Kotlin's toString on a null value gives the text "null", so a null user or password
            // still produces a header.
            userString = user.toString()
            passwordString = password.toString()
            // Computed once per interceptor. Credentials.basic Base64-encodes "user:password" and
            // adds the "Basic " prefix.
            credentials = Credentials.basic(userString, passwordString)
        }

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // header() replaces any Authorization value already on the request instead of adding a
            // second one.
            val authenticatedRequest = request.newBuilder()
                    .header("Authorization", credentials).build()
            return chain.proceed(authenticatedRequest)
        }
    }
}
