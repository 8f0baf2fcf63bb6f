/*
 * Shows commission amount details as a paged list inside a pull-to-refresh layout. A refresh
 * resets nowPage to 1, and load-more asks for the next page while nowPage does not exceed
 * totalPage. Both paths go through getAmountDetails, which posts the getAmountDetails command with
 * the current page as a Gson-built "json" parameter. The success handler replaces or appends rows,
 * updates totalPage and advances nowPage, and onFinish stops whichever indicator is running.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.selmeria.library.utils.ToastUtil;
import com.elvora.car.MyApplication;
import com.elvora.car.R;
import com.elvora.car.adapter.MyAmountDetailsAdapter;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetAmountDetailsModel;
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

public class DetailsCommissionActivity extends BaseTooBarActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private MyAmountDetailsAdapter mAdapter1;
    private SPUserUtils config;

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();

        LinearLayoutManager layoutManager = new LinearLayoutManager(DetailsCommissionActivity.this);
        mMRecyclerView.setLayoutManager(layoutManager);
        mAdapter1 = new MyAmountDetailsAdapter(new ArrayList<>());
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter1);

        // The first page is loaded by this automatic refresh, which reaches the refresh listener
        // set below. Auto load-more is turned off, so later pages load only when the user pulls
        // up.
        mSmartLayout.autoRefresh();
        mSmartLayout.setEnableAutoLoadMore(false);
        mSmartLayout.setEnableNestedScroll(true);
        mSmartLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mSmartLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                nowPage = 1;
                getAmountDetails();
            }
        });

        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // After the last page, nowPage has already moved past totalPage (for example
                // totalPage 3 and nowPage 4). In that case the footer is closed without sending a
                // request.
                if (nowPage <= totalPage) {
                    getAmountDetails();
                } else {
                    mSmartLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void initTooBar() {
        setTitle("佣金明细");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_details_commission;
    }

    private void getAmountDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", config.getUid());
        map.put("cmd", "getAmountDetails");
        map.put("nowPage", String.valueOf(nowPage));
        String json = new Gson().toJson(map);
        OkGo.<GetAmountDetailsModel>post(Api.service).tag(this).params("json", json).execute(new DialogCallback<GetAmountDetailsModel>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // One callback serves both gestures, so the layout state decides which indicator
                // to stop. Without this the spinner would keep running after the request ends,
                // including when it fails.
                if (mSmartLayout.getState() == RefreshState.Refreshing) {
                    mSmartLayout.finishRefresh();
                } else {
                    mSmartLayout.finishLoadMore();
                }
            }
            @Override
            public void onSuccess(Response<GetAmountDetailsModel> response) {
                toast(response.body().getResultNote());
                List<GetAmountDetailsModel.DataListBean> dataList = response.body().getDataList();
                GetAmountDetailsModel model = response.body();
                if (model == null) return;
                // A null list on page 1 clears the rows. On a later page the existing rows stay
                // and nowPage does not advance, so the next pull asks for the same page again.
                if (dataList == null) {
                    if (nowPage == 1) {
                        mAdapter1.setNewData(new ArrayList<>());
                    }
                    return;
                }
                if (nowPage == 1) {
                    if (response.body().getDataList() == null) return;
                    mAdapter1.setNewData(response.body().getDataList());
                } else {
                    mAdapter1.addData(response.body().getDataList());
                }
                // Trace with totalPage 3: pages 1 and 2 leave load-more enabled, and nowPage
                // becomes 2 and then 3. Page 3 meets 3 <= 3, so the footer shows no more data and
                // nowPage becomes 4.
                totalPage = response.body().getTotalPage();
                if (totalPage <= nowPage) {
                    mSmartLayout.finishLoadMoreWithNoMoreData();
                }
                nowPage++;
            }
            @Override
            public void onError(Response<GetAmountDetailsModel> response) {
                super.onError(response);
                // Shows the message of the request's exception through the application context.
                ToastUtil.showShortToastSafe(MyApplication.getContext(),response.getException().getMessage());
            }
        });
    }
}
