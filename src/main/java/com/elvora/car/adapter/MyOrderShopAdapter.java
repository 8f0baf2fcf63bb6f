/*
 * Renders one order card: the status label, the set of action buttons allowed for that status, the
 * store name, the total and item count, and a nested list of the order's goods. Action taps reach
 * the host through the child-click listener. A tap on any goods row opens either the refund
 * details or the order details, chosen by status. Each bind first hides all eight actions and then
 * shows only those its status allows, so views reused from another order start from a known state.
 */
package com.elvora.car.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.activity.OrderDetailsActivity;
import com.elvora.car.activity.RefundDetailsActivity;
import com.elvora.car.model.GetOrderListModel;

import java.util.List;

public class MyOrderShopAdapter extends BaseQuickAdapter<GetOrderListModel.DataListBean, BaseViewHolder>{
    public MyOrderShopAdapter(@Nullable List<GetOrderListModel.DataListBean> data) {
        super(R.layout.item_order_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetOrderListModel.DataListBean item) {
        // All eight action ids are registered every time, so the host's child-click listener
        // receives taps from whichever ones end up visible.
        helper.addOnClickListener(R.id.tvAction1)
                .addOnClickListener(R.id.tvAction2)
                .addOnClickListener(R.id.tvAction3)
                .addOnClickListener(R.id.tvAction4)
                .addOnClickListener(R.id.tvAction5)
                .addOnClickListener(R.id.tvAction6)
                .addOnClickListener(R.id.tvAction7)
                .addOnClickListener(R.id.tvAction8);

        // 按钮
        TextView tvAction1 = (TextView) helper.getView(R.id.tvAction1);
        TextView tvAction2 = (TextView) helper.getView(R.id.tvAction2);
        TextView tvAction3 = (TextView) helper.getView(R.id.tvAction3);
        TextView tvAction4 = (TextView) helper.getView(R.id.tvAction4);
        TextView tvAction5 = (TextView) helper.getView(R.id.tvAction5);
        TextView tvAction6 = (TextView) helper.getView(R.id.tvAction6);
        TextView tvAction7 = (TextView) helper.getView(R.id.tvAction7);
        TextView tvAction8 = (TextView) helper.getView(R.id.tvAction8);

        // Recycled cards may still show buttons from a previous order, so every action is reset to
        // GONE before the status switch decides what to show.
        tvAction1.setVisibility(View.GONE);
        tvAction2.setVisibility(View.GONE);
        tvAction3.setVisibility(View.GONE);
        tvAction4.setVisibility(View.GONE);
        tvAction5.setVisibility(View.GONE);
        tvAction6.setVisibility(View.GONE);
        tvAction7.setVisibility(View.GONE);
        tvAction8.setVisibility(View.GONE);

        TextView tv_rest = (TextView) helper.getView(R.id.tv_rest);
        // The status code picks both the label and the actions: 1 awaiting payment, 2 awaiting
        // shipment, 8 cancelled, 9 awaiting pickup, 3 awaiting receipt, 4 awaiting review, 5
        // completed, 6 refunding, 7 refunded. An unknown code leaves the label untouched and shows
        // no actions.
        switch (item.getStatus()){
            case 1:
                tv_rest.setText("待付款");
                tvAction1.setVisibility(View.VISIBLE);
                tvAction2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_rest.setText("待发货");
                tvAction5.setVisibility(View.VISIBLE);
                // A flag of "1" keeps action 7 hidden; any other flag shows it. The same rule
                // repeats for statuses 9, 3, 4 and 5. The flag must not be null.
                if(item.getFlag().equals("1")){
                    tvAction7.setVisibility(View.GONE);
                }else{
                    tvAction7.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                tv_rest.setText("已取消");
                tvAction4.setVisibility(View.GONE);
                break;
            case 9:
                tv_rest.setText("待取货");
                // In pickup and receipt states, action 5 is shown with gray text and a gray
                // background instead of its layout style.
                tvAction5.setVisibility(View.VISIBLE);
                tvAction5.setTextColor(ContextCompat.getColor(mContext,R.color.gray));
                tvAction5.setBackgroundResource(R.drawable.order_gray15);
                tvAction3.setVisibility(View.VISIBLE);
                if(item.getFlag().equals("1")){
                    tvAction7.setVisibility(View.GONE);
                }else{
                    tvAction7.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                tv_rest.setText("待收货");
                tvAction5.setVisibility(View.VISIBLE);
                tvAction5.setTextColor(ContextCompat.getColor(mContext,R.color.gray));
                tvAction5.setBackgroundResource(R.drawable.order_gray15);
                tvAction3.setVisibility(View.VISIBLE);

                if(item.getFlag().equals("1")){
                    tvAction7.setVisibility(View.GONE);
                }else{
                    tvAction7.setVisibility(View.VISIBLE);
                }
                // Send type "3" hides action 6. Example: status 3 with flag "0" and send type "1"
                // shows action 5 in gray, plus actions 3, 7 and 6.
                if (item.getSendType().equals("3")){
                    tvAction6.setVisibility(View.GONE);
                }else{
                    tvAction6.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                tv_rest.setText("待评价");
                if(item.getFlag().equals("1")){
                    tvAction7.setVisibility(View.GONE);
                }else{
                    tvAction7.setVisibility(View.VISIBLE);
                }
                tvAction8.setVisibility(View.VISIBLE);
                break;
            case 5:
                tv_rest.setText("已完成");
                if(item.getFlag().equals("1")){
                    tvAction7.setVisibility(View.GONE);
                }else{
                    tvAction7.setVisibility(View.VISIBLE);
                    // For completed orders, the visible action 7 is restyled with the selected tab
                    // color and an orange background.
                    tvAction7.setTextColor(ContextCompat.getColor(mContext,R.color.tab_select));
                    tvAction7.setBackgroundResource(R.drawable.order_orange_deep);
                }
                break;
            case 6:
                // Refund states show a label but no actions.
                tv_rest.setText("退款中");
                break;
            case 7:
                tv_rest.setText("已退款");
                break;
            default:
                break;
        }

        // The total and count are wrapped in fixed text, giving for example a total line ending in
        // 元 and a count line ending in 件商品.
        helper.setText(R.id.tvStoreName, item.getStoreName())
                .setText(R.id.orderMoney, "合计：" + item.getOrderMoney() + "元")
                .setText(R.id.total, "共" + item.getNumber() + "件商品");

        RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.rcv_goods);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh vertical goods list is built per bind from the order's detail list, with nested
        // scrolling off so it moves with the outer list.
        MyOrderShopGoodsAdapter myOrderShopGoodsAdapter = new MyOrderShopGoodsAdapter(item.getOrderDetailsList());
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(myOrderShopGoodsAdapter);
        myOrderShopGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position is ignored and the order decides the target. Statuses 6 and 7
                // open RefundDetailsActivity with the status and order id. Every other status
                // opens OrderDetailsActivity and also passes the flag. Both pass item.getId()
                // under "ordernum".
                switch (item.getStatus()){
                    case 6:
                    case 7:
                        Intent intent = new Intent(mContext, RefundDetailsActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("type", item.getStatus());
                        bundle2.putString("ordernum", item.getId());
                        intent.putExtras(bundle2);
                        mContext.startActivity(intent, bundle2);
                        break;
                    default:
                        Intent intent1 = new Intent(mContext, OrderDetailsActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("type", item.getStatus());
                        bundle1.putString("ordernum", item.getId());
                        bundle1.putString("flag", item.getFlag());
                        intent1.putExtras(bundle1);
                        mContext.startActivity(intent1, bundle1);
                        break;
                }

            }
        });

    }
}
