/*
 * Shows one store's goods in a two-column paged grid, with sort or filter tabs that change the
 * "type" sent with each request. The store id comes from the creation arguments. onUserVisible and
 * every tab click call autoRefresh; its listener resets nowPage to 1 and calls
 * getGoodsListByStore, while load-more increments nowPage first. A tab click first restores every
 * tab to its idle look with recoveUI, then highlights the tapped tab and updates type. recoveUI
 * leaves type unchanged, so the toggling tabs can tell whether they were already active. Tapping a
 * grid item opens the goods detail screen with that item's id.
 */
package com.elvora.car.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.LazyFragment;
import com.elvora.car.R;
import com.elvora.car.adapter.NearbyBusinessGoodsAdapter;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetGoodsListByStoreModel;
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

public class NearbyBusinessGoodsFragment extends LazyFragment {

    @BindView(R.id.tv_zonghe)
    TextView mTvZonghe;
    @BindView(R.id.tv_xiaoliang)
    TextView mTvXiaoliang;
    @BindView(R.id.sales_up)
    ImageView mSalesUp;
    @BindView(R.id.sales_down)
    ImageView mSalesDown;
    @BindView(R.id.ll_sales)
    LinearLayout mLlSales;
    @BindView(R.id.tv_pice)
    TextView mTvPice;
    @BindView(R.id.pice_up)
    ImageView mPiceUp;
    @BindView(R.id.pice_down)
    ImageView mPiceDown;
    @BindView(R.id.ll_pice)
    LinearLayout mLlPice;
    @BindView(R.id.tv_pingjia)
    TextView mTvPingjia;
    @BindView(R.id.tv_sendtime)
    TextView mTvSendtime;
    @BindView(R.id.sendtime_up)
    ImageView mSendtimeUp;
    @BindView(R.id.sendtime_down)
    ImageView mSendtimeDown;
    @BindView(R.id.sendtime)
    LinearLayout mSendtime;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mGoodsListByStore;
    /**
     * Read for login state and uid; assigned in initView, so it exists before any refresh.
     */
    private SPUserUtils config;
    private String id;
    /**
     * Sort or filter code sent as "type". It starts at 1, the same value the first tab sets, and
     * only onViewClicked changes it.
     */
    private int type=1;
    private NearbyBusinessGoodsAdapter mNearbyBusinessGoodsAdapter;


    /**
     * Keeps the store id in the arguments so it survives the fragment being recreated.
     */
    public static NearbyBusinessGoodsFragment newInstance(String id) {
        NearbyBusinessGoodsFragment f = new NearbyBusinessGoodsFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initView(View view) {
        config = SPUserUtils.sharedInstance();
        Bundle bundle = getArguments();
        if (bundle != null) {
           id=bundle.getString("id");
        }

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mGoodsListByStore.setLayoutManager(manager);

        mNearbyBusinessGoodsAdapter = new NearbyBusinessGoodsAdapter(new ArrayList<GetGoodsListByStoreModel.DataListBean>());

        mGoodsListByStore.setNestedScrollingEnabled(false);
        mGoodsListByStore.setAdapter(mNearbyBusinessGoodsAdapter);

        // Reads the id from the adapter's current data at the tapped position, so it matches the
        // row on screen.
        mNearbyBusinessGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("id",mNearbyBusinessGoodsAdapter.getData().get(position).getId());
                startBaseActivity(GoodsDetailsActivity.class,bundle);
            }
        });


        smartLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        smartLayout.setEnableNestedScroll(true);//开启支持嵌套列表滑动
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setRefreshFooter(new ClassicsFooter(mContext));

        // A refresh, whether pulled or started by autoRefresh, restarts at page 1 with the current
        // type.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                nowPage = 1;
                getGoodsListByStore();
            }
        });
        // Advances the page before fetching, so the response is appended.
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                nowPage++;
                getGoodsListByStore();
            }
        });

    }

    /**
     * Reloads from page 1 each time the fragment becomes visible, keeping the type of the selected
     * tab.
     */
    @Override
    protected void onUserVisible() {
        smartLayout.autoRefresh();
    }

    /**
     * Fetches one page of the store's goods. The uid is added only for a logged-in user. All
     * values travel as strings in one JSON object in the "json" field; for example, type 5 and
     * page 2 give "type":"5" and "nowPage":"2".
     */
    private void getGoodsListByStore() {
        Map<String, String> param = new HashMap<>();
        param.put("cmd", "getGoodsListByStore");
        param.put("id", id);
        if (config.isLogin()){
            param.put("uid", config.getUid());
        }
        param.put("type", ""+type);
        param.put("nowPage", String.valueOf(nowPage));
        String json = new Gson().toJson(param);

        OkGo.<GetGoodsListByStoreModel>post(Api.service).tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetGoodsListByStoreModel>() {

                    @Override
                    public void onSuccess(Response<GetGoodsListByStoreModel> response) {
                        // Closes only the running operation: finishRefresh when a refresh is in
                        // progress, otherwise finishLoadMore.
                        if (smartLayout.getState() == RefreshState.Refreshing) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                        List<GetGoodsListByStoreModel.DataListBean> list=response.body().getDataList();
                        // Page 1 replaces the grid with the response list as given. Later pages
                        // are appended only when the list is present, so a null later page adds
                        // nothing.
                        if (nowPage == 1) {
                            mNearbyBusinessGoodsAdapter.setNewData(list);
                        } else if (list != null) {
                            mNearbyBusinessGoodsAdapter.addData(list);
                        }

                        // Once the loaded page reaches the server's page count, the footer stops
                        // offering load-more; with totalPage 2, page 2 triggers this.
                        if (response.body().getTotalPage() <= nowPage) {
                            smartLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }



    @Override
    protected int setContentView() {
        return R.layout.fragment_nearby_business_goods;
    }

    /**
     * Each tap resets all tabs, highlights the tapped one, sets type and reloads from page 1. The
     * price, sales and send-time tabs toggle between two codes. From any other type the first tap
     * sets the higher code, a repeat tap sets the lower one, and a third tap sets the higher
     * again; from type 1, price taps give 5, then 4, then 5. The other two tabs each set a fixed
     * code.
     */
    @OnClick({R.id.tv_zonghe, R.id.tv_xiaoliang, R.id.tv_pice, R.id.tv_pingjia, R.id.ll_pice, R.id.tv_sendtime, R.id.sendtime})
    public void onViewClicked(View view) {
        recoveUI();
        switch (view.getId()) {

            case R.id.ll_pice:
            case R.id.tv_pice:
                mTvPice.setTextColor(getResources().getColor(R.color.tab_select));
                // Tests type before overwriting it. recoveUI above resets only images and colours,
                // so type still holds the previous tab's value.
                if (type == 5) {
                    type = 4;
                    mPiceUp.setImageResource(R.drawable.jiantou_shang_se);
                    mPiceDown.setImageResource(R.drawable.jiantou_xia);
                } else {
                    // Reached from any type other than 5; for example, from sales code 3 a price
                    // tap gives 5.
                    type = 5;
                    mPiceUp.setImageResource(R.drawable.jiantou_shang_yuan);
                    mPiceDown.setImageResource(R.drawable.jiantou_xia_se);
                }
                break;
            case R.id.tv_xiaoliang:
                mTvXiaoliang.setTextColor(getResources().getColor(R.color.tab_select));
                if (type == 3) {
                    type = 2;
                    mSalesUp.setImageResource(R.drawable.jiantou_shang_se);
                    mSalesDown.setImageResource(R.drawable.jiantou_xia);
                } else {
                    type = 3;
                    mSalesUp.setImageResource(R.drawable.jiantou_shang_yuan);
                    mSalesDown.setImageResource(R.drawable.jiantou_xia_se);
                }
                break;
            case R.id.tv_zonghe:
                mTvZonghe.setTextColor(getResources().getColor(R.color.tab_select));
                // This tab has no arrows, and recoveUI has already restored every arrow image.
                type = 1;
                break;
            case R.id.tv_sendtime:
            case R.id.sendtime:
                mTvSendtime.setTextColor(getResources().getColor(R.color.tab_select));
                if (type == 9) {
                    type = 8;
                    mSendtimeUp.setImageResource(R.drawable.jiantou_shang_se);
                    mSendtimeDown.setImageResource(R.drawable.jiantou_xia);
                } else {
                    type = 9;
                    mSendtimeUp.setImageResource(R.drawable.jiantou_shang_yuan);
                    mSendtimeDown.setImageResource(R.drawable.jiantou_xia_se);
                }
                break;
            case R.id.tv_pingjia:
                mTvPingjia.setTextColor(getResources().getColor(R.color.tab_select));
                type = 6;
                break;
        }

        // autoRefresh fires the refresh listener, which resets nowPage to 1, so the new ordering
        // starts from the first page.
        smartLayout.autoRefresh();
    }

    /**
     * Restores every tab's text to the idle colour and every arrow pair to its idle images. It
     * does not touch type, which onViewClicked reads afterwards.
     */
    private void recoveUI() {
        mTvZonghe.setTextColor(getResources().getColor(R.color.black4));
        mTvXiaoliang.setTextColor(getResources().getColor(R.color.black4));
        mSalesUp.setImageResource(R.drawable.jiantou_shang_yuan);
        mSalesDown.setImageResource(R.drawable.jiantou_xia);

        mTvPice.setTextColor(getResources().getColor(R.color.black4));
        mPiceUp.setImageResource(R.drawable.jiantou_shang_yuan);
        mPiceDown.setImageResource(R.drawable.jiantou_xia);

        mTvPingjia.setTextColor(getResources().getColor(R.color.black4));


        mTvSendtime.setTextColor(getResources().getColor(R.color.black4));
        mSendtimeUp.setImageResource(R.drawable.jiantou_shang_yuan);
        mSendtimeDown.setImageResource(R.drawable.jiantou_xia);
    }


}
