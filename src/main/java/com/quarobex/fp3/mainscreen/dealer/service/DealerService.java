/*
 * Declares a Retrofit login call that sends email and password as query parameters and emits the
 * raw response body.
 */
package com.quarobex.fp3.mainscreen.dealer.service;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface DealerService {
    @GET("api.php?method=login") Observable<ResponseBody> login(@Query("email") String email, @Query("password") String password);
}
