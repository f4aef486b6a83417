/*
 * At process start, saves the application Context in a static field and gives OkGo an OkHttp
 * client that carries RetrofitClient's credentials interceptor.
 */
package com.fenvolia.fenvolia.MyApp;

import android.app.Application;
import android.content.Context;

import com.fenvolia.fenvolia.network.RetrofitClient;
import com.lzy.okgo.OkGo;

import okhttp3.OkHttpClient;

/**
 * 应用入口，保存全局的 Context
 */
public class MyApp extends Application {

    /**
     * Null until onCreate runs; it holds the application context, which lives as long as the
     * process, not an Activity.
     */
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        //OkGo 的请求同样带上登录信息
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(RetrofitClient.credentials).build());
    }
}
