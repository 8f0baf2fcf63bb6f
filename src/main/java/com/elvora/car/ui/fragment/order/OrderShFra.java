/*
 * Reuses the base order list, request and detail navigation, and swaps in four tabs and
 * OrderListShAdapter.
 */
package com.elvora.car.ui.fragment.order;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.ui.fragment.order.adapter.OrderListShAdapter;

/**
 * 定制订单进度：待审核、待接单、待生产、待入库
 */
public class OrderShFra extends OrderFra {

    @Override
    public String getTitleName() {
        return "定制订单";
    }

    @Override
    protected String[] titles() {
        return new String[]{"待审核", "待接单", "待生产", "待入库"};
    }

    @Override
    protected int status(int position) {
        // Codes start at 10, so tab 0 sends status 10 and tab 3 sends 13. There is no all tab, so
        // the first tab is a real status.
        return 10 + position;
    }

    @Override
    protected RecyclerView.Adapter adapter() {
        OrderListShAdapter adapter = new OrderListShAdapter(mContext, list);
        adapter.setOnItemClickListener(this::toDetail);
        return adapter;
    }
}
