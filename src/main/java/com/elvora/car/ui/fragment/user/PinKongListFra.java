/*
 * Shows a paged list of reports for one report type and opens a report's details in a web page.
 * The type id comes from the fragment arguments under "id", and each request sends it together
 * with the user id and the current page. onRefresh resets page to 1 and onLoadMore moves it
 * forward, while getList's callbacks use page to choose between replacing and appending rows. If a
 * request fails, page is moved back so the same page is asked for again. Tapping a row fetches the
 * report details first and then opens WebFra with the content that comes back.
 */
package com.elvora.car.ui.fragment.user;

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
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.ui.fragment.user.adapter.PingKongAdapter;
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
 * List fragment whose layout comes from rootLayout and whose setup is in initView.
 */
public class PinKongListFra extends CachableFrg {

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

    PingKongAdapter adapter;
    /**
     * Report type id read from the arguments, for example the id that PinKongZxFra puts into each
     * tab's Bundle.
     */
    private String id;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview_space;
    }

    @Override
    protected void initView() {
        // getArguments() must not be null here, because the value is read without a check.
        id = getArguments().getString("id");
        listBeans = new ArrayList<>();
        adapter = new PingKongAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If page already equals totalPage, load-more ends and the footer shows no more
                // data without sending a request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                } else {
                    page++;
                }
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess replace the rows instead of adding to them.
                page = 1;
                getList();
                // Turns load-more back on after an earlier last-page result.
                refreshLayout.setNoMoreData(false);
            }

        });
        recyclerView.setAdapter(adapter);
        // Runs onRefresh, which loads the first page.
        refreshLayout.autoRefresh();

        adapter.setOnItemClickListener(new PingKongAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                getPinkongDetails(listBeans.get(position).id);
            }
        });
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("typeId", id);
        // pageNo is taken when the request is built, so the page that onLoadMore has just
        // increased is the one requested.
        params.put("pageNo", page);
        mOkHttpHelper.post_json(getContext(), Url.getPinkongPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the increase from onLoadMore: if loading page 3 fails, page returns
                // to 2, so the next load-more asks for page 3 again. Page is never lowered below
                // 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage is updated only when the server sends it, and parseInt throws if the
                // text is not a whole number.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A refresh clears the old rows and notifies the adapter before the new ones are
                // added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // With no rows, the list is hidden and the empty-state layout is shown, and with
                // rows it is the other way around.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

        });
    }

    private void getPinkongDetails(String id) {
        Map<String, Object> params = new HashMap<>();
        // Note that this id parameter shadows the type id field, so here it holds the tapped row's
        // id.
        params.put("uid", userId);
        params.put("id", id);
        mOkHttpHelper.post_json(getContext(), Url.getPinkongDetails, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "品控报告");
                // The content returned by the details call is passed to WebFra as its url under
                // the title "品控报告".
                bundle.putString("url", resultBean.content);
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Backing list passed to the adapter in initView and filled by getList.
     */
    List<DataListBean> listBeans;
    private int page = 1;
    private int totalPage = 1;
}
