// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout, not served here): a flow of the adapter's tags; a tap selects or unselects a tag (at most the max select count,
// a single choice moving to the tapped tag), marks its view selected and tells the adapter and the listener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        // Unlike the library, no data-change listener is set on the adapter, so a later
        // notifyDataChanged does not rebuild the tags here.
        mTagAdapter = adapter;
        // Tag views are added as they are, while the library wraps each in its own checkable
        // TagView, so getChildAt here gives the adapter's view itself.
        removeAllViews();
        mSelectedView.clear();
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(tagView);
            if (preChecked.contains(i)) {
                select(i, tagView);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(position, tagView);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void doSelect(int position, View view) {
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
            view.setSelected(false);
            mTagAdapter.unSelected(position, view);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            Iterator<Integer> iterator = mSelectedView.iterator();
            int pre = iterator.next();
            View preView = getChildAt(pre);
            mSelectedView.remove(pre);
            preView.setSelected(false);
            mTagAdapter.unSelected(pre, preView);
            select(position, view);
        } else if (mSelectedMax <= 0 || mSelectedView.size() < mSelectedMax) {
            select(position, view);
        }
    }

    private void select(int position, View view) {
        mSelectedView.add(position);
        view.setSelected(true);
        mTagAdapter.onSelected(position, view);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
