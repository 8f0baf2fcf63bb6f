// Stand-in for donkingliang's GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, not served here): a
// RecyclerView adapter of groups, each an optional header, its children and an optional footer, laid out flat;
// clicks on headers and children go to their listeners with the group (and child) position.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;
    /** The children counts as the list last showed them, to know how many rows a collapse removes. */
    private final List<Integer> mShownChildrenCounts = new ArrayList<>();

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    private int countGroupItems(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        mShownChildrenCounts.clear();
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            mShownChildrenCounts.add(getChildrenCount(i));
            count += countGroupItems(i);
        }
        return count;
    }

    /** The group of a list position, and the position within that group's rows. */
    private int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            int count = countGroupItems(group);
            if (position < count) return new int[]{group, position};
            position -= count;
        }
        return new int[]{-1, -1};
    }

    private int firstPositionOf(int groupPosition) {
        int position = 0;
        for (int i = 0; i < groupPosition; i++) {
            position += countGroupItems(i);
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (hasHeader(at[0]) && at[1] == 0) return TYPE_HEADER;
        if (hasFooter(at[0]) && at[1] == countGroupItems(at[0]) - 1) return TYPE_FOOTER;
        return TYPE_CHILD;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        int[] at = locate(position);
        final int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, at[0]);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, at[0]);
        } else {
            onBindChildViewHolder(holder, at[0], at[1] - (hasHeader(at[0]) ? 1 : 0));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] now = locate(holder.getAdapterPosition());
                if (now[0] < 0) return;
                // Footer taps reach no listener here, unlike the library, which offers a footer
                // click listener.
                if (type == TYPE_HEADER && mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, now[0]);
                } else if (type == TYPE_CHILD && mOnChildClickListener != null) {
                    mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, now[0],
                            now[1] - (hasHeader(now[0]) ? 1 : 0));
                }
            }
        });
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void notifyChildrenInserted(int groupPosition) {
        int shown = groupPosition < mShownChildrenCounts.size() ? mShownChildrenCounts.get(groupPosition) : 0;
        int start = firstPositionOf(groupPosition) + (hasHeader(groupPosition) ? 1 : 0) + shown;
        notifyItemRangeInserted(start, getChildrenCount(groupPosition) - shown);
        if (groupPosition < mShownChildrenCounts.size()) {
            mShownChildrenCounts.set(groupPosition, getChildrenCount(groupPosition));
        }
    }

    public void notifyChildrenRemoved(int groupPosition) {
        int shown = groupPosition < mShownChildrenCounts.size() ? mShownChildrenCounts.get(groupPosition) : 0;
        int start = firstPositionOf(groupPosition) + (hasHeader(groupPosition) ? 1 : 0);
        notifyItemRangeRemoved(start, shown);
        if (groupPosition < mShownChildrenCounts.size()) mShownChildrenCounts.set(groupPosition, 0);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition,
                          int childPosition);
    }
}
