/*
 * A frame layout that inflates the video controller layout into itself on creation; the shorter
 * constructors chain to the three-argument one with a null attribute set and a zero default style.
 */
package com.elvora.car.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.elvora.car.R;

/**
 * 抖音式视频页的封面层：视频未播放时显示封面图 iv_thumb
 */
public class TikTokView extends FrameLayout {

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_controller, this, true);
    }
}
