/*
 * Shows the signed-in user's orders, one card each with order number, store, status text, a row
 * for each goods item and the total count and amount. Each card's goods rows are built by hand
 * into a LinearLayout (addGoods) rather than by a nested RecyclerView, so a recycled card must be
 * emptied before it is filled again. The status code becomes a label through state(). A tap on a
 * card goes to the optional OnItemClickListener with that card's position.
 */
package com.elvora.car.ui.fragment.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.ChildrenListBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 我的订单列表
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public OrderListAdapter(Context context, List<DataListBean> list) {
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean bean = list.get(position);
        // The listener sits on llItem and not on itemView, so only taps inside that layout reach
        // it.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        holder.tvOrderNum.setText("订单号：" + bean.orderNum);
        holder.tvStoreName.setText(bean.storeName);
        // For example a status of "3" shows 待收货 and a status outside "1" to "9" shows nothing.
        holder.tvState.setText(state(bean.status));
        // A recycled card still holds the goods rows of the order it showed before, so without
        // this the rows of both orders would pile up.
        holder.llGoods.removeAllViews();
        // A null goods list leaves the goods block empty instead of failing.
        if (bean.goodsList != null) {
            for (ChildrenListBean goods : bean.goodsList) {
                addGoods(holder.llGoods, goods);
            }
        }
        // The total is taken from bean.number as given and is not counted from goodsList, so the
        // two can differ.
        holder.tvTotalNum.setText("共计" + bean.number + "件商品");
        holder.tvOrderMoney.setText("¥" + bean.orderMoney);
    }

    /**
     * Reuses the item_order_goods row layout but fills only cover, name and price, so its count
     * view keeps whatever text the layout defines. Inflating against group with attachToRoot false
     * gives the row the right layout params, and addView then attaches it.
     */
    private void addGoods(LinearLayout group, ChildrenListBean goods) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_goods, group, false);
        PicassoUtil.setImag(context, goods.cover, (RoundedImageView) view.findViewById(R.id.ivCover));
        ((TextView) view.findViewById(R.id.tvName)).setText(goods.name);
        ((TextView) view.findViewById(R.id.tvPrice)).setText("¥" + goods.price);
        group.addView(view);
    }

    /**
     * 1:待付款 2：待发货 3：待收货 4：待评价 5：已完成 6:退款中 7:已退款 8：已取消 9：待取货
     */
    private String state(String status) {
        // status must not be null, because a switch on a null String throws NullPointerException.
        switch (status) {
            case "1":
                return "待付款";
            case "2":
                return "待发货";
            case "3":
                return "待收货";
            case "4":
                return "待评价";
            case "5":
                return "已完成";
            case "6":
                return "退款中";
            case "7":
                return "已退款";
            case "8":
                return "已取消";
            case "9":
                return "待取货";
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, as size() is called on it directly.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        TextView tvOrderNum;
        TextView tvState;
        TextView tvStoreName;
        LinearLayout llGoods;
        TextView tvTotalNum;
        TextView tvOrderMoney;

        ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tvOrderNum = itemView.findViewById(R.id.tvOrderNum);
            tvState = itemView.findViewById(R.id.tvState);
            tvStoreName = itemView.findViewById(R.id.tvStoreName);
            llGoods = itemView.findViewById(R.id.llGoods);
            tvTotalNum = itemView.findViewById(R.id.tvTotalNum);
            tvOrderMoney = itemView.findViewById(R.id.tvOrderMoney);
        }
    }
}
