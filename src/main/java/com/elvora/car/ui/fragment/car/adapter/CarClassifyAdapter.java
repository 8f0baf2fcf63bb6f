/*
 * Category strip adapter. Each item shows a DataListBean name. The one item at selectPosition is
 * drawn in main_color with its underline view visible, and every other item is black with the
 * underline hidden. A tap only reports the position to the listener. The highlight moves only when
 * the caller passes that position back through setSelectPosition, which redraws every item.
 */
package com.elvora.car.ui.fragment.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;

import java.util.List;

/**
 * 车辆类型分类（横向）
 */
public class CarClassifyAdapter extends RecyclerView.Adapter<CarClassifyAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    /**
     * -1 matches no position, so nothing is highlighted until setSelectPosition is called.
     */
    private int selectPosition = -1;
    private OnItemClickListener onItemClickListener;

    public CarClassifyAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every item because both the old and the new selection must be redrawn.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_car_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).name);
        // For example, after setSelectPosition(2), only the item at position 2 gets main_color and
        // a visible underline.
        if (position == selectPosition) {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            holder.vLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.black));
            // INVISIBLE rather than GONE keeps the underline's space, so items keep their size
            // when the selection moves.
            holder.vLine.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does not change selectPosition here. The highlight follows only a later
                // setSelectPosition call.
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
        View vLine;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            vLine = itemView.findViewById(R.id.vLine);
        }
    }
}
