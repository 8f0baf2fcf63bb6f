/*
 * Renders DataListBean entries as rows from item_user_yhq, each showing an amount, a name and an
 * end date, and passes row taps to an optional listener by position.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;

import java.util.List;

/**
 * 我的优惠券
 */
public class UserYhqAdapter extends RecyclerView.Adapter<UserYhqAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public UserYhqAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_yhq, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean bean = list.get(position);
        // The currency sign is prefixed to couponMoney unchanged, with no number formatting: "20"
        // shows as ¥20, and a null value shows as ¥null.
        holder.tvMoney.setText("¥" + bean.couponMoney);
        holder.tvName.setText(bean.storeName);
        holder.tvDate.setText(bean.endDate);
        // The handler captures position at bind time and reads the listener when tapped, so the
        // listener can be set after the list is shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are filled with findViewById, which gives null for an id missing from
     * item_user_yhq; onBindViewHolder would then fail on setText.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney;
        TextView tvName;
        TextView tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvName = itemView.findViewById(R.id.tvName);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }
}
