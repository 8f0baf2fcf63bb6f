package com.elvora.car.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.selmeria.library.base.LazyFragment;
import com.selmeria.library.utils.SPUtil;
import com.elvora.car.R;
import com.elvora.car.activity.NearbyBusinessShopActivity;
import com.elvora.car.activity.NotificationMessageActivity;
import com.elvora.car.activity.SearchNearchBusinessActivity;
import com.elvora.car.adapter.NearbyBusinessAdapter;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetStoreByNearModel;
import com.elvora.car.model.GetUserInfoModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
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

public class NearbyBusinessfragment extends LazyFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.distance)
    TextView mDistance;
    @BindView(R.id.iv_message_nearby)
    ImageView mIvMessageNearby;
    @BindView(R.id.rec_nearby_business)
    RecyclerView mRecNearbyBusiness;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private NearbyBusinessAdapter mNearbyBusinessAdapter;
    private SPUserUtils config;
    @BindView(R.id.tv_zonghe)
    TextView mTvZonghe;
    @BindView(R.id.tv_pingjia)
    TextView mTvPingjia;
    private int type=1;//1综合 3评价 4距离
    private String title;
    private List<String> mData;

    public static NearbyBusinessfragment businessInstance(int type) {
        NearbyBusinessfragment fragment = new NearbyBusinessfragment();
        Bundle b = new Bundle();
        b.putInt("type",type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_nearby_business;
    }

    @Override
    protected void onUserVisible() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
        smartLayout.autoRefresh();
    }

    @Override
    protected void initView(View view) {
        config = SPUserUtils.sharedInstance();
        title = getArguments().getString("title");
        Bundle bundle=getArguments();
        if (bundle!=null) {
            type = bundle.getInt("type",1);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecNearbyBusiness.setLayoutManager(manager);
        mNearbyBusinessAdapter = new NearbyBusinessAdapter(new ArrayList<GetStoreByNearModel.DataListBean>());
        mRecNearbyBusiness.setNestedScrollingEnabled(false);
        mRecNearbyBusiness.setAdapter(mNearbyBusinessAdapter);
        mNearbyBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_Store:
                    case R.id.shop_click:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mNearbyBusinessAdapter.getData().get(position).getId());
                        startBaseActivity(NearbyBusinessShopActivity.class,bundle);
                        break;

                }
            }
        });
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                nowPage = 1;
                if (config.isLogin()) {
                    getMessageStatus();
                }
                getStoreByNear();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                nowPage++;
                getStoreByNear();
            }
        });

    }


    private void getStoreByNear() {
        SPUtil sp = SPUtil.getInstance(getActivity());
        Map<String, String> params = new HashMap<>();
        params.put("nowPage", String.valueOf(nowPage));
        params.put("cmd", "getStoreByNear");
        params.put("lon", config.getLongitude());
        params.put("lat", config.getLatitude());
        params.put("provinceCityTown", sp.getString("getProvince") + "/"
                + sp.getString("getCity") + "/"
                + sp.getString("getDistrict"));
        params.put("type", type + "");

        String json = new Gson().toJson(params);
        OkGo.<GetStoreByNearModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetStoreByNearModel>() {
                    @Override
                    public void onSuccess(Response<GetStoreByNearModel> response) {
                        if (smartLayout.getState()== RefreshState.Refreshing){
                            smartLayout.finishRefresh();
                        }else {
                            smartLayout.finishLoadMore();
                        }
                        List<GetStoreByNearModel.DataListBean> dataList = response.body().getDataList();
                        if (nowPage == 1) {
                            mNearbyBusinessAdapter.setNewData(dataList);
                        } else {
                            mNearbyBusinessAdapter.addData(dataList);
                        }

                        if (response.body().getTotalPage() <= nowPage) {
                            smartLayout.finishLoadMoreWithNoMoreData();
                        }
                        mNearbyBusinessAdapter.notifyDataSetChanged();
                        if (response.body().getTotalPage() <= nowPage) {
                            smartLayout.finishLoadMoreWithNoMoreData();
                        }

                    }
                });
    }


    @OnClick({ R.id.tv_search, R.id.distance, R.id.iv_message_nearby, R.id.tv_pingjia,R.id.tv_zonghe})
    public void onViewClicked(View view) {
        recoveUI();
        switch (view.getId()) {
            case R.id.tv_search:
                SearchNearchBusinessActivity.actionStart(getActivity(), "");
                break;
            case R.id.distance:
                mDistance.setTextColor(getResources().getColor(R.color.tab_select));
                type=4;
                break;
            case R.id.iv_message_nearby:
                startBaseActivity(NotificationMessageActivity.class);
                break;
            case R.id.tv_zonghe:
                mTvZonghe.setTextColor(getResources().getColor(R.color.tab_select));
                type=1;
                break;
            case R.id.tv_pingjia:
                mTvPingjia.setTextColor(getResources().getColor(R.color.tab_select));
                type=3;
                break;
        }
        smartLayout.autoRefresh();
    }

    private void recoveUI() {
        mTvZonghe.setTextColor(getResources().getColor(R.color.black4));
        mTvPingjia.setTextColor(getResources().getColor(R.color.black4));
        mDistance.setTextColor(getResources().getColor(R.color.black4));
    }
    /**
     * 判断用户是否有未读消息
     */
    private void getMessageStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", config.getUid());
        params.put("cmd", "getMessageStatus");
        String json = new Gson().toJson(params);
        OkGo.<GetUserInfoModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetUserInfoModel>() {
                    @Override
                    public void onSuccess(Response<GetUserInfoModel> response) {
                        GetUserInfoModel body = response.body();
                        if (config.getRemind().equals("1")) {
                            Logger.d("信息提醒--开启状态");
                            if (body.getIsRead().equals("2")) {
                                Logger.d("信息提醒--有未读");
                                Glide.with(getActivity()).load(R.drawable.xiapxi_dain).into(mIvMessageNearby);
                            } else {
                                Logger.d("信息提醒--没有未读");
                                Glide.with(getActivity()).load(R.drawable.xiaoxiheis).into(mIvMessageNearby);
                            }
                        } else {
                            Logger.d("信息提醒--关闭状态");

                        }
                    }
                });
    }

}
