/*
 * Stand-in for UMeng social (com.umeng.socialize), a share and sign-in service that can't be had here.
 * getPlatformInfo(WEIXIN) stands for WeChat OAuth: it completes with this device's stand-in WeChat identity
 * (an openid made once and kept), with the map keys the app reads, so the app's own WeChat login and binding run.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private final Context context;
    private UMShareConfig config;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        SharedPreferences sp = context.getSharedPreferences("umeng_stub", Context.MODE_PRIVATE);
        String openid = sp.getString("openid", null);
        if (openid == null) {
            openid = "wx" + UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("openid", openid).apply();
        }
        final Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("unionid", "u" + openid);
        data.put("name", "微信用户");
        data.put("city", "");
        data.put("province", "");
        data.put("country", "中国");
        data.put("gender", "男");
        data.put("iconurl", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, 2, data);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
