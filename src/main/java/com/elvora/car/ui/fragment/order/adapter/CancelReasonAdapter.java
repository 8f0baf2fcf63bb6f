/*
 * Shows cancel or refund reasons as a single-choice list, where each row shows a name and a filled
 * or empty circle depending on whether it is selectPosition. Clicks are only reported to the
 * listener. The selection changes only when the caller then calls setSelectPosition, which redraws
 * every row so the old mark clears.
 */
package com.elvora.car.ui.fragment.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;

import java.util.List;

/**
 * 取消/退款原因，单选
 */
public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    /**
     * -1 means nothing is selected, so no row shows the filled circle.
     */
    private int selectPosition = -1;
    private OnItemClickListener onItemClickListener;

    public CancelReasonAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        // The caller's list is kept by reference, so changes to it show after a notify call.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Redraws all rows, because both the old and the new selected row must change.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cancel_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).name);
        holder.ivSelect.setImageResource(position == selectPosition ? R.drawable.yuan_xuanzhong : R.drawable.yuan_kong);
        // Set on each bind so a recycled row reports the position it now shows.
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
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivSelect;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivSelect = itemView.findViewById(R.id.ivSelect);
        }
    }
}
