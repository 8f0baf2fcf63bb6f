// Stand-in for Umeng share (com.umeng.socialize, not served; the share service cannot be had here): a picture to share, a resource or an address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private int resId;
    private String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public int getResId() {
        return resId;
    }

    public String toUrl() {
        return url;
    }
}
