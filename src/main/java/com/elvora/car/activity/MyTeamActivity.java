/*
 * Shows the user's team and earnings screen: a paged list fetched from the service, plus earnings
 * labels read from the user settings store. initView first requests the user profile, which writes
 * amounts into SPUserUtils, and then starts a refresh whose listener resets paging and calls
 * getMyTeam. Each getMyTeam call posts the current page number, replaces or appends the list data,
 * records the total page count and advances nowPage. The load-more listener checks those same
 * counters before requesting again. Both requests post a single "json" form field to Api.service,
 * tagged with this activity.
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
import com.selmeria.library.utils.ToastUtil;
import com.elvora.car.MyApplication;
import com.elvora.car.R;
import com.elvora.car.adapter.MyTeamAdapter;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetUserInfoModel;
import com.elvora.car.model.MyTeamModel;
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

public class MyTeamActivity extends BaseTooBarActivity {
    @BindView(R.id.rec_consume)
    RecyclerView mRecConsume;
    /**
     * Starts with an empty list; getMyTeam replaces its data on page 1 and appends to it on later
     * pages.
     */
    private MyTeamAdapter mAdapter1;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private String title;
    /**
     * Shared settings store: getUserInfo writes the profile into it, and the earnings labels and
     * the withdrawal bundle read values back from it.
     */
    private SPUserUtils config;

    @BindView(R.id.share_price)
    TextView mSharePrice;
    @BindView(R.id.tui_price)
    TextView mTuiPrice;
    @BindView(R.id.money)
    TextView mMoney;
    /**
     * Holds the last profile response body; it is only written in getUserInfo.
     */
    private GetUserInfoModel mUserInfoModel;
    @BindView(R.id.commission)
    TextView mCommission;
    @BindView(R.id.withdrawal)
    TextView mWithdrawal;
    @BindView(R.id.sum)
    TextView sum;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must be assigned before getUserInfo and getMyTeam run, since both read the uid from it.
        config = SPUserUtils.sharedInstance();
        getUserInfo();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecConsume.setLayoutManager(manager);
        mAdapter1 = new MyTeamAdapter(new ArrayList<>());
        mRecConsume.setNestedScrollingEnabled(false);
        mRecConsume.setAdapter(mAdapter1);
        // Starts a refresh so the first page is requested when the screen opens.
        smartLayout.autoRefresh();
        smartLayout.setEnableAutoLoadMore(false);
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setRefreshFooter(new ClassicsFooter(mContext));

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes onSuccess replace the adapter's data instead of
                // appending to it.
                nowPage = 1;
                getMyTeam();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // nowPage already points at the next page to fetch, so a request is made only
                // while it does not exceed totalPage; once three of three pages are loaded,
                // nowPage is 4 and the footer is simply closed.
                if (nowPage <= totalPage) {
                    getMyTeam();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });

    }

    @Override
    public void initTooBar() {
        setTitle("我的收益");
    }

    /**
     * Builds a map with the uid, the command name and the page number, serializes it with Gson and
     * posts it as the "json" parameter; the anonymous DialogCallback handles the response.
     */
    private void getMyTeam() {
        Map<String, String> postMap = new HashMap<>();
        postMap.put("uid", config.getUid());
        postMap.put("cmd", "getMyTeam");
        postMap.put("nowPage", String.valueOf(nowPage));
        Gson gson = new Gson();
        String json = gson.toJson(postMap);
        OkGo.<MyTeamModel>post(Api.service).tag(this)
                .params("json", json)
                .execute(new DialogCallback<MyTeamModel>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // One callback serves both pull-to-refresh and load-more, so the layout's
                        // current state decides whether the header or the footer is closed.
                        if (smartLayout.getState() == RefreshState.Refreshing) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(Response<MyTeamModel> response) {
                        toast(response.body().getResultNote());
                        // These labels come from config, which getUserInfo fills when its own
                        // response arrives, not from this response body.
                        mSharePrice.setText("分享收益" + config.getMoney2() + "元");
                        mTuiPrice.setText("推广收益" + config.getMoney1() + "元");
                        mMoney.setText(config.getAmount());
                        sum.setText(config.getSum());

                        List<MyTeamModel.DataListBean> dataList = response.body().getDataList();
                        // A null list on page 1 clears the adapter, and on later pages nothing
                        // changes; in both cases totalPage and nowPage are left untouched.
                        if (dataList == null) {
                            if (nowPage == 1) {
                                mAdapter1.setNewData(new ArrayList<>());
                            }
                            return;
                        } else {
                            if (nowPage == 1) {
                                if (response.body().getDataList() == null) {
                                    return;
                                }
                                mAdapter1.setNewData(response.body().getDataList());
                            } else {

                                mAdapter1.addData(response.body().getDataList());
                            }
                        }

                        // Worked example: at nowPage 1 with totalPage 3, loading stays enabled and
                        // nowPage moves to 2; on page 3 the check 3 <= 3 marks no more data and
                        // nowPage becomes 4.
                        totalPage = response.body().getTotalPage();
                        if (totalPage <= nowPage) {
                            smartLayout.finishLoadMoreWithNoMoreData();
                        }
                        nowPage++;

                    }

                    @Override
                    public void onError(Response<MyTeamModel> response) {
                        super.onError(response);
                        // Shows the exception's message through the application context rather
                        // than the activity.
                        ToastUtil.showShortToastSafe(MyApplication.getContext(), response.getException().getMessage());
                    }
                });
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_my_team;
    }

    /**
     * Commission opens the detail screen; withdrawal passes the stored amount under the key
     * "mMoney".
     */
    @OnClick({R.id.commission, R.id.withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commission:
                startBaseActivity(DetailsCommissionActivity.class);
                break;
            case R.id.withdrawal:
                Bundle bundle=new Bundle();
                bundle.putString("mMoney", config.getAmount());
                startBaseActivity(CashWithdrawalActivity.class,bundle);
                break;
        }
    }

    /**
     * Fetches the profile and copies its fields into config, then persists them with
     * savePreferences; no view is updated here.
     */
    private void getUserInfo() {
        Map<String, String> postMap = new HashMap<>();
        postMap.put("uid", config.getUid());
        postMap.put("cmd", "getUserInfo");
        Gson gson = new Gson();
        String json = gson.toJson(postMap);
        OkGo.<GetUserInfoModel>post(Api.service).tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetUserInfoModel>() {


                    @Override
                    public void onSuccess(Response<GetUserInfoModel> response) {
                        mUserInfoModel = response.body();
                        config.setMoney(mUserInfoModel.getMoney());
                        config.setAmount(mUserInfoModel.getAmount());
                        config.setSum(mUserInfoModel.getSum());
                        config.setMoney1(mUserInfoModel.getMoney1());
                        config.setMoney2(mUserInfoModel.getMoney2());
                        config.setIcon(mUserInfoModel.getIcon());
                        config.setBalance(mUserInfoModel.getBalance());
                        config.setSex(mUserInfoModel.getSex());
                        config.setAge(mUserInfoModel.getAge());
                        config.setPhone(mUserInfoModel.getPhone());
                        config.setFlag(mUserInfoModel.getFlag());
                        config.setRemind(mUserInfoModel.getRemind());
                        config.setIsApply(mUserInfoModel.getIsApply());
                        config.setNickName(mUserInfoModel.getNickName());
                        config.setPayword(mUserInfoModel.getPayword());
                        config.savePreferences();
                    }

                    @Override
                    public void onError(Response<GetUserInfoModel> response) {
                        super.onError(response);
                    }
                });

    }
}
