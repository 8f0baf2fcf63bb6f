/*
 * Feeds a RecyclerView with DataListBean rows, each showing the first image, pinpai, chexi and the
 * price followed by "元". Taps on a row's llItem go to an optional OnItemClickListener with that
 * row's position. The list is kept by reference rather than copied, so a caller that changes it
 * must also notify the adapter.
 */
package com.elvora.car.adapter;

import android.content.Context;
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
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 首页 板型更新
 */
public class BxgxHomeAdapter extends RecyclerView.Adapter<BxgxHomeAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public BxgxHomeAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params without adding it, since RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bxgx_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A fresh listener is set on every bind, and it reports the position this row was bound
        // at.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        // Only the first image is used. When there are none, the drawable is cleared so a recycled
        // row does not keep the previous item's picture.
        if (!ListUtil.isEmpty(list.get(position).imgs)) {
            PicassoUtil.setImag(context, list.get(position).imgs.get(0), holder.ivImage);
        } else {
            holder.ivImage.setImageDrawable(null);
        }
        holder.tvPinpai.setText(list.get(position).pinpai);
        holder.tvchexi.setText(list.get(position).chexi);
        // The value is joined to the text as is, so a money value of 12.5 shows as "12.5元".
        holder.tvPrice.setText(list.get(position).money + "元");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        RoundedImageView ivImage;
        @BindView(R.id.tvPinpai)
        TextView tvPinpai;
        @BindView(R.id.tvchexi)
        TextView tvchexi;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields above from this row's view.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
