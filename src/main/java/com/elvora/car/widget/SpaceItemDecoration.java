/*
 * Adds spacing around RecyclerView items. Non-grid layouts get only a bottom gap, while grids
 * split the space by column so every column ends up the same width.
 */
package com.elvora.car.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间的间距；网格时按列数均分，includeEdge 时四周也留间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;
    private final int firstRowTop;

    public SpaceItemDecoration(int space) {
        this(space, false, 0);
    }

    public SpaceItemDecoration(int space, boolean includeEdge, int firstRowTop) {
        this.space = space;
        this.includeEdge = includeEdge;
        this.firstRowTop = firstRowTop;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)) {
            outRect.bottom = space;
            return;
        }
        int spanCount = ((GridLayoutManager) manager).getSpanCount();
        int column = position % spanCount;
        if (includeEdge) {
            // Edge mode: with space 30 and 3 spans, the columns get left/right 30/10, 20/20 and
            // 10/30, so the outer edges and every gap between columns are 30.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            if (position < spanCount) {
                // firstRowTop multiplies space rather than giving pixels; 0 leaves the first row
                // flush.
                outRect.top = space * firstRowTop;
            }
            outRect.bottom = space;
        } else {
            // Inner mode: the same example gives 0/20, 10/10 and 20/0, so the outer edges are
            // flush and the gaps between columns are still 30.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }
}
