/*
 * Shows a paged list of banxingtousuBean records for the current user in a RecyclerView, with
 * pull-to-refresh and load-more. initView binds the adapter to the shared listBeans list, installs
 * the refresh listener and calls autoRefresh, which runs onRefresh and so fetches page 1 through
 * getList. The listener advances or resets page before each request; the getList callbacks set
 * totalPage on success or roll page back on failure. Tapping a row opens BanXingDetailFra for that
 * row.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvora.car.R;
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.bean.myBean.banxingtousuBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.banxing.BanXingDetailFra;
import com.elvora.car.ui.fragment.user.adapter.UserTsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UserTsListFra extends CachableFrg {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    /**
     * Current 1-based page. Load-more raises it before requesting, and a failed request lowers it
     * again.
     */
    private int page = 1;
    /**
     * Page count from the last successful response. It stays 1 until then, so a load-more before
     * any success marks the list as complete.
     */
    private int totalPage = 1;

    List<banxingtousuBean> listBeans;
    UserTsAdapter adapter;

    /**
     * Optional filter read from the arguments. When it is null or empty, the request omits the
     * state parameter.
     */
    String state=null;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        if (null!=getArguments()){
            state = getArguments().getString("state");
        }
        listBeans = new ArrayList<>();
        adapter = new UserTsAdapter(getContext(),listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the last known page is loaded, the footer is flagged as having no more data
                // and no request is sent; for example, page 3 with totalPage 3 stops here.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onSuccess clear the list. Clearing the no-more-data
                // flag lets load-more work again after an earlier end of list.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();

        adapter.setOnItemClickListener(new UserTsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(banxingtousuBean item) {
                Bundle bundle = new Bundle();
                // The detail screen receives the item's banxing id under the key "id".
                bundle.putString("id",item.getBanxingId());
                ActivitySwitcher.startFragment(getActivity(), BanXingDetailFra.class,bundle);
            }
        });
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("pageNo", "" + page);
        if (!TextUtils.isEmpty(state)){
            params.put("state", state);
        }
        mOkHttpHelper.post_json(getContext(), Url1.banxing_tousu_list, params, new BaseCallback<ResultBean1<banxingtousuBean>>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                // Both are finished because the failed call may have come from either a refresh or
                // a load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean1<banxingtousuBean> resultBean) {
                // totalPage must be a numeric string, because Integer.parseInt throws on null or
                // on non-digit text.
                totalPage = Integer.parseInt(resultBean.getTotalPage());
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list (refresh); later pages append to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.getDataList() != null) {
                    listBeans.addAll(resultBean.getDataList());
                }
                adapter.notifyDataSetChanged();
                // Switches between the empty-state view and the list, depending on whether any
                // rows have been loaded across all pages.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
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
}
