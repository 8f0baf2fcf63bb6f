/*
 * Lists type names as text rows. A tap anywhere on a row passes that row's position to an optional
 * listener. The list must not be null, because binding and getItemCount both call it directly.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;

import java.util.List;

/**
 * 类型选择列表
 */
public class TypeListAdapter extends RecyclerView.Adapter<TypeListAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    private OnItemClickListener onItemClickListener;

    public TypeListAdapter(Context context, List<String> list) {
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
        // Inflated with parent and false, so the row gets the RecyclerView's layout params but is
        // not yet attached to it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_type_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Shows the string at this position as it is.
        holder.tvType.setText(list.get(position));
        // The listener is set on the whole row, not only on the text view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size each time, so a change to the shared list shows up after the RecyclerView
        // is notified.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;

        ViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tvType);
        }
    }
}
