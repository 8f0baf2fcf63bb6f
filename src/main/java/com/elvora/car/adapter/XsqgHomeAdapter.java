/*
 * Shows home-page sale items from DataListBean objects. Each item shows a cover loaded through
 * PicassoUtil, its name, its memberprice as the current price and its price as the crossed-out old
 * price. A tap on the row passes the position to an optional listener. The list must not be null,
 * because getItemCount and binding call it directly. ButterKnife fills the five holder views.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 首页 限时抢购
 */
public class XsqgHomeAdapter extends RecyclerView.Adapter<XsqgHomeAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public XsqgHomeAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xsqg_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener goes on the whole row, so a tap on the image or on either price counts.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        PicassoUtil.setImag(context, list.get(position).cover, holder.ivCover);
        holder.tvName.setText(list.get(position).name);
        // The currency sign is joined to the value as text, so a memberprice of 99 shows as ¥99.
        holder.tvPrice.setText("¥" + list.get(position).memberprice);
        // The old price gets the same prefix and is drawn from the bean's price field.
        holder.tvOldPrice.setText("¥" + list.get(position).price);
        // setFlags replaces the paint's whole flag set with the strike-through flag alone, so the
        // old price is drawn crossed out. It is set again on every bind with the same value.
        holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCover)
        RoundedImageView ivCover;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvOldPrice)
        TextView tvOldPrice;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the five @BindView fields through XsqgHomeAdapter$ViewHolder_ViewBinding
            // before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
