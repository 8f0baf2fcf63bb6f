/*
 * Fills a RecyclerView with sign-in records: each row shows the title, creation date and point
 * value of one DataListBean. The adapter keeps the caller's list and inflates item_user_sy for
 * each row holder.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;

import java.util.List;

public class SignListAdapter extends RecyclerView.Adapter<SignListAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored as the caller's own list; after adding or removing entries the caller must notify the
     * adapter so row count and rows stay in step.
     */
    private List<DataListBean> listBeans;

    public SignListAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_sy, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Each row copies title, createDate and point in turn from the entry at this position; a
        // recycled holder is overwritten every time.
        viewHolder.tvTitle.setText(listBeans.get(position).title);
        viewHolder.tvTime.setText(listBeans.get(position).createDate);
        viewHolder.tvMoney.setText(listBeans.get(position).point);
    }

    @Override
    public int getItemCount() {
        // No null check here, unlike SignDayAdapter, so the list passed to the constructor must
        // not be null.
        return listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvMoney)
        TextView tvMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
