/*
 * Shows the tracking history of one shipment in a list. onCreateView inflates the layout and binds
 * the views, then initView reads the order number, tracking number and courier code from the
 * arguments and displays code plus number. It attaches an adapter over a list field and posts a
 * getLogisticsInfo request whose success callback appends the returned traces to that same list.
 */
package com.elvora.car.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.model.KuaiDiModel;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.order.adapter.WuLiuAdapter;
import com.elvora.car.utils.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class WuLiuInfoFra extends TitleFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.expCode)
    TextView mExpCode;
    /**
     * The adapter holds this list, so adding to it and notifying the adapter refreshes the view
     * without creating a new adapter.
     */
    private List<KuaiDiModel.TracesBean> list;
    private WuLiuAdapter adapter;
    Unbinder unbinder;
    private String orderNum;
    private String expNo;
    private String expCode;

    @Override
    public String getTitleName() {
        return "物流信息";
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_wuliu, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The fragment must be created with an arguments Bundle, or getArguments() returns null
        // and this throws; a missing key only yields null.
        orderNum = getArguments().getString("orderNum");
        expNo = getArguments().getString("expNo");
        expCode = getArguments().getString("expCode");
        // No separator is added, so code "SF" and number "123" show as "SF123".
        mExpCode.setText(expCode + expNo);
        list = new ArrayList<>();
        adapter = new WuLiuAdapter(mContext, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Called after the adapter is attached, so the callback's notifyDataSetChanged reaches a
        // list that is on screen.
        getOrderTracesByJson();
    }

    public void getOrderTracesByJson() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getLogisticsInfo");
        params.put("orderId", orderNum);
        params.put("expNo", expNo);
        params.put("expCode", expCode);
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<KuaiDiModel>(mContext) {
            @Override
            public void onSuccess(Response response, KuaiDiModel result) {
                // A null or empty trace list leaves the no-data layout visible.
                if (!ListUtil.isEmpty(result.getTraces())) {
                    llNoData.setVisibility(View.GONE);
                    // Traces are appended, not replaced, so a second successful call adds the same
                    // traces again.
                    list.addAll(result.getTraces());
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }
}
