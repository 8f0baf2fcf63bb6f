/*
 * Shows the user's saved addresses in a paged, pull-to-refresh list and lets one be picked;
 * tapping a row posts a SelectSendTypeEvent carrying that address. Pages come from
 * Url.selectLogisticsList, counted as ten addresses per page. page and totalPage track the
 * position, and getList either replaces the list (page 1) or appends to it. Setting a default or
 * deleting an address calls the server and then triggers a full refresh, as does a NormalEvent
 * named "address" received on the main thread; the add button opens EditeAddressFra.
 */
package com.elvora.car.ui.fragment.order;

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
import com.elvora.car.event.NormalEvent;
import com.elvora.car.event.SelectSendTypeEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.address.EditeAddressFra;
import com.elvora.car.ui.fragment.address.adapter.AddressAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectSendHomeFra extends CachableFrg {

    AddressAdapter adapter;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    /**
     * One-based page counter; it is raised by load-more, reset by refresh, and stepped back on
     * failure.
     */
    private int page = 1;
    /**
     * Recomputed from the server's total on every successful load.
     */
    private int totalPage = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    List<DataListBean> listBeans;

    @Override
    protected int rootLayout() {
        return R.layout.fra_address_list;
    }

    @Override
    protected void initView() {
        // Registration here is what lets addressEvent receive refresh requests.
        EventBus.getDefault().register(this);
        tvNoData.setText("还没有添加地址");
        listBeans = new ArrayList<>();
        adapter = new AddressAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the last known page is reached, load-more ends without a request and the
                // footer is marked as having no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1. setNoMoreData(false) re-enables load-more
                // after an earlier end-of-list.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Picking an address sends type 0 together with the full address bean to whichever
                // subscriber handles selection.
                EventBus.getDefault().post(new SelectSendTypeEvent(0,listBeans.get(position)));
            }

            @Override
            public void onCheckListener(int position) {
                setDefaultAddr(listBeans.get(position).id);
            }

            @Override
            public void onDeleteClickListener(int position) {
                deleteAddr(position);
            }
        });
        // autoRefresh fires onRefresh, which is what loads the first page.
        refreshLayout.autoRefresh();
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitcher.startFragment(getActivity(), EditeAddressFra.class);
            }
        });
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        mOkHttpHelper.get(getContext(), Url.selectLogisticsList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Steps back the page++ from onLoadMore so the same page is requested again next
                // time; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Total pages are the ceiling of total divided by 10: 25 gives 2 + 1 = 3, 20 gives
                // 2, and 0 gives 0, so load-more stops at once. data.total must be a decimal
                // string, or parseInt throws.
                if (Integer.parseInt(resultBean.data.total) % 10 == 0) {
                    totalPage = Integer.parseInt(resultBean.data.total) / 10;
                } else {
                    totalPage = Integer.parseInt(resultBean.data.total) / 10 + 1;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A page 1 result clears the old rows first, so a refresh replaces the list
                // instead of appending to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.data.data != null) {
                    listBeans.addAll(resultBean.data.data);
                }
                // The empty-state view is shown only when nothing at all has loaded, checked after
                // this page is merged in.
                if (listBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void setDefaultAddr(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        mOkHttpHelper.get(getContext(), Url.setDefault, params, new SpotsCallBack<ResultBean>(getContext()) {


            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The whole list is reloaded so every row's default state comes from the server.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void deleteAddr(int position) {
        Map<String, String> params = new HashMap<>();
        // The id is read from the row at call time; the list is refreshed afterwards rather than
        // edited locally.
        params.put("id", listBeans.get(position).id);
        OkHttpHelper.getInstance().get(getContext(), Url.deleteLogistics, params, new SpotsCallBack<ResultBean>(getContext()) {


            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(NormalEvent event) {
        // Only events named "address" trigger a reload; all other NormalEvents are ignored here.
        if (event.event.equals("address")) {
            refreshLayout.autoRefresh();
        }
    }
}
