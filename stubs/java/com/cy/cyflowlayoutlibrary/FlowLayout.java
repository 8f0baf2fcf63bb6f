// Stand-in for AnJiaoDe's CYFlowLayout (com.cy.cyflowlayoutlibrary, not served here): a flow of the adapter's
// items, left to right, a new line when one is full (laid out as hongyang's FlowLayout).
package com.cy.cyflowlayoutlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    private FlowLayoutAdapter mAdapter;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowLayoutAdapter adapter) {
        mAdapter = adapter;
        adapter.attach(this);
        fill();
    }

    public FlowLayoutAdapter getAdapter() {
        return mAdapter;
    }

    @SuppressWarnings("unchecked")
    void fill() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final Object item = mAdapter.getItem(i);
            final View view = LayoutInflater.from(getContext()).inflate(mAdapter.getItemLayoutID(i, item), this, false);
            mAdapter.bindDataToView(new FlowLayoutAdapter.ViewHolder(view), i, item);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onItemClick(position, item, view);
                }
            });
            addView(view);
        }
    }
}
