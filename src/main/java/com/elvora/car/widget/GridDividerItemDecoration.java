/*
 * Gives every RecyclerView item a right and a bottom gap of dividerWidth pixels and fills those
 * gaps with the paint color, producing lines after each column and row.
 */
package com.elvora.car.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线：每个条目右边和下边留出 dividerWidth，涂成 color
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int dividerWidth;
    private Paint mPaint;

    public GridDividerItemDecoration(int dividerWidth, int color) {
        this.dividerWidth = dividerWidth;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, dividerWidth, dividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip spans the child height plus the divider so it meets the bottom strip
            // at the corner; the bottom strip then covers the width below the child.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerWidth, child.getBottom() + dividerWidth, mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerWidth, mPaint);
        }
    }
}
