/*
 * Scales ViewPager pages down as they move off center.
 */
package com.elvora.car.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 画廊效果：两侧的页面缩小
 */
public class MyPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        // Scale falls linearly from 1 at position 0 to 0.9 at ±1 and stays at 0.9 beyond that;
        // e.g. position 0.5 gives 1 - 0.05 = 0.95.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
