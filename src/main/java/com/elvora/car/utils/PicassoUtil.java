/*
 * Loads image URLs with Glide despite the class name. The avatar variant calls dontAnimate, so the
 * image appears without a transition.
 */
package com.elvora.car.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class PicassoUtil {

    public static void setImag(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 头像
     */
    public static void setHeadImag(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }
}
