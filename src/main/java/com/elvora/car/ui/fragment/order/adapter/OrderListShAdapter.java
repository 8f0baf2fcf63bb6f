/*
 * Lists orders, one row per DataListBean, showing store name, order money, order number, a status
 * label and the goods inside. Each goods entry is inflated into the row's container with its own
 * nested RecyclerView, driven by ShOrderSkuAdapter over that entry's items. The bind also totals
 * sku quantities across goods, items and skus, stores the count in the bean's number field and
 * displays it. Row taps report the bound position to the OnItemClickListener when one is set.
 */
package com.elvora.car.ui.fragment.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.ChildrenListBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OrderListShAdapter extends RecyclerView.Adapter<OrderListShAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;

    public OrderListShAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until set; row taps do nothing while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_sh, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, final int position) {

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // Reports the position captured at bind time.
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        // The container is cleared and rebuilt only when goodsList exists; with a null list it
        // keeps whatever views it already held.
        if (list.get(position).goodsList != null) {

            holder.llGoods.removeAllViews();
            for (int i = 0; i < list.get(position).goodsList.size(); i++) {
                addGoods(holder.llGoods, list.get(position).goodsList.get(i));
            }
        }

        holder.tvStoreName.setText(list.get(position).storeName);
        holder.tvOrderMoney.setText(list.get(position).orderMoney);

        holder.tvOrderNum.setText("订单号："+list.get(position).orderNum);

        // Codes "10" to "13" each map to a status label, and any other code leaves tvState with
        // its previous text. A null status throws NullPointerException, because a String switch
        // calls hashCode.
        switch (list.get(position).status) {
            case "10"://已审核


                holder.tvState.setText("订单状态："+"已审核");
                break;
            case "11"://已接单

                holder.tvState.setText("订单状态："+"已接单");

                break;
            case "12"://生产中


                holder.tvState.setText("订单状态："+"生产中");

                break;
            case "13"://已入库


                holder.tvState.setText("订单状态："+"已入库");
                break;

        }
        // Sums skuNum over every sku of every item of every goods entry; for example, skus "2" and
        // "3" give 5, shown as 共计5件商品. Any exception, such as a null list or a non-numeric skuNum,
        // stops the loops and keeps the partial sum.
        int nums=0;
        try {
            for (int i = 0; i < list.get(position).goodsList.size(); i++) {
                for (int t=0;t<list.get(position).goodsList.get(i).items.size();t++){
                    for (int k=0;k<list.get(position).goodsList.get(i).items.get(t).skus.size();k++){
                        nums+= Integer.parseInt(list.get(position).goodsList.get(i).items.get(t).skus.get(k).skuNum);

                    }
                }
            }
        }catch (Exception e){


        }


        // Stored on the bean as a string, so the list's owner can read the count after binding.
        list.get(position).number=""+nums;
        holder.tvTotalNum.setText("共计" + list.get(position).number + "件商品");

    }

    private void addGoods(LinearLayout group, ChildrenListBean goodsBean) {

        // Null parent, so addView applies the LinearLayout's default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_order_sh, null);
        TextView tvName = view.findViewById(R.id.tvName);
        RoundedImageView ivCover = view.findViewById(R.id.ivCover);
        RecyclerView rvSkus = view.findViewById(R.id.rvSkus);



        PicassoUtil.setImag(context, goodsBean.cover, ivCover);
        tvName.setText(goodsBean.name);
        // Each goods entry gets its own layout manager and a new ShOrderSkuAdapter over its items
        // list, rebuilt on every bind.
        rvSkus.setLayoutManager(new LinearLayoutManager(context));
        rvSkus.setAdapter(new ShOrderSkuAdapter(context, goodsBean.items));
        group.addView(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderNum)
        TextView tvOrderNum;
        @BindView(R.id.tvcreateDate)
        TextView tvcreateDate;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tvStoreName)
        TextView tvStoreName;
        @BindView(R.id.tvTotalNum)
        TextView tvTotalNum;
        @BindView(R.id.tvOrderMoney)
        TextView tvOrderMoney;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.llGoods)
        LinearLayout llGoods;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnButtonClickListener {
        void OnLeftClick(int position, String orderId);

        void OnRightClick(int position, String orderId);
    }
}
