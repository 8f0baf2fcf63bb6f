/*
 * Shows a parcel's tracking entries in list order, each with its station text and time beside a
 * step marker. Row 0 gets the first-step marker style and the highlight color, the last row gets
 * the end style, and all others get the normal style and the plain color. Because rows are
 * recycled, every bind sets both the style and the color again.
 */
package com.elvora.car.ui.fragment.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.model.KuaiDiModel;
import com.elvora.car.widget.StepProgressLayout;

import java.util.List;

/**
 * 物流轨迹，最新的一条在最上面并标红
 */
public class WuLiuAdapter extends RecyclerView.Adapter<WuLiuAdapter.ViewHolder> {

    private Context context;
    private List<KuaiDiModel.TracesBean> list;

    public WuLiuAdapter(Context context, List<KuaiDiModel.TracesBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_kuaidi, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KuaiDiModel.TracesBean bean = list.get(position);
        holder.tvName.setText(bean.getAcceptStation());
        holder.tvTime.setText(bean.getAcceptTime());
        // With three entries, row 0 is first, row 1 normal and row 2 end; with a single entry it
        // is only styled as first, because this check runs before the last-row check.
        if (position == 0) {
            holder.stepView.changeFirstStyle();
        } else if (position == list.size() - 1) {
            holder.stepView.changeEndStyle();
        } else {
            holder.stepView.changeNormalStyle();
        }
        // Both branches set a color, so a row that once showed position 0 loses the highlight when
        // it is reused for another position.
        int color = Color.parseColor(position == 0 ? "#FFDD2828" : "#FFAAAAAA");
        holder.tvName.setTextColor(color);
        holder.tvTime.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, as size() is called on it directly.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        StepProgressLayout stepView;
        TextView tvName;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            stepView = itemView.findViewById(R.id.step_view);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
