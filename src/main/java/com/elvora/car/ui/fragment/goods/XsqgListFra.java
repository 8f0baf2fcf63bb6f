/*
 * Shows the goods list for one time slot, fetched by posting the command getLimitGoodsList with
 * the slot id taken from the fragment arguments. initView reads the arguments, builds an adapter
 * over a shared list, loads once, and reloads on each pull-to-refresh. Every successful response
 * replaces the list contents and switches between the list and the empty-state view.
 */
package com.elvora.car.ui.fragment.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.goods.adapter.XsqgGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * @function 限时抢购
 */

public class XsqgListFra extends CachableFrg {

    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * Shared with the adapter by reference and only ever cleared and refilled in place, so the
     * adapter sees new rows after notifyDataSetChanged.
     */
    List<DataListBean> listBeans;
    XsqgGoodsAdapter adapter;
    private String id;
    private int type;       //0正在枪购中  1已经结束   2未开始


    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // The caller must supply arguments holding "id" and "type"; without an arguments Bundle
        // this call throws a NullPointerException.
        id = getArguments().getString("id");
        // Bundle.getInt returns 0 when "type" is absent, which makes the items clickable.
        type = getArguments().getInt("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listBeans = new ArrayList<>();
        adapter = new XsqgGoodsAdapter(getContext(), listBeans, type);
        adapter.setOnItemClickListener(new XsqgGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Taps open the detail screen only for type 0; for any other type they do nothing.
                if (type == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listBeans.get(position).id);
                    ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        getLimitGoodsList();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getLimitGoodsList();
            }
        });
        // No page parameter is ever sent, so each request returns the whole list and only
        // pull-to-refresh is offered.
        refreshLayout.setEnableLoadMore(false);
    }

    private void getLimitGoodsList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getLimitGoodsList");
        // The "id" argument is sent to the server as timeId.
        params.put("timeId", id);
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // finishRefresh runs on both success and error so the refresh spinner always
                // stops.
                refreshLayout.finishRefresh();
                // Clearing first makes a refresh replace the rows rather than append them; a null
                // dataList leaves the list empty.
                listBeans.clear();
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // For example, a response with zero items shows the no-data layout and hides the
                // RecyclerView.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // On error the previous rows and visibility stay as they were.
                refreshLayout.finishRefresh();
            }
        });
    }

}
