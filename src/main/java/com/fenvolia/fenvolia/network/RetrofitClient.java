/*
 * Builds Retrofit instances over two bases, the API root and its "hm/" subpath, each with or
 * without the credentials interceptor. Every getter calls build, so each call makes a new
 * OkHttpClient and Retrofit with 15-second connect and read timeouts and a Gson converter.
 * Services created from the credentialed instances send the stored access_key and client_id on
 * each request once both are saved.
 */
package com.fenvolia.fenvolia.network;

import com.fenvolia.fenvolia.MyApp.MyApp;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求的 Retrofit
 */
public class RetrofitClient {
    public static final String BASE_URL = "http://api.storyapp.example/ppl/api/";
    /** 首页、启动页的接口 */
    public static final String HOME_URL = BASE_URL + "hm/";

    /** 登录后的请求带上保存的 access_key、client_id */
    public static final Interceptor credentials = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // Read from shared preferences on every request, so a login or logout takes effect on
            // the next call without rebuilding the client.
            String access_key = (String) SharedPreferencesUtils.getParam(MyApp.mContext, "access_key", "");
            String client_id = (String) SharedPreferencesUtils.getParam(MyApp.mContext, "client_id", "");
            // Both headers are added only when both values are non-empty; if either is missing the
            // request goes out unchanged.
            if (access_key.length() > 0 && client_id.length() > 0) {
                builder.header("access_key", access_key).header("client_id", client_id);
            }
            return chain.proceed(builder.build());
        }
    };

    /**
     * Retrofit requires the base URL to end with "/", which both BASE_URL and HOME_URL do.
     */
    private static Retrofit build(String baseUrl, boolean withCredentials) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
        if (withCredentials) {
            client.addInterceptor(credentials);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /** 用户相关的请求 */
    public static Retrofit getLogingRetrofit() {
        return build(BASE_URL, true);
    }

    /** 内容的请求，登录后带上用户以显示购买、收藏状态 */
    public static Retrofit getDistributeRetrofit() {
        return build(BASE_URL, true);
    }

    /** 首页楼层 */
    public static Retrofit getDefaultRetrofit() {
        return build(HOME_URL, false);
    }

    /** 启动页 */
    public static Retrofit getUrlRetrofit() {
        return build(HOME_URL, false);
    }

    /** 刷新令牌，不带保存的令牌 */
    public static Retrofit getRefreshRetrofit() {
        // Same base as the user requests, but without the interceptor, so no stored headers are
        // attached.
        return build(BASE_URL, false);
    }
}
