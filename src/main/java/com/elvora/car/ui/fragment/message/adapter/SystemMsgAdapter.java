/*
 * Lists system messages with their title, content, date and an unread marker. Row taps and delete
 * taps are reported by position through one OnItemClickListener. The adapter never removes items
 * or marks them read itself, so the listener's owner has to change the list and notify the adapter
 * for either to show.
 */
package com.elvora.car.ui.fragment.message.adapter;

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
 * Holds the message list by reference; getItemCount reads its size, so the list must not be null.
 */
public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.ViewHolder> {
    private List<DataListBean> listBeans;
    private Context context;

    public SystemMsgAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.listBeans = list;
    }

    /**
     * Both callbacks receive the position the row was bound at.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnDeleteClick(int positon);
    }

    /**
     * May stay null, in which case both kinds of tap are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DataListBean bean = listBeans.get(position);
        holder.tvTitle.setText(bean.title);
        holder.tvContent.setText(bean.content);
        holder.tvCreateDate.setText(bean.createDate);
        // Only an isRead value of exactly "1" hides the marker, and any other value, null
        // included, shows it. INVISIBLE keeps the marker's space, so the row layout does not
        // shift.
        holder.vRead.setVisibility("1".equals(bean.isRead) ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        // tvDelete has its own listener, which takes the tap, so a delete tap reaches only
        // OnDeleteClick and not OnItemClick.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnDeleteClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvCreateDate;
        TextView tvDelete;
        View vRead;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvCreateDate = itemView.findViewById(R.id.tvCreateDate);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            vRead = itemView.findViewById(R.id.vRead);
        }
    }
}
