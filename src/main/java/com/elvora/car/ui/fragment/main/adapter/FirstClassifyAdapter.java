/*
 * Shows the left-hand list of first-level categories as text rows, with one row highlighted as
 * selected. The owner sets the highlighted index through setSelectPosition, which redraws all
 * rows. Taps are reported through OnItemClickListener with the tapped index, and the adapter
 * itself never moves the highlight on a tap. The list is read by reference, so changes to it
 * appear only after the owner notifies the adapter.
 */
package com.elvora.car.ui.fragment.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;

import java.util.List;

/**
 * 分类页左边的一级类目
 */
public class FirstClassifyAdapter extends RecyclerView.Adapter<FirstClassifyAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    /**
     * Index of the highlighted row. It defaults to 0, so the first row is highlighted before any
     * call to setSelectPosition, and an index outside the list highlights no row.
     */
    private int selectPosition;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FirstClassifyAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh is needed because both the previously selected row and the new one must
        // be rebound to swap their colours.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_first_classify, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener receives the index this row was bound at. When no listener has been set,
        // taps do nothing.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
            }
        });
        holder.tvName.setText(list.get(position).name);
        // Example: with selectPosition 2, only row 2 gets the main text colour on white, and every
        // other row gets the third-level text colour on the category background.
        if (position == selectPosition) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.tvName.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.txt_lv3));
            holder.tvName.setBackgroundColor(context.getResources().getColor(R.color.bg_classify));
        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null; it is used without a check.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
