/*
 * Shows report reasons as a single-choice list, where the row whose index equals selectPosition is
 * marked selected. A tap only tells the listener the position. The highlight moves when the caller
 * passes that position to setSelectPosition, which rebinds every row so both the old and the new
 * row update.
 */
package com.elvora.car.ui.fragment.system.adapter;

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
 * 举报原因
 */
public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    /**
     * -1 matches no row, so nothing is selected until setSelectPosition is called.
     */
    private int selectPosition = -1;
    private OnItemClickListener onItemClickListener;

    public ReasonAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row because both the previously selected row and the new one need their
        // state refreshed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean bean = list.get(position);
        holder.tvReason.setText(bean.name);
        // Set on every bind, not only for the chosen row, so a recycled view never keeps an old
        // selected state; state-list drawables or colours in the layout can react to it.
        holder.tvReason.setSelected(position == selectPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null here.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvReason;

        ViewHolder(View itemView) {
            super(itemView);
            tvReason = itemView.findViewById(R.id.tvReason);
        }
    }
}
