/*
 * WebView that measures at the full height of its content, so a surrounding ScrollView does the
 * scrolling instead of the WebView itself.
 */
package com.elvora.car.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 放在ScrollView里按内容全高显示的WebView
 */
public class NoScrollWebView extends WebView {

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by AT_MOST with a very large size
        // (Integer.MAX_VALUE >> 2), so the page's whole content height is reported.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
