/*
 * Shows the refund state, amount, reason, number and item list for one order. The type and
 * ordernum extras are read in initView, and the status label is set from type at once. A
 * getOrderById request then fills in the other fields when its response arrives.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.MyOrdergoodsDetailsAdapter;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetOrderByIdModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 退款详情
 */
public class RefundDetailsActivity extends BaseTooBarActivity {

    @BindView(R.id.good_state)
    TextView mGoodState;
    @BindView(R.id.orderMoney)
    TextView mOrderMoney;
    @BindView(R.id.cancleReason)
    TextView cancleReason;
    @BindView(R.id.orderNum)
    TextView mOrderNum;
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;

    /**
     * Sent to the server as orderId; it stays null when the activity is started without extras.
     */
    private String ordernum;
    /**
     * Defaults to 0 when the extra is missing; only 7 shows the refunded text, and any other
     * value, such as 0 or 5, shows refund in progress.
     */
    private int type;

    @Override
    public int setContentViewID() {
        return R.layout.activity_refund_details;
    }

    @Override
    public void initTooBar() {
        setTitle("退款详情");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            ordernum = bundle.getString("ordernum");
        }
        mGoodState.setText(type == 7 ? "已退款" : "退款中");
        getOrderById();
    }

    private void getOrderById() {
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "getOrderById");
        params.put("orderId", ordernum);
        // The request is tagged with this activity, and the callback is built with this activity
        // as its context.
        OkGo.<GetOrderByIdModel>post(Api.service)
                .tag(this)
                .params("json", new Gson().toJson(params))
                .execute(new DialogCallback<GetOrderByIdModel>(this) {
                    @Override
                    public void onSuccess(Response<GetOrderByIdModel> response) {
                        GetOrderByIdModel detail = response.body();
                        // The amount is shown exactly as the server returns it, prefixed with a
                        // yuan sign and a space.
                        mOrderMoney.setText("¥ " + detail.getOrderMoney());
                        cancleReason.setText(detail.getCancleReason());
                        mOrderNum.setText(detail.getOrderNum());
                        // The list is set up only once the data arrives; nested scrolling is
                        // switched off so the list does not take part in nested scrolling with its
                        // parent.
                        mMRecyclerView.setLayoutManager(new LinearLayoutManager(RefundDetailsActivity.this));
                        mMRecyclerView.setNestedScrollingEnabled(false);
                        mMRecyclerView.setAdapter(new MyOrdergoodsDetailsAdapter(detail.getDataList()));
                    }
                });
    }
}
