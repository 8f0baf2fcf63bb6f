/*
 * Expandable grouped adapter for the industry list: every group has a header row, no footer, and
 * child rows only while it is expanded. Expansion is kept as a flag on each group bean. isExpand
 * reads it, and expandGroup and collapseGroup set it and then notify the base adapter, which asks
 * getChildrenCount again. The group list is held by reference, so changes its owner makes appear
 * after a notify call.
 */
package com.elvora.car.ui.fragment.help.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.bean.ChildrenListBean;
import com.elvora.car.bean.DataListBean;

import java.util.List;

public class SelectHyAdapter extends GroupedRecyclerViewAdapter {
    private Context mContext;
    /**
     * Shared with the caller, not copied; a null list is treated as zero groups by getGroupCount.
     */
    private List<DataListBean> mGroups;
    public SelectHyAdapter(Context context, List<DataListBean> groups) {
        super(context);
        mGroups = groups;
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports no children, which is what hides its rows; an expanded group
        // with 5 children reports 5, and a null children list counts as 0.
        if (isExpand(groupPosition)) {
            List<ChildrenListBean> children = mGroups.get(groupPosition).children;
            return children == null ? 0 : children.size();
        }
        return 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_group_list;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Not used, because hasFooter returns false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_friend_group;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        DataListBean entity = mGroups.get(groupPosition);
        holder.setText(R.id.tvName, entity.industryName);
        ImageView ivState = (ImageView) holder.get(R.id.ivState);
        TextView tvName = (TextView) holder.get(R.id.tvName);

        // The name text also toggles the group, besides any header click listener set on the
        // adapter.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isExpand(groupPosition)) {
                    collapseGroup(groupPosition);
                } else {
                    expandGroup(groupPosition);
                }
            }
        });
        // The indicator turns 90 degrees for an open group and returns to 0 when the group is
        // closed.
        if (entity.isExpand) {
            ivState.setRotation(90);
        } else {
            ivState.setRotation(0);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ChildrenListBean entity = mGroups.get(groupPosition).children.get(childPosition);
        holder.setText(R.id.tvName, entity.industryName);
    }

    public interface OnSelectChangeListener {
        void onSelect(int groupPosition, int childPosition);
    }


    /**
     * 是否展开
     *
     * @param groupPosition
     * @return
     */
    public boolean isExpand(int groupPosition) {
        // Reads the flag stored on the bean, so the state survives redraws but starts over when
        // the list is filled with new beans.
        DataListBean entity = mGroups.get(groupPosition);
        return entity.isExpand;
    }

    /**
     * 展开某组
     *
     * @param groupPosition
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * 展开某组
     *
     * @param groupPosition
     * @param animate       是否显示动画
     */
    public void expandGroup(int groupPosition, boolean animate) {
        DataListBean entity = mGroups.get(groupPosition);
        entity.setExpand(true);
        // When animating, only this group's children are announced as inserted; otherwise the
        // whole list is refreshed.
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * 关闭某组
     *
     * @param groupPosition
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * 关闭某组
     *
     * @param groupPosition
     * @param animate       是否显示动画
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        DataListBean entity = mGroups.get(groupPosition);

        entity.setExpand(false);
        if (animate) {
            // Mirrors expandGroup: removed children are announced only when animating, and the
            // whole list is refreshed otherwise.
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}
