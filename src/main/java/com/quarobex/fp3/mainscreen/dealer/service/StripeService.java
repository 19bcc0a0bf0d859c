/*
 * Declares Retrofit calls: a form-encoded POST built from a string map that emits the raw body,
 * and a POST sending a map as the request body that emits no content.
 */
package com.quarobex.fp3.mainscreen.dealer.service;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface StripeService {
    @FormUrlEncoded
    @POST("ephemeral_keys") Observable<ResponseBody> createEphemeralKey(@FieldMap Map<String, String> map);

    @POST("charge") Observable<Void> createQueryCharge(@Body Map<String, Object> map);
}
