/*
 * Downloads an installer from the appUrl extra on the IntentService's worker thread and saves it
 * in the app's external downloads folder under a fixed name. It then opens the system install
 * screen for that file. Any failure along the way is logged, and no installer is launched.
 */
package com.fenvolia.fenvolia.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.fenvolia.fenvolia.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 后台下载新版本安装包，下载完成后打开安装界面
 */
public class DownAPKService extends IntentService {

    public DownAPKService() {
        super("DownAPKService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String appUrl = intent.getStringExtra("appUrl");
        // The fixed file name means each download overwrites the previous one.
        File apk = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "fenvolia.apk");
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(appUrl).build()).execute();
            // Non-success replies become exceptions, so they go to the same catch block as network
            // errors and never reach the install step.
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            apk.getParentFile().mkdirs();
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(apk);
            byte[] buf = new byte[8192];
            int n;
            // Copies the stream in 8 KB chunks until read signals end of stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            out.close();
            response.close();
        } catch (Exception e) {
            LogUtil.e("DownAPKService", "下载失败：" + e.getMessage());
            return;
        }
        // Reached only after a complete copy, because every failure returns from the catch block.
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK is required because a service has no activity task in which to start the
        // installer.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(install);
    }
}
