/*
 * Lists the user's collected goods in a two-column grid with pull-to-refresh and load-more paging.
 * Tapping an item opens its detail page, and a long press removes it from the collection. getList
 * posts the current page number; on success it replaces the list when page is 1 or appends to it
 * otherwise, then switches between the grid and the empty-state layout. page and totalPage are
 * shared by the refresh listener, onResume and the response handler, and a removal triggers a
 * refresh that reloads from page 1.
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
import com.elvora.car.adapter.MyCollectionGoodsAdapter;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.model.MyCollectModel;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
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

///收藏商品
public class GoodsCollectFra extends CachableFrg {

    @BindView(R.id.xRecyclerView)
    RecyclerView mMyCollectionGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;

    /**
     * Backing list handed to the adapter; it is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    List<MyCollectModel.DataListBean> mCollectGoodsList = new ArrayList<>();
    private MyCollectionGoodsAdapter mAdapter;
    private int page = 1;
    /**
     * Updated from each successful response; until the first one arrives it is 1, so load-more
     * stops at once.
     */
    private int totalPage = 1;


    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mMyCollectionGoods.setLayoutManager(manager);
        mAdapter = new MyCollectionGoodsAdapter(mCollectGoodsList);
        mMyCollectionGoods.setNestedScrollingEnabled(false);
        mMyCollectionGoods.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped item's id to the detail fragment under the key "id".
                bundle.putString("id", mAdapter.getData().get(position).getId());
                ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
            }
        });
        // Long press removes the item from the collection
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                collect(mAdapter.getData().get(position).getId());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3, load-more fetches pages 2 and 3, and the next attempt, at page
                // 3, marks no more data instead of sending a request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page += 1;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Clears the no-more-data flag set by an earlier load-more, so paging works again
                // after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "myCollect");
        params.put("uid", userId);
        params.put("lon", lng);
        params.put("lat", lat);
        params.put("type", "1");
        // Sent as an Integer while the other values are strings, which is why the map is typed
        // Object.
        params.put("nowPage", page);
        mOkHttpHelper.post(getContext(), Url.service, params, new BaseCallback<com.elvora.car.model.MyCollectModel>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both finish calls run on failure so that whichever indicator is showing stops;
                // the list is left as it was.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, com.elvora.car.model.MyCollectModel resultBean) {
                totalPage = resultBean.getTotalPage();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A first-page response replaces the contents rather than appending to them, which
                // keeps refreshes and onResume reloads free of duplicates.
                if (page == 1) {
                    mCollectGoodsList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (resultBean.getDataList() != null)
                    mCollectGoodsList.addAll(resultBean.getDataList());
                // The empty-state layout shows only when the list is still empty after the merge,
                // for example after a first page with a null or empty dataList.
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
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void collect(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("id", id);
        params.put("cmd", "collect");
        // Uses the same type value "1" as the list request, with cmd "collect" on the tapped
        // item's id.
        params.put("type", "1");
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("移出成功！");
                // autoRefresh triggers onRefresh, which resets page to 1 and reloads the list, so
                // the removed item drops out.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment resumes.
        page = 1;
        getList();
    }
}
