/*
 * Loads cancellation reasons from the server, lets the user pick one, and sends a cancel request
 * for the order whose id arrives in the fragment arguments. initView wires the adapter and click
 * listeners, then calls getReasons to fill the shared reasons list. Each item tap stores the
 * chosen reason's name in content, which orderOperation sends when confirm is pressed. On success
 * it posts an OrderEvent and closes the host activity.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.event.OrderEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.order.adapter.CancelReasonAdapter;
import com.elvora.car.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CancelOrderFra extends TitleFragment {

    @BindView(R.id.rvReason)
    RecyclerView rvReason;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;

    CancelReasonAdapter adapter;
    /**
     * Holds the selected reason's name and stays null until an item is tapped; orderOperation
     * sends whatever it holds at that moment.
     */
    private String content;
    private String orderId;
    /**
     * The adapter is given this same list instance, so getReasons adds into it and only needs to
     * notify the adapter rather than replace the list.
     */
    List<DataListBean> reasons;
    @Override
    public String getTitleName() {
        return "取消订单";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fra_cancel_order, container, false);
        // Binding must happen before initView, because initView uses rvReason and tvConfirm.
        unbinder = ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The fragment needs arguments carrying "orderId"; if getArguments() returns null, this
        // call throws a NullPointerException.
        orderId = getArguments().getString("orderId");
        reasons = new ArrayList<>();
        rvReason.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CancelReasonAdapter(mContext,reasons);
        rvReason.setAdapter(adapter);
        adapter.setOnItemClickListener(new CancelReasonAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Selection is tracked by position in reasons; tapping the third row passes
                // position 2, so content becomes reasons.get(2).name.
                adapter.setSelectPosition(position);
                content = reasons.get(position).name;
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderOperation();
            }
        });
        getReasons();
    }

    private void getReasons() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getCancelList");
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList leaves the list unchanged, but the adapter is still refreshed.
                if (resultBean.dataList != null) {
                    reasons.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void orderOperation() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("orderId", orderId);
        params.put("cmd", "cancelOrder");
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                ToastUtil.show("取消成功！");
                // EventBus subscribers receive OrderEvent(0) before the activity finishes.
                EventBus.getDefault().post(new OrderEvent(0));
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
