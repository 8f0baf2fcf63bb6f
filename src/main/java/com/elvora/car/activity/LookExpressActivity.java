/*
 * Shows the tracking history of a shipment. initView reads the order number, carrier code and
 * tracking number from the intent, shows the tracking number and requests the trace list; when the
 * reply has traces, the no-data text is hidden and KuaiDiAdapter lists them.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.KuaiDiAdapter;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.KuaiDiModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看物流
 */
public class LookExpressActivity extends BaseTooBarActivity {

    @BindView(R.id.expNo)
    TextView mExpNo;
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.tvNoData)
    TextView mTvNoData;

    private String ordernum;
    private String expCode;
    private String expNo;

    @Override
    public int setContentViewID() {
        return R.layout.activity_look_express;
    }

    @Override
    public void initTooBar() {
        setTitle("查看物流");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras leave these fields null; string concatenation then shows the label as
            // "物流单号：null".
            ordernum = bundle.getString("ordernum");
            expCode = bundle.getString("expCode");
            expNo = bundle.getString("expNo");
        }
        mExpNo.setText("物流单号：" + expNo);
        mMRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getLogisticsInfo();
    }

    private void getLogisticsInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "getLogisticsInfo");
        // The order number goes to the server under the key orderId.
        params.put("orderId", ordernum);
        params.put("expNo", expNo);
        params.put("expCode", expCode);
        OkGo.<KuaiDiModel>post(Api.service)
                .tag(this)
                .params("json", new Gson().toJson(params))
                .execute(new DialogCallback<KuaiDiModel>(this) {
                    @Override
                    public void onSuccess(Response<KuaiDiModel> response) {
                        KuaiDiModel model = response.body();
                        // With null or empty traces no adapter is set and the no-data text keeps
                        // its layout visibility.
                        if (model.getTraces() != null && model.getTraces().size() > 0) {
                            mTvNoData.setVisibility(View.GONE);
                            mMRecyclerView.setAdapter(new KuaiDiAdapter(model.getTraces()));
                        }
                    }
                });
    }
}
