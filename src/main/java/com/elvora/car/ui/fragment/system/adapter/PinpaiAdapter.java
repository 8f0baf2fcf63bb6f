/*
 * Shows a list of brands, one row per PinpaiBean with its name and logo, and passes the tapped
 * row's index to an optional listener. The list is held by reference: setDatas swaps it,
 * onBindViewHolder reads the entry at each position, and getItemCount treats a null list as empty.
 */
package com.elvora.car.ui.fragment.system.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.PinpaiBean;
import com.elvora.car.utils.PicassoUtil;

import java.util.List;

/**
 * 品牌列表（按首字母排好的）
 */
public class PinpaiAdapter extends RecyclerView.Adapter<PinpaiAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * bind; null gives zero rows.
     */
    private List<PinpaiBean> datas;
    private OnItemClikListener onItemClikListener;

    public PinpaiAdapter(Context context, List<PinpaiBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Only replaces the reference, so the caller must still signal a change, for example with
     * notifyDataSetChanged, before rows are redrawn.
     */
    public void setDatas(List<PinpaiBean> datas) {
        this.datas = datas;
    }

    public void setOnItemClikListener(OnItemClikListener onItemClikListener) {
        this.onItemClikListener = onItemClikListener;
    }

    public interface OnItemClikListener {
        void onItemClik(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pinpai, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(datas.get(position).ppName);
        // The bean's image value and the row's ImageView are handed to PicassoUtil.setImag
        // together.
        PicassoUtil.setImag(context, datas.get(position).image, holder.ivLogo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored; the index passed is the position this
                // row had when it was bound.
                if (onItemClikListener != null) {
                    onItemClikListener.onItemClik(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
