/*
 * Shows a paged list of evaluations for one item whose id comes from the fragment arguments under
 * "id". onCreateView binds the views and calls initView. initView connects a RecyclerView to an
 * adapter over the shared listBeans list, then starts the first load. Pull-to-refresh and
 * load-more both go through getList, which posts cmd getEvaluateList with the current page to
 * Url.service. Its callback replaces or appends rows, updates totalPage and toggles the
 * empty-state layout. The page counter is moved before each request and moved back on failure, so
 * after a failed load-more it again names the last page that loaded.
 */
package com.elvora.car.ui.fragment.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.adapter.GoodsDetailEvaluateAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品评价
 */
public class GoodsEvaluateFra extends TitleFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * The adapter holds this same list, so rows are changed in place and then announced with
     * notifyDataSetChanged rather than by handing the adapter a new list.
     */
    List<DataListBean> listBeans;
    GoodsDetailEvaluateAdapter<DataListBean> adapter;

    private String id;
    /**
     * page is 1-based. totalPage starts at 1, so a load-more before the first response reports no
     * more data instead of sending a request.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        return "商品评价";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_goods_evaluate, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // getArguments() must be non-null and carry an "id" entry; that id is sent with every page
        // request.
        id = getArguments().getString("id");
        listBeans = new ArrayList<>();
        adapter = new GoodsDetailEvaluateAdapter<>(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3 shown, the next pull ends with the
                // no-more-data footer and no request; at page 2 it moves to 3 and loads.
                if (page >= totalPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Clears the no-more-data flag set by an earlier load-more, so paging works again
                // after a reload from page 1.
                refreshLayout.setNoMoreData(false);
            }
        });
        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getEvaluateList");
        params.put("id", id);
        params.put("nowPage", page + "");
        mOkHttpHelper.post(mContext, Url.service, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the page++ from onLoadMore so the next pull retries the same page. page
                // never drops below 1, so a failed refresh leaves it at 1.
                if (page > 1) {
                    page--;
                }
                // Both finish calls are made because the callback does not know whether a refresh
                // or a load-more started this request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // ButterKnife's unbind in onDestroyView sets the bound views to null, so a
                // response that arrives after the view is gone is dropped here.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // An empty totalPage keeps the previous value. A numeric string such as "4"
                // becomes 4 and caps later load-more calls.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Page 1 means a first load or a refresh, so old rows are replaced; higher pages
                // append.
                if (page == 1) {
                    listBeans.clear();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // The empty state looks at the whole list, so a later page that returns no rows
                // does not hide rows already shown.
                llNoData.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback as onFailure, for responses the callback reports as errors.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings. The fields become null, and the check in onSuccess relies on
        // that.
        unbinder.unbind();
    }
}
