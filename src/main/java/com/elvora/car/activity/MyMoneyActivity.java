/*
 * Shows the user's balance and a paged list of balance history, with pull to refresh and load more
 * on a SmartRefreshLayout. The balance text comes from the values cached in SPUserUtils, while the
 * list is fetched by getBalanceDetailsList. The refresh listener, the load more listener and
 * onRestart all set nowPage and then call getBalanceDetailsList. Its callback then uses nowPage to
 * decide whether to replace or append the rows. Tapping recharge opens RepaidBalanceActivity.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.MyMoneyAdapter;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.membercenter.activity.RepaidBalanceActivity;
import com.elvora.car.model.GetBalanceDetailsListModel;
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

public class MyMoneyActivity extends BaseTooBarActivity {

    @BindView(R.id.rec_consume)
    RecyclerView mRecConsume;
    @BindView(R.id.my_money)
    TextView mMyMoney;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;


    private MyMoneyAdapter mAdapter;
    private SPUserUtils config;

    @Override
    public int setContentViewID() {
        return R.layout.activity_my_money;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        // The balance is set only here, from the cached value; onRestart and the listeners reload
        // the list, not this text.
        mMyMoney.setText(config.getBalance());
        LinearLayoutManager consumelayoutManager = new LinearLayoutManager(MyMoneyActivity.this);
        mRecConsume.setLayoutManager(consumelayoutManager);
        // The adapter starts empty; rows arrive only through the network callback in
        // getBalanceDetailsList.
        mAdapter = new MyMoneyAdapter(new ArrayList<GetBalanceDetailsListModel.DataListBean>());
        mRecConsume.setNestedScrollingEnabled(false);
        mRecConsume.setAdapter(mAdapter);
        smartLayout.autoRefresh();
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                MyMoneyActivity.this.nowPage = 1;
                getBalanceDetailsList();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // nowPage is raised before the request so the callback sees the page it asked for,
                // e.g. from page 2 a load more requests page 3 and appends its rows.
                MyMoneyActivity.this.nowPage = nowPage + 1;
                getBalanceDetailsList();
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        nowPage = 1;
        getBalanceDetailsList();
    }

    @Override
    public void initTooBar() {
        setTitle("我的余额");
    }

    @OnClick(R.id.tv_recharge)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                startBaseActivity(RepaidBalanceActivity.class);
                break;
            default:
                break;
        }
    }

    private void getBalanceDetailsList() {
        // The request body is one form field named json holding the serialized map of cmd, uid and
        // nowPage; the tag ties the request to this activity so OkGo can cancel it by tag.
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "getBalanceDetailsList");
        params.put("uid", config.getUid());
        params.put("nowPage", String.valueOf(nowPage));
        String json = new Gson().toJson(params);
        OkGo.<GetBalanceDetailsListModel>post(Api.service).tag(this).params("json", json).execute(new DialogCallback<GetBalanceDetailsListModel>() {
            @Override
            public void onSuccess(Response<GetBalanceDetailsListModel> response) {
                // The layout's state shows which gesture started this request, so the matching
                // indicator is closed: a pull closes the header, anything else the footer.
                if (smartLayout.getState() == RefreshState.Refreshing) {
                    smartLayout.finishRefresh();
                } else {
                    smartLayout.finishLoadMore();
                }

                List<GetBalanceDetailsListModel.DataListBean> dataList = response.body().getDataList();
                // Page 1 replaces the list so a refresh drops old rows; later pages append.
                if (nowPage == 1) {
                    mAdapter.setNewData(dataList);
                } else {
                    mAdapter.addData(dataList);
                }
                // Once the current page reaches the server's total, load more is turned off: with
                // totalPage 3, loading page 3 gives 3 <= 3, and a totalPage of 0 or 1 stops it
                // right after the first page.
                if (response.body().getTotalPage() <= nowPage) {
                    smartLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

}
