/*
 * Declares Retrofit GET calls to one PHP endpoint, where the query map carries every parameter,
 * including the method name. Each call returns a Call that the caller must enqueue or execute.
 */
package com.quarobex.fp3.repository.service

import com.quarobex.fp3.repository.model.SeedKey
import com.quarobex.fp3.repository.model.SystemSwitchEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ApiEndpoint {

    @GET("development/Services/api.php?")
    fun getSystemSwitch(@QueryMap options: Map<String, String>):
            Call<SystemSwitchEntity>

    @GET("development/Services/api.php?")
    fun getSeedKey(@QueryMap options: Map<String, String>):
            Call<SeedKey?>
}
