/*
 * Shows DataListBean entries as rows from item_wallet_mx, each with a title, a time and an amount
 * copied unchanged from the bean into TextViews. There is no click listener, so the rows are
 * display-only. The caller's list is read each time RecyclerView counts or binds.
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
 * 钱包明细
 */
public class WalletMxAdapter extends RecyclerView.Adapter<WalletMxAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;

    public WalletMxAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet_mx, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean bean = list.get(position);
        holder.tvTitle.setText(bean.title);
        holder.tvTime.setText(bean.createTime);
        // money is shown exactly as held in the bean, with no currency sign or decimal formatting.
        holder.tvMoney.setText(bean.money);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The three views are looked up once per holder and reused across rebinds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvMoney = itemView.findViewById(R.id.tvMoney);
        }
    }
}
