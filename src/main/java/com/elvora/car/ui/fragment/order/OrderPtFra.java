/*
 * Group-order list built on the base flow, with six tabs whose position minus one is the state
 * code. The "type" argument switches the title and the endpoint: type 1 uses
 * Url.getMyDashiPintuanMaichuPage and any other value uses Url.getMyBuyDashiPintuanPage. The same
 * type is passed on to OrderDetailPtAct. Rows are bound by an inline adapter that reads the
 * inherited list.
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
import com.elvora.car.ui.activity.OrderDetailPtAct;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 我的拼团：全部、拼团中、拼团成功、拼团失败、待收货、已完成；type 1 为大师卖出的拼团订单（详情里发货）
 */
public class OrderPtFra extends OrderFra {

    @Override
    public String getTitleName() {
        return type() == 1 ? "卖出订单" : "我的拼团";
    }

    private int type() {
        // Missing arguments and a missing key both give 0, so only an explicit 1 selects the
        // seller listing.
        return getArguments() == null ? 0 : getArguments().getInt("type");
    }

    @Override
    protected String[] titles() {
        return new String[]{"全部", "拼团中", "拼团成功", "拼团失败", "待收货", "已完成"};
    }

    /**
     * 页签对应的订单状态 0:拼团中 1：拼团成功 2：拼团失败 3：待收货 4：已完成，-1 为全部
     */
    @Override
    protected int status(int position) {
        // Tab 0 gives -1, which is sent as an empty state; tab 3 gives 2.
        return position - 1;
    }

    @Override
    protected RecyclerView.Adapter adapter() {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                DataListBean bean = list.get(position);
                // Re-set on each bind so a recycled row opens the order it now shows.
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
     * Index lookup over five names for "0" to "4", so "1" picks the second name. Other values or
     * null give "".
     */
    private String state(String state) {
        String[] names = {"拼团中", "拼团成功", "拼团失败", "待收货", "已完成"};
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
        bundle.putString("id", list.get(position).id);
        // Forwarded so the detail screen gets the same listing type as this list.
        bundle.putInt("type", type());
        ActivitySwitcher.start(act, OrderDetailPtAct.class, bundle);
    }

    @Override
    protected void getOrderList() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // An empty string when the all tab is selected, otherwise the status as text.
        params.put("state", status < 0 ? "" : String.valueOf(status));
        params.put("page", 1);
        // type() is read on every load, so the endpoint always follows the fragment's current
        // arguments.
        mOkHttpHelper.post_json(mContext, type() == 1 ? Url.getMyDashiPintuanMaichuPage : Url.getMyBuyDashiPintuanPage, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Same refill as the base class: rows are replaced in place, then the shared
                // adapter is redrawn and tvNoData is toggled.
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
