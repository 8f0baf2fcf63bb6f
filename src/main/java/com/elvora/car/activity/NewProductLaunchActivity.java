/*
 * Shows new products in a two-column grid, loaded page by page from the server through
 * pull-to-refresh and pull-up load-more. A refresh resets nowPage to 1 and requests it. Load-more
 * requests the next page only while nowPage has not passed totalPage. Each request posts a JSON
 * string with the command, user id and page. On success, page 1 replaces the list and later pages
 * append, after which totalPage is updated and nowPage advanced. The finish callback closes
 * whichever indicator is active. nowPage and totalPage are shared by both listeners and the
 * callback.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.NewGoodsAdapter;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetNewGoodsListModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewProductLaunchActivity extends BaseTooBarActivity {


    @BindView(R.id.rec_new_product)
    RecyclerView mRecNewProduct;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private NewGoodsAdapter mAdapter;
    private SPUserUtils config;

    @Override
    public void initView(Bundle savedInstanceState) {
        // config must be set before the first refresh because getNewGoodsList reads the uid from
        // it.
        config = SPUserUtils.sharedInstance();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecNewProduct.setLayoutManager(gridLayoutManager);

        // The adapter starts empty and is filled only by the request callback.
        mAdapter = new NewGoodsAdapter(new ArrayList<GetNewGoodsListModel.DataListBean>());
        mRecNewProduct.setNestedScrollingEnabled(false);
        mRecNewProduct.setAdapter(mAdapter);

        // Starts the initial load. The refresh listener set below is what sends the page-1
        // request.
        smartLayout.autoRefresh();
        // Loading happens only when the user pulls up at the bottom, and not at all while the
        // items do not fill the screen.
        smartLayout.setEnableAutoLoadMore(false);
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Restarting at page 1 makes the success handler replace the list instead of
                // appending.
                nowPage = 1;

                getNewGoodsList();

            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Example: once page 3 of 3 succeeds, nowPage is 4 and totalPage is 3, so further
                // pulls only close the footer without a request.
                if (nowPage <= totalPage) {
                    getNewGoodsList();

                } else {
                    smartLayout.finishLoadMore();
                }


            }
        });
    }

    @Override
    public void initTooBar() {
        setTitle("新品发布");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_new_product_launch;
    }

    private void getNewGoodsList() {

        // Every value is a string, including the page, for example nowPage "2". Because it is a
        // HashMap, the key order in the JSON is not fixed.
        Map<String, String> map = new HashMap<String, String>();
        map.put("cmd", "getNewGoodsList");
        map.put("uid", config.getUid());
        map.put("nowPage", String.valueOf(nowPage));
        String json = new Gson().toJson(map);
        // Tagging with the activity lets the request be cancelled by that tag.
        OkGo.<GetNewGoodsListModel>post(Api.service).tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetNewGoodsListModel>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error. The layout state shows whether a
                        // refresh or a load-more started the request, so only that indicator is
                        // closed.
                        if (smartLayout.getState() == RefreshState.Refreshing) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onSuccess(Response<GetNewGoodsListModel> response) {
                        // With no list, page 1 shows an empty grid. A later page leaves the data
                        // as it is and advances neither nowPage nor totalPage, so the next pull
                        // asks for the same page again.
                        if (response.body().getDataList() == null) {

                            if (nowPage == 1) {
                                mAdapter.setNewData(new ArrayList<GetNewGoodsListModel.DataListBean>());
                            }
                            return;
                        }

                        if (nowPage == 1) {
                            if (response.body().getDataList() == null) {
                                return;
                            }

                            mAdapter.setNewData(response.body().getDataList());
                        } else {
                            mAdapter.addData(response.body().getDataList());
                        }

                        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", mAdapter.getData().get(position).getId());
                                startBaseActivity(GoodsDetailsActivity.class, bundle);
                            }
                        });
                        // Example: totalPage 5 and nowPage 2 leaves the footer open and moves to
                        // page 3. totalPage 2 and nowPage 2 marks no more data, then nowPage
                        // becomes 3, which blocks further requests.
                        totalPage = response.body().getTotalPage();
                        if (totalPage <= nowPage) {
                            smartLayout.finishLoadMoreWithNoMoreData();

                        }
                        nowPage++;
                    }
                });


    }
}
