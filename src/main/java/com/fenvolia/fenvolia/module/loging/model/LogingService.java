/*
 * Declares Retrofit endpoint interfaces for the account screens: register, password reset,
 * wx-login, phone password login, SMS-code login, SMS verification and the about/agreement list.
 * Each interface holds a single method, always named queryDistributeRequest, so the caller chooses
 * the endpoint by the interface it passes to Retrofit.create. POST calls take a RequestBody that
 * the caller builds, and every reply is parsed into CodeLogingBean, Kinds or AgreementBean.
 */
package com.fenvolia.fenvolia.module.loging.model;

import com.fenvolia.fenvolia.model.AgreementBean;
import com.fenvolia.fenvolia.model.CodeLogingBean;
import com.fenvolia.fenvolia.model.Kinds;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class LogingService {
    /**
     * The path is relative, so it resolves against the base URL of whichever Retrofit instance
     * creates this interface.
     */
    public interface LoggingRegister {
        /**
         * Each method returns an unstarted Call. Nothing is sent until the caller runs execute or
         * enqueue, and a single Call can run only once.
         */
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @POST("us/register")
        Call<CodeLogingBean> queryDistributeRequest(
                @Body RequestBody requestBody
        );
    }

    /**
     * It parses its reply as Kinds, the same type CodePhone uses, while the login and register
     * calls parse CodeLogingBean.
     */
    public interface LoggingForget {
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @POST("us/reset-pwd")
        Call<Kinds> queryDistributeRequest(
                @Body RequestBody requestBody
        );
    }

    /**
     * grant_type is fixed inside the path string, so every call sends grant_type=wxlogin along
     * with the JSON body.
     */
    public interface WeixinLoging {
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @POST("ss/wx-login?grant_type=wxlogin")
        Call<CodeLogingBean> queryDistributeRequest(
                @Body RequestBody requestBody
        );
    }

    /**
     * This is the only GET and takes no body, so it declares no Content-Type or Accept header.
     */
    public interface ProtocolService {
        @GET("pd/list-about")
        Call<AgreementBean> queryDistributeRequest();
    }

    //使用手机密码登陆
    public interface LoggingPhone {
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @POST("ss/login")
        Call<CodeLogingBean> queryDistributeRequest(
                @Body RequestBody requestBody
        );
    }

    //使用手机验证码登陆
    public interface LoggingCodePhone {
        /**
         * device and os are fixed query values, so every call sends android and HUAWEI whatever
         * the handset is.
         */
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @POST("ss/sms-login?device=android&os=HUAWEI")
        Call<CodeLogingBean> queryDistributeRequest(
                @Body RequestBody requestBody
        );
    }

    public interface CodePhone {
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @POST("ss/sms-verify")
        Call<Kinds> queryDistributeRequest(
                @Body RequestBody requestBody
        );
    }
}
