/*
 * Searches nearby stores by name and shows them in a paged list. A search term arrives through the
 * launching Intent or the toolbar search button, and refresh or load-more gestures on the
 * SmartRefreshLayout call getStoresByName with the current term and the page counter nowPage. Each
 * request sends the term, the page and the stored longitude and latitude as one JSON form field.
 * The response callback replaces or extends storeByNear, which a single lazily created adapter
 * renders. The listeners reset or advance nowPage before each call, so a page-1 response with data
 * clears the list before filling it.
 */
package com.elvora.car.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.NearbyBusinessAdapter;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetStoreByNearModel;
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

public class SearchNearchBusinessActivity extends BaseTooBarActivity {

    @BindView(R.id.rec_new_product)
    RecyclerView mRecNewProduct;
    @BindView(R.id.tvSearch)
    EditText mTvSearch;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    private SPUserUtils config;
    /**
     * Current search term. The refresh and load-more listeners read it at call time, so a new term
     * set by the search button also applies to later pages.
     */
    private String serarchContext = "";
    private NearbyBusinessAdapter mNearbyBusinessAdapter;

    /**
     * Backing list handed to the adapter once. It is changed in place rather than replaced, so
     * notifyDataSetChanged shows each change.
     */
    List<GetStoreByNearModel.DataListBean> storeByNear = new ArrayList<>();

    /**
     * Starts this screen with listContext as the initial term. A null or empty term leaves the
     * list empty until the user searches.
     */
    public static void actionStart(Context context, String listContext) {
        Intent intent = new Intent(context, SearchNearchBusinessActivity.class);
        intent.putExtra("serarchContext", listContext);
        context.startActivity(intent);
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_search_product;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        serarchContext = getIntent().getStringExtra("serarchContext");
        mTvSearch.setText(serarchContext);
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Only a non-empty term from the Intent triggers the first load automatically.
        if (!TextUtils.isEmpty(serarchContext)) {
            smartLayout.autoRefresh();
        }
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1, so the response replaces the list instead
                // of appending.
                nowPage = 1;
                getStoresByName(serarchContext);
            }
        });

        //上拉加载
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances the page before the request, so onSuccess appends because nowPage is
                // then above 1.
                nowPage++;
                getStoresByName(serarchContext);
            }
        });

    }

    @Override
    public void initTooBar() {
        hitToolBar();
        setStatusBar(true);
    }

    @OnClick({R.id.toolbar_left_iv, R.id.toolbar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_iv:
                finish();
                break;
            case R.id.toolbar_right_tv:
                String s = mTvSearch.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    toast("请输入要查询的内容");
                    return;
                }
                // Saving the term keeps later load-more pages on the same query. Resetting nowPage
                // makes the response replace the old results.
                serarchContext = s;
                nowPage = 1;
                getStoresByName(s);
                break;
        }
    }

    /**
     * 按名称搜索附近商家
     */
    private void getStoresByName(String name) {
        // With a non-empty name, the spinner already in progress is closed before sending. Whether
        // it is the refresh or the load-more spinner depends on the layout's current state.
        if (!TextUtils.isEmpty(name)) {
            if (smartLayout.getState() == RefreshState.Refreshing) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadMore();
            }
        }
        Map<String, String> param = new HashMap<>();
        param.put("nowPage", String.valueOf(nowPage));
        param.put("cmd", "getStoreByNear");
        param.put("lon", config.getLongitude());
        param.put("lat", config.getLatitude());
        param.put("type", "1");
        param.put("name", name);
        // All parameters travel as one JSON string in the form field json. tag(this) ties the
        // request to this activity.
        String s = new Gson().toJson(param);
        OkGo.<GetStoreByNearModel>post(Api.service)
                .tag(this)
                .params("json", s)
                .execute(new DialogCallback<GetStoreByNearModel>(SearchNearchBusinessActivity.this) {
                    @Override
                    public void onSuccess(Response<GetStoreByNearModel> response) {
                        if (smartLayout.getState() == RefreshState.Refreshing) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }

                        // A null list leaves the current rows untouched. The adapter is still
                        // notified and the page check below still runs.
                        if (response.body().getDataList() != null) {
                            if (nowPage == 1) {
                                storeByNear.clear();
                                storeByNear.addAll(response.body().getDataList());
                            } else {
                                storeByNear.addAll(response.body().getDataList());
                            }
                        }

                        // The RecyclerView setup and the click handler are installed on the first
                        // response only. Later responses reuse the adapter over the same
                        // storeByNear list.
                        if (mNearbyBusinessAdapter == null) {
                        LinearLayoutManager rlv = new LinearLayoutManager(SearchNearchBusinessActivity.this);
                        mRecNewProduct.setLayoutManager(rlv);
                        mNearbyBusinessAdapter = new NearbyBusinessAdapter(storeByNear);
                        mRecNewProduct.setNestedScrollingEnabled(false);
                        mRecNewProduct.setAdapter(mNearbyBusinessAdapter);
                        mNearbyBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.ll_Store:
                                    case R.id.shop_click:
                                        Bundle bundle = new Bundle();
                                        // Passes the store id at the tapped position to
                                        // NearbyBusinessShopActivity under the key id.
                                        bundle.putString("id", mNearbyBusinessAdapter.getData().get(position).getId());
                                        startBaseActivity(NearbyBusinessShopActivity.class, bundle);
                                        break;
                                }
                            }
                        });
                        }
                        mNearbyBusinessAdapter.notifyDataSetChanged();
                        //判断是否可以加载更多
                        if (response.body().getTotalPage() <= nowPage) {
                            smartLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }

                    }

                    @Override
                    public void onError(Response<GetStoreByNearModel> response) {
                        super.onError(response);
                        // On failure only the spinner is closed, and nowPage keeps any value
                        // already advanced by load-more.
                        if (smartLayout.getState() == RefreshState.Refreshing) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                    }
                });
    }


}
