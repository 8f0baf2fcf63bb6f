/*
 * Lists the works of one type, taken from the "id" argument, in a two-column paged grid with
 * pull-to-refresh and load-more. initView reads the argument, wires the adapter and the refresh
 * listener, and requests page one right away. getList posts the user id, type id and page number.
 * Its callback replaces the list for page one or appends later pages, updates totalPage, and
 * switches between the grid and the empty-state view. A failed load-more lowers page again so the
 * same page is retried.
 */
package com.elvora.car.ui.fragment.sjch;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvora.car.R;
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.bean.myBean.zuopinBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.sjch.adapter.ZlzpAdapter;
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

//子类作品列表
public class ZlzpListFra extends CachableFrg {
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    List<zuopinBean> listBeans;
    ZlzpAdapter adapter;

    /**
     * Page of the most recent request, starting at 1. It is shared by the refresh listener and the
     * request callback.
     */
    private int page = 1;
    /**
     * Last page count reported by the server. Until a response sets it, load-more stops at page
     * one.
     */
    private int totalPage = 1;
    /**
     * Type id sent as dashiTypeId. It stays null when the fragment was given no arguments.
     */
    String id;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview_space;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        listBeans = new ArrayList<>();
        adapter = new ZlzpAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 2 and page 2, load-more sets no-more-data instead of asking for
                // page 3.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page one and clears the no-more-data flag, so load-more works
                // again afterwards.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        // Loads page one as soon as the view is set up, without waiting for a pull gesture.
        getList();
        adapter.setOnItemClickListener(new ZlzpAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String zpid) {
                Bundle bundle = new Bundle();
                bundle.putString("zpid", zpid);
                ActivitySwitcher.startFragment(getActivity(), ChDetailFra.class, bundle);
            }
        });
    }


    private void getList() {
        final Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("dashiTypeId", id);
        params.put("pageNo", page + "");

        mOkHttpHelper.post_json(getContext(), Url1.getdashizuopin, params, new BaseCallback<ResultBean1<zuopinBean>>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the page++ from load-more. If page 3 fails, page returns to 2, so the
                // next load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                }
                // Both indicators are finished because either a refresh or a load-more may have
                // started this request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean1<zuopinBean> resultBean) {
                // An empty or missing totalPage keeps the previous page count.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page one clears the old items first, so a refresh replaces the list instead of
                // adding to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (resultBean.getDataList().size() > 0) {
                    listBeans.addAll(resultBean.getDataList());
                }
                adapter.notifyDataSetChanged();
                // The grid is hidden and the empty-state view shown only when no items were loaded
                // at all.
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
                // Error responses roll back the page the same way failures do.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

}
