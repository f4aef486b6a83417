/*
 * Declares the Retrofit endpoint that POSTs a raw request body to us/give-present and maps the
 * JSON reply to Kinds.
 */
package com.fenvolia.fenvolia.module.order.model;

import com.fenvolia.fenvolia.model.Kinds;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class OrderService {

    public interface GiveShareService{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @POST("us/give-present")
        public Call<Kinds> queryDistributeRequest(@Body RequestBody body);
    }
}
