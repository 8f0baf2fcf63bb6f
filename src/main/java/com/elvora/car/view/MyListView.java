/*
 * ListView that always measures at the full height of its content, so it can sit inside another
 * scrolling parent without a scroll of its own.
 */
package com.elvora.car.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在列表条目里的列表：按内容撑开高度，不自己滚动
 */
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored. AT_MOST with Integer.MAX_VALUE >> 2, a size that
        // still fits in MeasureSpec's size bits, lets ListView measure every row and report their
        // sum.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
