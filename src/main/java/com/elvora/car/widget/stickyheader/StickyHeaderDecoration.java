/*
 * Draws group headers over a RecyclerView. Items with equal getHeaderId form a group, and the
 * first item of each group gets top space equal to its header's height. The top header stays
 * pinned and is pushed up when the next group reaches it. Header holders are created once per id
 * and cached, then rebound and measured on each use.
 */
package com.elvora.car.widget.stickyheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 分组头：每组第一条上方画出组头，最上面的组头吸顶
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeaderAdapter mAdapter;
    /**
     * Holds one holder per header id and is never cleared.
     */
    private final Map<Long, RecyclerView.ViewHolder> mHeaderCache = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstOfGroup(position)) {
            outRect.top = getHeader(parent, position).itemView.getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Only the topmost visible child and the first item of each group get a header.
            if (position == RecyclerView.NO_POSITION || (i != 0 && !isFirstOfGroup(position))) {
                continue;
            }
            View header = getHeader(parent, position).itemView;
            // A header sits just above its row but no higher than the list top, so the top child's
            // header pins at 0.
            int top = Math.max(0, child.getTop() - header.getHeight());
            // If the top child is the last of its group, its header is pushed up with it; a header
            // 40 tall over a child whose bottom is at 30 gets top -10.
            if (i == 0 && position + 1 < parent.getAdapter().getItemCount() && !sameGroup(position, position + 1)) {
                top = Math.min(top, child.getBottom() - header.getHeight());
            }
            c.save();
            c.translate(0, top);
            header.draw(c);
            c.restore();
        }
    }

    private boolean isFirstOfGroup(int position) {
        return position == 0 || !sameGroup(position - 1, position);
    }

    private boolean sameGroup(int a, int b) {
        return mAdapter.getHeaderId(a) == mAdapter.getHeaderId(b);
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long key = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaderCache.get(key);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            mHeaderCache.put(key, holder);
        }
        mAdapter.onBindHeaderViewHolder(holder, position);
        View header = holder.itemView;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // A fixed layout height is measured exactly; wrap or match parent (negative values) is
        // measured unbounded.
        int childHeightSpec = lp == null || lp.height < 0 ? heightSpec
                : View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        header.measure(widthSpec, childHeightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return holder;
    }
}
