/*
 * Flattens a list of groups into one scrolling list in which each group shows a header row and
 * then one row per entry in its brandPageResponsePageEntity list. locate turns a flat position
 * into a group index and an index inside that group, using -1 for the header. getItemViewType,
 * onBindViewHolder and getItemCount all depend on this layout of one header followed by the
 * group's children, so a change to one of them must be matched in the others.
 */
package com.elvora.car.ui.fragment.system.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.BrandPageResponsePageEntityBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;

import java.util.List;

/**
 * 品牌下的车系：每组一个标题，下面是该组的车型
 */
public class PinpaiChildAdapter extends RecyclerView.Adapter<PinpaiChildAdapter.ViewHolder> {

    /**
     * View types: header rows use item_pinpai_group and entry rows use item_pinpai.
     */
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    private Context context;
    private List<DataListBean> list;
    private OnItemClikListener onItemClikListener;

    public PinpaiChildAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClikListener(OnItemClikListener onItemClikListener) {
        this.onItemClikListener = onItemClikListener;
    }

    public interface OnItemClikListener {
        void onItemClik(int groupPosition, int childPosition);
    }

    /**
     * A null child list counts as zero entries, so that group still takes up one header row.
     */
    private int childCount(int groupPosition) {
        List<BrandPageResponsePageEntityBean> children = list.get(groupPosition).brandPageResponsePageEntity;
        return children == null ? 0 : children.size();
    }

    /**
     * 列表位置 -> {组, 组内位置}，组标题的组内位置为-1
     */
    private int[] locate(int position) {
        // Walks the groups in order, subtracting one for each header and then the group's child
        // count. Example with groups of 2 and 1 children: position 4 becomes 3 at i=0, is not
        // below 2 and drops to 1; at i=1 it becomes 0, which is below 1, so {1, 0} is returned.
        // Positions past the end give {-1, -1}.
        for (int i = 0; i < list.size(); i++) {
            if (position == 0) {
                return new int[]{i, -1};
            }
            position--;
            if (position < childCount(i)) {
                return new int[]{i, position};
            }
            position -= childCount(i);
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] == -1 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_GROUP ? R.layout.item_pinpai_group : R.layout.item_pinpai;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int[] pos = locate(position);
        // Header rows only set the group name and get no click listener; because each view type
        // has its own pool, a header view is never reused from an entry row.
        if (pos[1] == -1) {
            holder.tvName.setText(list.get(pos[0]).groupName);
            return;
        }
        BrandPageResponsePageEntityBean bean = list.get(pos[0]).brandPageResponsePageEntity.get(pos[1]);
        holder.tvName.setText(bean.brandName);
        PicassoUtil.setImag(context, bean.brandLogo, holder.ivLogo);
        // pos is the array built for this bind, so a tap reports the group and child indexes as
        // they were computed then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClikListener != null) {
                    onItemClikListener.onItemClik(pos[0], pos[1]);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Each group adds one header plus its children, so groups with 2 and 1 children give 5
        // rows. The list itself must not be null, since size is read without a check.
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            count += 1 + childCount(i);
        }
        return count;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
