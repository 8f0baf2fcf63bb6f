/*
 * Shows DataListBean entries as single text rows using each entry's modelName, and reports taps by
 * list index. The caller owns the list. Binding sets the text and a click handler that forwards
 * the bound position to an optional listener.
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
 * 车型选择：排量、年份、车型逐级列表
 */
public class CxAdapter extends RecyclerView.Adapter<CxAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    /**
     * While this is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public CxAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cx, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only modelName is shown; a null value leaves the row text empty.
        holder.tvName.setText(list.get(position).modelName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The index is the one the row was bound with, so the listener should read the
                    // same list it gave the adapter to find the chosen entry.
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's size at each call.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
