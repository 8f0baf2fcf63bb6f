/*
 * Shows paged store search results for a keyword in a pull-to-refresh list and opens a store's
 * detail screen when a row is tapped. Refresh resets page to 1 and load-more advances it, and both
 * then call getList. The response replaces the list on page 1, appends to it otherwise, and
 * recomputes totalPage. A SearchEvent replaces the keyword and starts a fresh refresh.
 */
package com.elvora.car.ui.fragment.search;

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
import com.elvora.car.event.SearchEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.shop.adapter.SearchShopAdapter;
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

public class ShopSearchResultFra extends CachableFrg {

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
    SearchShopAdapter adapter;
    private String keyWord;
    /**
     * page is the last page requested. totalPage comes from the latest response, and load-more
     * stops once page reaches it.
     */
    private int page = 1, totalPage = 1;
    /**
     * The same list instance is shared with the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<DataListBean> listBeans;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        keyWord = getArguments().getString("keyWord");
        listBeans = new ArrayList<>();
        adapter = new SearchShopAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last page has already been requested, no request is made and the footer
                // shows that there is no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Cleared on every refresh, so load-more works again after an earlier end-of-data
                // state.
                refreshLayout.setNoMoreData(false);
            }
        });
        adapter.setOnItemClickListener(new SearchShopAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("storeId", listBeans.get(position).storeId);
                ActivitySwitcher.start(getActivity(), ShopDetailAct.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        // Starts the first load by way of onRefresh, which requests page 1.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("search", keyWord);
        params.put("city", city);
        params.put("longitude", lng);
        params.put("latitude", lat);
        params.put("page", "" + page);
        mOkHttpHelper.get(getContext(), Url.searchPs, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) { if (page > 1) { page--; } refreshLayout.finishLoadMore();refreshLayout.finishRefresh(); }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                //总页数（每页10条）
                if (Integer.parseInt(resultBean.data.total) % 10 == 0) {
                    totalPage = Integer.parseInt(resultBean.data.total) / 10;
                } else {
                    totalPage = Integer.parseInt(resultBean.data.total) / 10 + 1;
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list rather than appending to it, so a refresh or a new
                // keyword never mixes in old rows.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.data.data != null) {
                    listBeans.addAll(resultBean.data.data);
                }

                // The no-data view and the list are toggled together, so exactly one of them is
                // visible.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) { if (page > 1) { page--; } refreshLayout.finishLoadMore();refreshLayout.finishRefresh(); }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent event) {
        // The new keyword applies to every later request, and autoRefresh reloads from page 1 with
        // it.
        keyWord = event.keyWords;
        refreshLayout.autoRefresh();
    }
}
