/*
 * Stand-in for UMeng social (com.umeng.socialize), a share service that can't be had here: open() hands the web
 * link to the system's share sheet (an ACTION_SEND chooser) and reports the share as started.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private UMShareListener listener;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, web.getTitle() + " " + web.getDescription() + " " + web.toUrl());
        activity.startActivity(Intent.createChooser(send, "分享"));
        if (listener != null && platforms.length > 0) {
            listener.onStart(platforms[0]);
        }
    }
}
