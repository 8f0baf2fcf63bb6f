/*
 * Shows the user's frequently bought goods as a two-column grid, loaded page by page from the
 * service through pull-to-refresh and pull-up load-more. A refresh resets nowPage to 1 and calls
 * getLongGoodsList. Load-more calls it only while nowPage has not passed totalPage. The request
 * callback replaces the grid on page 1 and appends on later pages, stores totalPage, advances
 * nowPage and closes whichever refresh or load indicator is running. nowPage and totalPage are the
 * state shared by the two listeners and the callback.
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
import com.elvora.car.adapter.BoughtShioppingAdapter;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetLongGoodsListModel;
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
import java.util.List;
import java.util.Map;

public class BoughtShoppingActivity extends BaseTooBarActivity {
    private BoughtShioppingAdapter mAdapter;

    List<GetLongGoodsListModel.DataListBean> mLongGoodsList = new ArrayList<>();
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private SPUserUtils config;
    @Override
    public void initTooBar() {
        setTitle("常购商品");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
        mMRecyclerView.setLayoutManager(manager);
        // The adapter starts empty; rows arrive only through setNewData or addData in the request
        // callback.
        mAdapter = new BoughtShioppingAdapter(new ArrayList<GetLongGoodsListModel.DataListBean>());
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);
        // Starts the first pull-to-refresh, whose refresh listener requests page 1.
        smartLayout.autoRefresh();
        smartLayout.setEnableAutoLoadMore(false);//关闭自动加载功能

        smartLayout.setEnableNestedScroll(true);//是否开启嵌套滚动
        smartLayout.setEnableLoadMoreWhenContentNotFull(false);//设置列表未满一屏是否可以上拉加载

        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));//设置下拉刷新头部
        smartLayout.setRefreshFooter(new ClassicsFooter(mContext));//设置加载底部

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the callback replace the grid instead of appending to
                // stale rows.
                nowPage=1;
                getLongGoodsList();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
               // nowPage is the next page to request
               if(nowPage<=totalPage) {
                   getLongGoodsList();
               }else {
                   // For example, with totalPage 3, a successful load of page 3 leaves nowPage at
                   // 4, so the next pull ends here without a request.
                   smartLayout.finishLoadMore();
               }
            }
        });
    }

    /**
     * Sends cmd, uid and the current nowPage as one JSON string in the "json" form field; nowPage
     * is not advanced here, only after a successful response.
     */
    private void getLongGoodsList() {
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "getLongGoodsList");
        params.put("uid", config.getUid());
        params.put("nowPage", String.valueOf(nowPage));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(params);
        OkGo.<GetLongGoodsListModel>post(Api.service)
                .tag(this)
                .params("json", jsonStr)
                .execute(new DialogCallback<GetLongGoodsListModel>() {
                    @Override
                    public void onSuccess(Response<GetLongGoodsListModel> response) {
                        // The listener is set again on every success; a click opens the goods
                        // detail screen with the clicked row's id under the key "id", read from
                        // the adapter's current data by position.
                        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", mAdapter.getData().get(position).getId());
                                startBaseActivity(GoodsDetailsActivity.class, bundle);
                            }
                        });
                        // A null list on page 1 empties the grid; returning here leaves totalPage
                        // and nowPage unchanged, so the next load-more asks for the same page
                        // again.
                        if(response.body().getDataList()==null){
                            if(nowPage==1){
                                mAdapter.setNewData(new ArrayList<GetLongGoodsListModel.DataListBean>());
                            }
                            return;
                        }
                        if (nowPage == 1) {
                            if(response.body().getDataList()==null){
                                return;
                            }
                            mAdapter.setNewData(response.body().getDataList());
                        } else {
                            mAdapter.addData(response.body().getDataList());
                        }
                        // totalPage comes from each response, so a changed page count on the
                        // server is picked up on the next load.
                        totalPage = response.body().getTotalPage();
                        // For example, totalPage 2 and nowPage 2 means the last page just arrived,
                        // so the footer shows that there is no more data.
                        if (totalPage<=nowPage) {
                            smartLayout.finishLoadMoreWithNoMoreData();
                        }
                        // Advanced only after a successful load, so a failed request leaves
                        // nowPage pointing at the page that still needs loading.
                        nowPage++;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or failure; a Refreshing state means the
                        // request came from a pull-down, and any other state is treated as a
                        // load-more.
                        if (smartLayout.getState() == RefreshState.Refreshing) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                    }
                });

    }


    @Override
    public int setContentViewID() {
        return R.layout.activity_bought_shopping;
    }
}
