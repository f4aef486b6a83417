/*
 * Holds the Retrofit endpoint interfaces used by the splash screen: one pages the boot carousel
 * list, and the other exchanges a stored refresh token for new credentials.
 */
package com.fenvolia.fenvolia.module.splash.model;

import com.fenvolia.fenvolia.model.CodeLogingBean;
import com.fenvolia.fenvolia.model.StartBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class SplashingService {
    /**
     * 获取欢迎页轮播图
     */
    public interface SplPagerServices{
        /**
         * This path is relative, so it resolves against the base URL of whichever Retrofit
         * instance creates this interface.
         */
        @GET("list-boot")
        Call<StartBean>queryDistributeRequest(
                @Query("offset")int code,//设置页码
                @Query("count")int count,//设置请求条数
                @Query("pt")int pt//设置手机状态
                        );
    }

    /**
     * 刷新token
     */
    public interface RefreshTokenServices{
        @GET("ss/refresh-token")
        Call<CodeLogingBean>queryDistributeRequest(
                @Query("grant_type")String type,//设置请求类型
                @Query("refresh_token")String refresh_token//设置更新值
        );
    }
}
