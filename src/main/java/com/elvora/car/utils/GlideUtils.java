/*
 * Thin Glide wrappers: one loads a source straight into a view, and the other applies a
 * rounded-corner bitmap transform first.
 */
package com.elvora.car.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * url 为网址或图片资源
     */
    public static void load(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The corner radius of 10 is in pixels, so the visible rounding does not scale with screen
     * density.
     */
    public static void loadRound(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(imageView);
    }
}
