/*
 * Lists orders for userId under a row of tabs, where each tab maps to a status code that is sent
 * with a one-page request. The reply refills a shared list that the adapter draws, and an empty
 * result shows tvNoData. Subclasses change the tabs, codes, adapter, detail screen and request by
 * overriding titles(), status(), adapter(), toDetail() and getOrderList(). An EventBus
 * registration made while the view is built, and dropped in onDestroyView, lets any OrderEvent
 * reload the current tab.
 */
package com.elvora.car.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.OrderEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.OrderDetailAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.order.adapter.OrderListAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单：全部、待付款、待发货、待收货、待评价
 */
public class OrderFra extends TitleFragment {

    TabLayout tabLayout;
    RecyclerView recyclerView;
    TextView tvNoData;
    /**
     * Refilled in place on every load and never replaced, because the adapter from adapter() reads
     * this same instance, including the subclasses' inline adapters.
     */
    List<DataListBean> list = new ArrayList<>();
    protected int status;

    @Override
    public String getTitleName() {
        return "我的订单";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order, container, false);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        tvNoData = rootView.findViewById(R.id.tvNoData);
        initView();
        return rootView;
    }

    /**
     * 各个页签的名字
     */
    protected String[] titles() {
        return new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};
    }

    /**
     * 页签对应的订单状态，0 为全部
     */
    protected int status(int position) {
        // Identity mapping: tab 0 gives status 0 and tab 2 gives status 2.
        return position;
    }

    protected RecyclerView.Adapter adapter() {
        OrderListAdapter adapter = new OrderListAdapter(mContext, list);
        adapter.setOnItemClickListener(this::toDetail);
        return adapter;
    }

    protected void toDetail(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", list.get(position).id);
        ActivitySwitcher.start(act, OrderDetailAct.class, bundle);
    }

    private void initView() {
        // Paired with the unregister in onDestroyView, so a recreated view can register the same
        // object again without a duplicate registration.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter());
        for (String title : titles()) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The first tab to show comes from the "position" argument and defaults to 0. It must be
        // below titles().length, because getTabAt returns null for any other index.
        int position = getArguments() == null ? 0 : getArguments().getInt("position", 0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // status is updated before the request, so getOrderList sends the code of the
                // newly chosen tab.
                status = status(tab.getPosition());
                getOrderList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the tab that is already selected does not reload the list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        status = status(position);
        // The first tab added to an empty TabLayout is already selected before the listener
        // exists, so selecting tab 0 would not fire onTabSelected; the list is loaded directly
        // instead. Any other index is selected, which fires the listener and loads it.
        if (position == 0) {
            getOrderList();
        } else {
            tabLayout.getTabAt(position).select();
        }
    }

    protected void getOrderList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getOrderList");
        params.put("uid", userId);
        params.put("status", status);
        params.put("nowPage", 1);
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                list.clear();
                // A null dataList leaves the list empty, which shows tvNoData.
                if (resultBean.dataList != null) {
                    list.addAll(resultBean.dataList);
                }
                recyclerView.getAdapter().notifyDataSetChanged();
                tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // On error the previous rows and the no-data state stay as they were.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Delivered on the main thread, so the reload can touch views directly. Any OrderEvent
     * refreshes whichever tab is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoOrder(OrderEvent event) {
        getOrderList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
