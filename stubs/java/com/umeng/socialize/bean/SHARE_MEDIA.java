/* Stand-in for UMeng social (com.umeng.socialize), a share and sign-in service that can't be had here. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, QZONE, WEIXIN_CIRCLE
}
