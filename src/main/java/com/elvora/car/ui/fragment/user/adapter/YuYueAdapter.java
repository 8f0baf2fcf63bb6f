/*
 * Lists appointment orders from DataListBean entries, and each row shows an order number, a status
 * label and a nested list of goods built by hand. onBindViewHolder fills the row from list at the
 * given position. For each ChildrenListBean in meAppointmentProductResponses it calls addGoods,
 * which inflates item_goods_order_yy and appends it to llGoods. Row taps go to an optional
 * listener along with the bound position.
 */
package com.elvora.car.ui.fragment.user.adapter;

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
import com.elvora.car.bean.ChildrenListBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class YuYueAdapter extends RecyclerView.Adapter<YuYueAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;

    /**
     * This is optional, and the click handler skips the call while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public YuYueAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_yy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position passed to OnItemClick is the one captured when this row was bound.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        holder.tvOrderNum.setText("订单编号：" + list.get(position).orderNum);
        if (list.get(position).meAppointmentProductResponses != null) {
            // A recycled holder still carries the goods views of its previous row, so they are
            // cleared before the new ones are added. A row with two products ends with exactly two
            // child views.
            holder.llGoods.removeAllViews();
            for (int i = 0; i < list.get(position).meAppointmentProductResponses.size(); i++) {
                addGoods(holder.llGoods, list.get(position).meAppointmentProductResponses.get(i));
            }
        }

        // Status codes "1" to "4" map to not booked, booked, cancelled and completed labels, so
        // for example "3" shows 已取消.
        switch (list.get(position).status) {
            case "1":
                holder.tvStatus.setText("未预约");
                break;
            case "2":
                holder.tvStatus.setText("已预约");
                break;
            case "3":
                holder.tvStatus.setText("已取消");
                break;
            case "4":
                holder.tvStatus.setText("已完成");
                break;
        }


    }

    /**
     * Builds one goods line per call and appends it to group, so calling it for N products adds N
     * views in list order.
     */
    private void addGoods(LinearLayout group, ChildrenListBean goodsBean) {
        // With a null parent the inflated root's layout_ attributes are dropped, and addView below
        // gives it the LinearLayout's default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_order_yy, null);
        TextView tvProductName = view.findViewById(R.id.tvProductName);
        RoundedImageView ivCoverUrl = view.findViewById(R.id.ivCoverUrl);
        TextView tvSpecificationsName = view.findViewById(R.id.tvSpecificationsName);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvNum = view.findViewById(R.id.tvNum);
        PicassoUtil.setImag(context, goodsBean.coverUrl, ivCoverUrl);
        tvProductName.setText(goodsBean.productName);
        tvSpecificationsName.setText(goodsBean.specificationsName);
        tvPrice.setText("¥" + goodsBean.price);
        // Price and count are shown as prefixed text, so a num of 3 reads "x 3".
        tvNum.setText("x " + goodsBean.num);

        group.addView(view);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llGoods)
        LinearLayout llGoods;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tvOrderNum)
        TextView tvOrderNum;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
