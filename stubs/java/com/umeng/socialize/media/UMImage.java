/* Stand-in for UMeng social (com.umeng.socialize), a share and sign-in service that can't be had here. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
