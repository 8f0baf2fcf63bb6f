/*
 * Adds a horizontal line below every item of a list. getItemOffsets reserves mHeight pixels under
 * each item, and onDraw fills that strip across the list width, minus the list padding and the
 * optional left and right insets.
 */
package com.elvora.car.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线: 方向(1竖直列表), 线高, 左右留白(dp), 颜色
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeight;
    private final int mLeft;
    private final int mRight;

    public RecyclerViewDivider(Context context, int orientation, int height, int colorId) {
        this(context, orientation, height, 0, 0, colorId);
    }

    public RecyclerViewDivider(Context context, int orientation, int height, int left, int right, int colorId) {
        float density = context.getResources().getDisplayMetrics().density;
        mHeight = height;
        // Insets are given in dp and converted to pixels here, while height is used as pixels
        // unchanged; e.g. left 16 at density 3 gives 48px.
        mLeft = (int) (left * density);
        mRight = (int) (right * density);
        // colorId is a color resource id, resolved once here.
        mPaint.setColor(ContextCompat.getColor(context, colorId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft() + mLeft, child.getBottom(), parent.getWidth() - parent.getPaddingRight() - mRight, child.getBottom() + mHeight, mPaint);
        }
    }
}
