// Stand-in for Umeng share (com.umeng.socialize, not served; the share service cannot be had here): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
