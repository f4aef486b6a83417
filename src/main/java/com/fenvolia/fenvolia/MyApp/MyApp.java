package com.fenvolia.fenvolia.MyApp;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局的 Context
 */
public class MyApp extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }
}
