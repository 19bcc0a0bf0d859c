/*
 * Declares a Retrofit login endpoint whose server reply arrives through an RxJava Observable.
 */
package com.quarobex.fp3.mainscreen.dealer.service;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DealerService {
    /**
     * Email and password are sent as form fields, and the response body is left unparsed.
     */
    @FormUrlEncoded @POST("api.php?method=login") Observable<ResponseBody> login(@Field("email") String email, @Field("password") String password);
}
