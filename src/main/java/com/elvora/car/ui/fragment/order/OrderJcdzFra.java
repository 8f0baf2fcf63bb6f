/*
 * Order list built on the base flow with eight tabs, where a tab's position minus one is the state
 * code. The all tab becomes an empty state parameter, and the request is posted as JSON to
 * Url.getJuancaiOrderPage. Rows are drawn by an inline adapter over the inherited list, and
 * tapping a row opens OrderDetailJcdzAct with the order number.
 */
package com.elvora.car.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.OrderDetailJcdzAct;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 卷材订单：全部、待支付、审核中、已接单、生产中、入库中、待收货、已完成
 */
public class OrderJcdzFra extends OrderFra {

    @Override
    public String getTitleName() {
        return "卷材订单";
    }

    @Override
    protected String[] titles() {
        return new String[]{"全部", "待支付", "审核中", "已接单", "生产中", "入库中", "待收货", "已完成"};
    }

    /**
     * 页签对应的订单状态 0:待支付 1：审核中 2：已接单 3：生产中 4：入库中 5：待收货 6：已完成（7：已取消），-1 为全部
     */
    @Override
    protected int status(int position) {
        // Example: tab 0 gives -1, which getOrderList turns into ""; tab 4 gives 3.
        return position - 1;
    }

    @Override
    protected RecyclerView.Adapter adapter() {
        // Reads the inherited list directly, so the base class's clear, addAll and
        // notifyDataSetChanged are enough to refresh it.
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                DataListBean bean = list.get(position);
                // Set again on every bind, replacing the listener left from a recycled row, and
                // captures this bind's position.
                holder.itemView.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toDetail(position);
                    }
                });
                ((TextView) holder.itemView.findViewById(R.id.tvOrderNum)).setText("订单号：" + bean.orderNum);
                ((TextView) holder.itemView.findViewById(R.id.tvStoreName)).setText(bean.title);
                ((TextView) holder.itemView.findViewById(R.id.tvState)).setText(state(bean.state));
                ((TextView) holder.itemView.findViewById(R.id.tvTotalNum)).setText(bean.createDate);
                ((TextView) holder.itemView.findViewById(R.id.tvOrderMoney)).setText("¥" + bean.money);
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
    }

    /**
     * Matches the state string against "0" to "7" by index, so "5" picks the sixth name. null or
     * any other value yields an empty label.
     */
    private String state(String state) {
        String[] names = {"待支付", "审核中", "已接单", "生产中", "入库中", "待收货", "已完成", "已取消"};
        for (int i = 0; i < names.length; i++) {
            if (String.valueOf(i).equals(state)) {
                return names[i];
            }
        }
        return "";
    }

    @Override
    protected void toDetail(int position) {
        Bundle bundle = new Bundle();
        // The detail screen receives the order number under the key "id", not the row id.
        bundle.putString("id", list.get(position).orderNum);
        ActivitySwitcher.start(act, OrderDetailJcdzAct.class, bundle);
    }

    @Override
    protected void getOrderList() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // A negative status stands for the all tab and is sent as an empty string; otherwise the
        // digit is sent as text.
        params.put("state", status < 0 ? "" : String.valueOf(status));
        params.put("page", 1);
        // Unlike the base class this posts JSON, with keys userId, state and page instead of cmd,
        // uid, status and nowPage.
        mOkHttpHelper.post_json(mContext, Url.getJuancaiOrderPage, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                list.clear();
                if (resultBean.dataList != null) {
                    list.addAll(resultBean.dataList);
                }
                recyclerView.getAdapter().notifyDataSetChanged();
                tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
