// Stand-in for xiangcman's LayoutManager-FlowLayout (com.library.flowlayout, not served here): a RecyclerView inside a scrolling parent, which leaves the scrolling to the parent.
package com.library.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(Context context) {
        this(context, null);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
