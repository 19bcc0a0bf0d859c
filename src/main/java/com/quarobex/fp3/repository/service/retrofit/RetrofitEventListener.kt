/*
 * Callback contract through which the clients report either a decoded body or a failure for an
 * enqueued call.
 */
package com.quarobex.fp3.repository.service.retrofit

import retrofit2.Call

interface RetrofitEventListener {
    fun onSuccess(call: Call<*>?, response: Any?)
    fun onError(call: Call<*>?, t: Throwable?)
}
