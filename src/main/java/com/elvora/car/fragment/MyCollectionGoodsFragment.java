/*
 * Shows the user's collected goods as a paged two-column grid that pulls pages from Api.service
 * with the myCollect command. The pull-to-refresh and load-more listeners set the inherited page
 * counter nowPage, then call myCollect, whose callback either replaces or extends the shared list
 * mCollectGoodsList and redraws the adapter. Tapping an item opens its details screen.
 * Long-pressing an item sends the collect command for its id, and on success the grid reloads from
 * page 1. The refresh layout's state tells the callback which indicator to close.
 */
package com.elvora.car.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.LazyFragment;
import com.elvora.car.R;
import com.elvora.car.adapter.MyCollectionGoodsAdapter;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.model.MyCollectModel;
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

public class MyCollectionGoodsFragment extends LazyFragment {

    private MyCollectionGoodsAdapter mAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mMyCollectionGoods;
    private SPUserUtils config;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * Backing list handed to the adapter at construction; myCollect edits it in place and then
     * calls notifyDataSetChanged.
     */
    List<MyCollectModel.DataListBean> mCollectGoodsList = new ArrayList<>();
    /**
     * Stays 1 when there are no arguments or no "type" key.
     */
    private int type = 1;


    /**
     * Stores type in the arguments under "type", which initView reads back.
     */
    public static MyCollectionGoodsFragment newInstance(int type) {
        MyCollectionGoodsFragment fragment = new MyCollectionGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        config = SPUserUtils.sharedInstance();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type", 1);
        }
        // Two columns per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mMyCollectionGoods.setLayoutManager(manager);
        mAdapter = new MyCollectionGoodsAdapter(mCollectGoodsList);
        mMyCollectionGoods.setNestedScrollingEnabled(false);
        mMyCollectionGoods.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current data, so the id belongs to the tapped
                // cell.
                bundle.putString("id", mAdapter.getData().get(position).getId());
                startBaseActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                collect(mAdapter.getData().get(position).getId());
                // Returning true marks the long press as handled.
                return true;
            }
        });
        // Starts the first load as soon as the view is set up, rather than waiting for the user to
        // pull.
        smartLayout.autoRefresh();
        smartLayout.setEnableAutoLoadMore(true);
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the callback replace the list instead of appending to it.
                nowPage = 1;
                myCollect();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so the callback compares totalPage against the
                // page just fetched.
                nowPage++;
                myCollect();
            }
        });
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_goods_mycollection;
    }

    /**
     * Sends uid, location, type "1" and the current page as one JSON string in the "json" form
     * field.
     */
    private void myCollect(){
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "myCollect");
        map.put("uid", config.getUid());
        map.put("lon", config.getLongitude());
        map.put("lat", config.getLatitude());
        map.put("type", "1");
        map.put("nowPage", String.valueOf(nowPage));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        OkGo.<MyCollectModel>post(Api.service).tag(this)
                .params("json", json)
                .execute(new DialogCallback<MyCollectModel>(getActivity()) {
                    @Override
                    public void onSuccess(Response<MyCollectModel> response) {
                        // A refresh and a load-more end through different calls, so the layout's
                        // current state picks which one to finish.
                        if (smartLayout.getState() == RefreshState.Refreshing){
                            smartLayout.finishRefresh();
                        }else {
                            smartLayout.finishLoadMore();
                        }
                        // A null data list empties the grid on any page, including a load-more
                        // page.
                        if (response.body().getDataList()==null){
                            mCollectGoodsList.clear();
                        }else if (nowPage==1){
                            mCollectGoodsList.clear();
                            mCollectGoodsList.addAll(response.body().getDataList());
                        }else {
                            mCollectGoodsList.addAll(response.body().getDataList());
                        }
                        mAdapter.notifyDataSetChanged();
                        // With totalPage 3, the load-more that brings nowPage to 3 closes the
                        // footer with no more data, and later pulls request nothing.
                        if (response.body().getTotalPage() <= nowPage) {
                            smartLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
    /**
     * Sends the collect command for one goods id with type "1".
     */
    private void collect(String id){
        //收藏
        Map<String, String> map = new HashMap<>();
        map.put("uid", config.getUid());
        map.put("id", id);
        map.put("cmd", "collect");
        map.put("type", "1");
        String json = new Gson().toJson(map);
        OkGo.<BaseModel>post(Api.service)
                .tag(this)
                .params("json",json)
                .execute(new DialogCallback<BaseModel>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        toast("删除收藏成功");
                        // Reloading from page 1 rebuilds the list from the server after the
                        // change, rather than trimming it locally.
                        nowPage = 1;
                        myCollect();
                    }
                });
    }

}
