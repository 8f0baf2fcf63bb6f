/*
 * Shows the user's saved group-buy goods in a two-column grid with pull-to-refresh and paging.
 * initView sets up the grid, the item click and the refresh listeners, but the first load comes
 * from onResume, which resets page to 1 and calls getList each time the fragment resumes. getList
 * posts the user id and page, takes totalPage from the response, and either replaces or extends
 * mCollectGoodsList, which is the list the adapter was built on. If a request fails, page is moved
 * back so a later load-more retries the same page. Tapping a cell opens tgxqFra for that item's
 * dashiPintuanId.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvora.car.R;
import com.elvora.car.adapter.MyCollectionPtGoodsAdapter;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.model.MyCollectModel;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.tg.tgxqFra;
import com.elvora.car.utils.ToastUtil;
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
public class PtGoodsCollectFra extends CachableFrg {
    @BindView(R.id.xRecyclerView)
    RecyclerView mMyCollectionGoods;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // Two cells per row, so for example 5 saved items fill three rows, the last one half full.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mMyCollectionGoods.setLayoutManager(manager);
        // The adapter is built on mCollectGoodsList, so getList's changes to that list appear
        // after notifyDataSetChanged.
        mAdapter = new MyCollectionPtGoodsAdapter(mCollectGoodsList);
        mMyCollectionGoods.setNestedScrollingEnabled(false);
        mMyCollectionGoods.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is read from the adapter's own data list at the tapped position.
                bundle.putString("dashiPintuanId", mAdapter.getData().get(position).dashiPintuanId);
                ActivitySwitcher.startFragment(getActivity(), tgxqFra.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more stops once page reaches the totalPage from the last response, and the
                // footer then shows no more data.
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
                // Page 1 makes onSuccess clear the old cells first.
                page = 1;
                getList();
                // Turns load-more back on after an earlier last-page result.
                refreshLayout.setNoMoreData(false);
            }

        });
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // The current page is sent, including the value onLoadMore has just increased.
        params.put("pageNo", page);
        mOkHttpHelper.post_json(getContext(), Url.getPintuanCollectionPage, params, new BaseCallback<MyCollectModel>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increase from load-more so the failed page is asked for again next
                // time. Page is never lowered below 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, MyCollectModel resultBean) {
                // totalPage is taken from the response and replaces the old value on every
                // success, so the next onLoadMore checks against it.
                totalPage = resultBean.getTotalPage();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A first-page result replaces the grid, and the adapter is notified of the clear
                // right away.
                if (page == 1) {
                    mCollectGoodsList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (resultBean.getDataList() != null) {
                    mCollectGoodsList.addAll(resultBean.getDataList());
                }
                // With no cells, the grid is hidden and the empty-state layout is shown in its
                // place, and the reverse when there is data.
                if (mCollectGoodsList.size() == 0) {
                    mMyCollectionGoods.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    mMyCollectionGoods.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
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

    private void collect(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("id", id);
        params.put("cmd", "collect");
        params.put("type", "1");
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("移出成功！");
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private MyCollectionPtGoodsAdapter mAdapter;

    /**
     * Backing list shared by mAdapter and getList, created with the field so it exists before
     * initView builds the adapter.
     */
    List<MyCollectModel.DataListBean> mCollectGoodsList = new ArrayList<>();
    private int page = 1;
    private int totalPage = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so changes made on another screen appear when the user
        // returns here.
        page = 1;
        getList();
    }
}
