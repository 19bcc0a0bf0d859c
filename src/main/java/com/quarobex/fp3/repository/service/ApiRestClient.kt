/*
 * Fetches the system switch settings for the current bike from the authenticated REST server and
 * reports the result to a listener the caller passes in. Credentials come from manifest metadata
 * when the class is first built. The Retrofit client comes from NetworkClient's credential
 * overload, so each ApiEndpoint request carries a basic-auth header. getSystemSwitch builds a
 * query map and enqueues the call, and then exactly one listener callback fires with the decoded
 * body or an error.
 */
package com.quarobex.fp3.repository.service

import android.content.pm.PackageManager
import com.quarobex.fp3.App
import com.quarobex.fp3.R
import com.quarobex.fp3.repository.model.SystemSwitchEntity
import com.quarobex.fp3.repository.service.retrofit.NetworkClient
import com.quarobex.fp3.repository.service.retrofit.RetrofitEventListener
import com.quarobex.fp3.structures.MapLayout.Bike
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class ApiRestClient {

    private val appInfo = App.getContext().packageManager.getApplicationInfo(
            App.getContext().packageName,
            PackageManager.GET_META_DATA
    )

    /**
     * Each !! throws when its metadata key is missing, so one missing manifest entry stops the
     * singleton from being built.
     */
    val serverUser: String = appInfo.metaData.getString("com.quarobex.fp3.server_api_user")!!
    val serverPassword: String = appInfo.metaData.getString("com.quarobex.fp3.server_api_pwd")!!
    val serverUserDealer: String = appInfo.metaData.getString("com.quarobex.fp3.server_dealer_api_user")!!
    val serverPasswordDealer: String = appInfo.metaData.getString("com.quarobex.fp3.server_dealer_api_pwd")!!
    /**
     * NetworkClient caches its authenticated client, so this URL and these credentials only take
     * effect if no authenticated client was requested before.
     */
    private val retrofitClient = NetworkClient.getRetrofitClient(App.getContext().getString(R.string.api_rest_server), serverUser, serverPassword)

    fun getSystemSwitch(retrofitEventListener: RetrofitEventListener) {
        val parameters = HashMap<String, String>()
        parameters["method"] = "SystemSwitches"
        // The VIN is read each time the method is called, so it reflects the Bike state at that
        // moment.
        parameters["vin"] = Bike.getInstance().vin
        try {
            val apiEndpoint = retrofitClient.create(ApiEndpoint::class.java)
            // An error status or a null body is passed to the listener through onError.
            apiEndpoint?.getSystemSwitch(parameters)?.enqueue(object : Callback<SystemSwitchEntity> {
                override fun onResponse(call: Call<SystemSwitchEntity>?, response: Response<SystemSwitchEntity>?) {
                    // Success needs both a status in the 200–299 range and a non-null body.
                    if (response?.isSuccessful == true && response.body() != null) {
                        retrofitEventListener.onSuccess(call, response.body())
                    } else {
                        retrofitEventListener.onError(call, RuntimeException("SystemSwitches response ${response?.code()}: error status or no body"))
                    }
                }

                override fun onFailure(call: Call<SystemSwitchEntity>?, t: Throwable?) {
                    retrofitEventListener.onError(call, t)
                }
            })
        } catch (e: Exception) {
            // Only exceptions from creating the endpoint or enqueuing the call reach this block.
            // They are logged, and the listener is not called.
            Timber.e(e)
        }
    }

    companion object {
        /**
         * Created eagerly when the companion is first accessed, so the metadata reads above run at
         * that point.
         */
        val instance = ApiRestClient()
    }
}
