/*
 * Shows the user's collected shops as a paged vertical list that pulls pages from Api.service with
 * the myCollect command and type "2". Each time the fragment becomes visible it triggers a
 * refresh. The refresh listener resets the inherited nowPage to 1 and the load-more listener
 * advances it; both then call myCollect, whose callback replaces or extends storeByNear. Tapping
 * the store area or shop button opens that store. Long-pressing sends the collect command for its
 * store id and then reloads page 1.
 */
package com.elvora.car.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.LazyFragment;
import com.elvora.car.R;
import com.elvora.car.activity.NearbyBusinessShopActivity;
import com.elvora.car.adapter.NearbyBusinessAdapter;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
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

public class MyCollectionShopFragment extends LazyFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    private NearbyBusinessAdapter mNearbyBusinessAdapter;
    private String id;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private SPUserUtils config;
    /**
     * Backing list passed to NearbyBusinessAdapter; the network callback mutates it in place
     * before notifyDataSetChanged.
     */
    List<GetStoreByNearModel.DataListBean> storeByNear = new ArrayList<>();

    @Override
    protected void initView(View view) {
        config = SPUserUtils.sharedInstance();
        // One shop per row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mMRecyclerView.setLayoutManager(manager);
        // The second argument is a fixed label string passed to the adapter with the list.
        mNearbyBusinessAdapter = new NearbyBusinessAdapter(storeByNear, "来自于我的收藏");
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mNearbyBusinessAdapter);
        mNearbyBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Both child views lead to the same shop screen.
                    case R.id.ll_Store:
                    case R.id.shop_click:
                        Bundle bundle = new Bundle();
                        // The id passed on is the store id, not the item's own id.
                        bundle.putString("id", mNearbyBusinessAdapter.getData().get(position).getStoreId());
                        startBaseActivity(NearbyBusinessShopActivity.class, bundle);
                        break;
                }

            }
        });
        mNearbyBusinessAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                collect(mNearbyBusinessAdapter.getData().get(position).getStoreId());
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });
        // This listener is the adapter's own no-argument click hook, and it only shows a toast.
        mNearbyBusinessAdapter.setOnItemClickListener(new NearbyBusinessAdapter.onItemClickListener() {
            @Override
            public void onItemClick() {
                toast("长按删除");
            }
        });
        // No refresh is started here; onUserVisible triggers it.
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
        // A refresh runs on every return to visibility, so the list restarts from page 1 each
        // time.
        smartLayout.autoRefresh();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_shop_mycollection;
    }

    /**
     * Builds uid, location, type "2" and the page number into one JSON string sent in the "json"
     * form field.
     */
    private void myCollect(){
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "myCollect");
        map.put("uid", config.getUid());
        map.put("lon", config.getLongitude());
        map.put("lat", config.getLatitude());
        map.put("type", "2");
        map.put("nowPage", String.valueOf(nowPage));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        OkGo.<GetStoreByNearModel>post(Api.service).tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetStoreByNearModel>(getActivity()) {
                    @Override
                    public void onSuccess(Response<GetStoreByNearModel> response) {
                        // A refresh and a load-more end through different calls, so the layout's
                        // state decides which one to finish.
                        if (smartLayout.getState() == RefreshState.Refreshing) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                        // A null data list empties the list on any page.
                        if (response.body().getDataList() == null) {
                            storeByNear.clear();
                        } else if (nowPage == 1) {
                            storeByNear.clear();
                            storeByNear.addAll(response.body().getDataList());
                        } else {
                            storeByNear.addAll(response.body().getDataList());
                        }

                        mNearbyBusinessAdapter.notifyDataSetChanged();

                        // With totalPage 2, the load-more that reaches nowPage 2 closes the footer
                        // with no more data.
                        if (response.body().getTotalPage() <= nowPage) {
                            smartLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
    /**
     * Sends the collect command for one store id with type "2".
     */
    private void collect(String id){
        Map<String, String> map = new HashMap<>();
        map.put("uid", config.getUid());
        map.put("id", id);
        map.put("cmd", "collect");
        map.put("type", "2");
        String json = new Gson().toJson(map);
        OkGo.<BaseModel>post(Api.service)
                .tag(this)
                .params("json",json)
                .execute(new DialogCallback<BaseModel>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        toast("删除收藏成功");
                        // Reloads from page 1 so the shown list is rebuilt from the server after
                        // the change.
                        nowPage = 1;
                        myCollect();
                    }
                });
    }
}
