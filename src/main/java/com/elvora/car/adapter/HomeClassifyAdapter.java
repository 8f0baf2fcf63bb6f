/*
 * Fills the home menu grid from the string array R.array.home_menu. That array gives both the
 * number of items and each label. The DataListBean list is stored but not used for binding. A tap
 * on an item's row passes its position to the optional listener. The holder's views are filled by
 * ButterKnife.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;

import java.util.List;

/**
 * 首页菜单: 分类, 板型更新, 卷材定制, VIP专享, 大师, 新品首发, 自助选种, 视频教学, 集团采购, 种源资讯
 */
public class HomeClassifyAdapter extends RecyclerView.Adapter<HomeClassifyAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;
    private String[] names;
    private OnItemClickListener onItemClickListener;

    public HomeClassifyAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
        // The labels are read once when the adapter is built, so changing the array later has no
        // effect on an adapter that already exists.
        this.names = context.getResources().getStringArray(R.array.home_menu);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_classify, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click target is the whole row layout, not just the text.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        // position is always a valid index because getItemCount returns names.length.
        holder.tvName.setText(names[position]);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; it must run
            // before onBindViewHolder uses tvName or llItem.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
