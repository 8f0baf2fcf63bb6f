/*
 * Displays banxingtousuBean entries as rows from item_user_ts, with title, content and creation
 * date read through the bean's getters. Unlike the position-based adapters alongside it, a tap
 * hands the listener the bean object itself.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.myBean.banxingtousuBean;

import java.util.List;

public class UserTsAdapter extends RecyclerView.Adapter<UserTsAdapter.ViewHolder> {

    private Context context;
    private List<banxingtousuBean> listBeans;
    private OnItemClickListener onItemClickListener;

    public UserTsAdapter(Context context, List<banxingtousuBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_ts, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // bean is fetched before the click handler is created because the anonymous class uses it,
        // which requires it to be effectively final.
        banxingtousuBean bean = listBeans.get(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The callback receives the item bound to this row, so the listener needs no
                    // access to listBeans.
                    onItemClickListener.OnItemClick(bean);
                }
            }
        });
        viewHolder.tvTitle.setText(bean.getTitle());
        viewHolder.tvContent.setText(bean.getContent());
        viewHolder.tvCreateDate.setText(bean.getCreateDate());
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * The views are looked up with findViewById, which yields null rather than throwing if an id
     * is missing from item_user_ts.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvCreateDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvCreateDate = itemView.findViewById(R.id.tvCreateDate);
        }
    }

    /**
     * Receives the item instead of a position; while no listener is set, taps are ignored.
     */
    public interface OnItemClickListener {
        void OnItemClick(banxingtousuBean item);
    }
}
