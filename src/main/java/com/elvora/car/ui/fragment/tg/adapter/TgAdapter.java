/*
 * Shows group-buy items, each with a main image, title, group price and struck-through original
 * price. A tap on a row's llItem sends that item's id, not its position, to an optional listener.
 * Views are attached to each ViewHolder by ButterKnife.bind, with matching ids looked up by
 * TgAdapter$ViewHolder_ViewBinding.
 */
package com.elvora.car.ui.fragment.tg.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.myBean.pintuanBean;
import com.elvora.car.utils.PicassoUtil;

import java.util.List;

/**
 * 团购列表
 */
public class TgAdapter extends RecyclerView.Adapter<TgAdapter.ViewHolder> {

    private Context context;
    /**
     * A null list gives zero rows; getItemCount is the only place that checks for null.
     */
    private List<pintuanBean> listBeans;
    private OnItemClickListener onItemClickListener;

    public TgAdapter(Context context, List<pintuanBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tg, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The id is read when the row is tapped, using the position captured when the
                    // row was bound.
                    onItemClickListener.OnItemClick(listBeans.get(position).getId());
                }
            }
        });

        // The main-image string can hold several values separated by "|", and only the first is
        // used. split takes a regex, so the bar is escaped. Example: "a.jpg|b.jpg" gives "a.jpg",
        // and a string with no bar is used whole. getZhutu must not return null here.
        PicassoUtil.setImag(context, listBeans.get(position).getZhutu().split("\\|")[0], viewHolder.ivImage);
        viewHolder.tvTitle.setText(listBeans.get(position).getTitle());
        // Both prices are shown with a "￥" prefix and joined exactly as the getters return them.
        viewHolder.tvPrice.setText("￥" + listBeans.get(position).getPintuanPrice());
        viewHolder.tvYuanjia.setText("￥" + listBeans.get(position).getYuanjia());
        // Applied on every bind, so each recycled view gets the strike-through on its original
        // price.
        viewHolder.tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llItem)
        LinearLayout llItem;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvYuanjia)
        TextView tvYuanjia;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the item's id string from getId.
         */
        void OnItemClick(String id);
    }
}
