/*
 * Retrofit description of the upgrade check: a GET to hm/check-upgrade that sends the platform
 * type as the "platform" query parameter.
 */
package com.fenvolia.fenvolia.module.home.model;

import com.fenvolia.fenvolia.model.VersionBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VersionModel {
    @GET("hm/check-upgrade")
    Call<VersionBean> version(@Query("platform") int platformType);
}
