/*
 * Shows a two-column grid of goods whose names match a search phrase, optionally limited to one
 * store. actionStart puts the phrase and the store id into the intent, and initView reads them
 * back, fills the search box and starts an automatic refresh whose listener posts the query.
 * Tapping the right toolbar text runs the query again with the box's current text, and the left
 * icon closes the screen. Tapping a grid item opens the goods details for that item's id, and each
 * successful reply replaces the whole list.
 */
package com.elvora.car.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.homepage.adapter.ImageListGoodsTypeAdapter;
import com.elvora.car.homepage.model.GoodsListBean;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.SearchGoodsModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchProductActivity extends BaseTooBarActivity {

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
     * Holds the last submitted phrase. initView overwrites it with the intent extra, which is null
     * if the activity was started without that extra.
     */
    private String serarchContext = "";
    /**
     * An empty storeId means no store filter; the two-argument actionStart passes "", so that
     * request omits storeId.
     */
    private String storeId = "";
    private ImageListGoodsTypeAdapter mAdapter;

    public static void actionStart(Context context, String listContext) {
        actionStart(context, listContext, "");
    }

    public static void actionStart(Context context, String listContext, String storeId) {
        Intent intent = new Intent(context, SearchProductActivity.class);
        intent.putExtra("serarchContext", listContext);
        intent.putExtra("storeId", storeId);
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
        storeId = getIntent().getStringExtra("storeId");
        mTvSearch.setText(serarchContext);
        // Only pull-to-refresh is enabled, and every reply replaces the list rather than appending
        // to it.
        smartLayout.setEnableLoadMore(false);
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The listener passes the field rather than the box text, so a pull repeats the
                // last submitted phrase even if the box has been edited since.
                getGoodsListByName(serarchContext);
            }
        });

        GridLayoutManager mg = new GridLayoutManager(this, 2);
        mRecNewProduct.setLayoutManager(mg);
        mAdapter = new ImageListGoodsTypeAdapter(new ArrayList<GoodsListBean>());
        mRecNewProduct.setNestedScrollingEnabled(false);
        mRecNewProduct.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's current data, which is whatever list the last
                // setNewData installed.
                bundle.putString("id", mAdapter.getData().get(position).getId());
                startBaseActivity(GoodsDetailsActivity.class, bundle);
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
                // The typed text is stored before it is checked, so an empty submit still clears
                // serarchContext even though no request is sent. A later pull-to-refresh then
                // searches with an empty name.
                serarchContext = mTvSearch.getText().toString();
                if (TextUtils.isEmpty(serarchContext)) {
                    // The toast asks the user to enter something to search for.
                    toast("请输入要查询的内容");
                    return;
                }
                getGoodsListByName(serarchContext);
                break;
        }
    }

    /**
     * 获取商品列表
     */
    private void getGoodsListByName(String name) {
        // When a phrase is set, the indicator is stopped before the request is sent. The refresh
        // is finished if the layout is refreshing; otherwise load-more is finished.
        if (!TextUtils.isEmpty(serarchContext)) {
            if (smartLayout.getState() == RefreshState.Refreshing) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadMore();
            }
        }
        // The parameters are serialized into one JSON string and sent to Api.service as the single
        // form field "json", with cmd naming the server operation.
        Map<String, String> param = new HashMap<>();
        param.put("cmd", "getGoodsListByName");
        param.put("name", name);
        if (!TextUtils.isEmpty(storeId)) {
            param.put("storeId", storeId);
        }
        // uid is added only for a logged-in user, so anonymous searches send just cmd, name and
        // the optional storeId.
        if (config.isLogin()) {
            param.put("uid", config.getUid());
        }
        String s = new Gson().toJson(param);
        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<SearchGoodsModel>post(Api.service)
                .tag(this)
                .params("json", s)
                .execute(new DialogCallback<SearchGoodsModel>(SearchProductActivity.this) {
                    @Override
                    public void onSuccess(Response<SearchGoodsModel> response) {
                        // The same state check runs again because the reply may arrive while a new
                        // pull is in progress. It ends whichever indicator is active at that
                        // moment.
                        if (smartLayout.getState() == RefreshState.Refreshing) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                        // setNewData swaps in the returned list wholesale. Only success is handled
                        // in this callback, so nothing here changes the list when a request fails.
                        mAdapter.setNewData(response.body().getDataList());
                    }
                });
    }


}
