/*
 * Shows the user's collected stores as a paged list, opens a store's details on tap and removes a
 * store from the collection on long press. getList posts a "myCollect" request for the current
 * page, either replaces (page 1) or extends storeByNear, and switches between the list and the
 * no-data view. page and totalPage are shared by the refresh listener, onResume and the request
 * callback: load-more advances page only while it is below totalPage, and refresh and onResume
 * reset it to 1. A successful removal calls autoRefresh, which reloads from page 1.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvora.car.R;
import com.elvora.car.adapter.NearbyBusinessAdapter;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.model.GetStoreByNearModel;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ShopCollectFra extends CachableFrg {

  @BindView(R.id.xRecyclerView)
  RecyclerView mMRecyclerView;
  private NearbyBusinessAdapter mNearbyBusinessAdapter;


  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.llNoData)
  LinearLayout llNoData;
  @BindView(R.id.ivNoData)
  ImageView ivNoData;
  @BindView(R.id.tvNoData)
  TextView tvNoData;

  /**
   * The adapter holds this exact list, so it must be changed in place and never reassigned.
   */
  List<GetStoreByNearModel.DataListBean> storeByNear = new ArrayList<>();
  /**
   * Pages count from 1, and totalPage starts at 1, so a load-more before the first reply reports
   * no more data.
   */
  private int page=1;
  private int totalPage=1;

  @Override
  protected int rootLayout() {
    return R.layout.layout_recyclerview;
  }
  @Override
  protected void initView() {
      LinearLayoutManager manager = new LinearLayoutManager(getActivity());
      mMRecyclerView.setLayoutManager(manager);
      mNearbyBusinessAdapter = new NearbyBusinessAdapter(storeByNear, "来自于我的收藏");
      mMRecyclerView.setNestedScrollingEnabled(false);
      mMRecyclerView.setAdapter(mNearbyBusinessAdapter);
    mNearbyBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
          // The store row and the shop_click view both open the same detail screen, passing the
          // store id as "id".
          case R.id.ll_Store:
          case R.id.shop_click:

            Bundle bundle = new Bundle();
            bundle.putString("id", mNearbyBusinessAdapter.getData().get(position).getStoreId());
            ActivitySwitcher.start(getActivity(), ShopDetailAct.class,bundle);

            break;

          default:
            break;
        }
      }
    });

    mNearbyBusinessAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A long press posts a collect request for that store, and the success handler reloads the
        // list.
        collect(mNearbyBusinessAdapter.getData().get(position).getStoreId());
        return false;
      }
    });


    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
          // For example, with totalPage 3 and page 3 the footer shows no more data, while page 2
          // becomes 3 and page 3 is fetched.
          if(page>=totalPage){
            refreshLayout.setNoMoreData(true);
          }else{
            page+=1;
            getList();
          }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
          page=1;
          getList();
          // This clears a no-more-data state left by an earlier load-more, so paging works again
          // after the refresh.
          refreshLayout.setNoMoreData(false);
        }
      });
    }
  private void getList(){

    Map<String, Object> params = new HashMap<>();
    params.put("cmd", "myCollect");
    params.put("uid", userId);
    params.put("lon", lng);
    params.put("lat", lat);
    params.put("type", "2");
    // nowPage carries the 1-based page counter that the refresh and load-more handlers adjust.
    params.put("nowPage", page);

    mOkHttpHelper.post(getContext(), Url.service, params, new BaseCallback<GetStoreByNearModel>() {

      @Override
      public void onBeforeRequest(Request request) {

      }

      @Override
      public void onFailure(Request request, Exception e) {
        // Both finish calls run whichever gesture started the request, so the spinner stops on a
        // failure either way.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
      }

      @Override
      public void onResponse(Response response) {

      }

      @Override
      public void onSuccess(Response response, GetStoreByNearModel resultBean) {
        // totalPage is taken from every reply, so the load-more limit follows the server's current
        // count.
        totalPage=resultBean.getTotalPage();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Page 1 replaces the content: a refresh after two pages of 10 clears all 20 entries
        // before the first 10 are added back.
        if(page==1){
          storeByNear.clear();
          mNearbyBusinessAdapter.notifyDataSetChanged();
        }
        // A null data list adds nothing; on page 1 this leaves the list empty and shows the
        // no-data view.
        if (resultBean.getDataList() != null) {
          storeByNear.addAll(resultBean.getDataList());
        }

        // The check runs on the merged list, so a later empty page still keeps the earlier entries
        // on screen.
        if (storeByNear.size()== 0) {
          mMRecyclerView.setVisibility(View.GONE);
          llNoData.setVisibility(View.VISIBLE);
        } else {

          llNoData.setVisibility(View.GONE);
          mMRecyclerView.setVisibility(View.VISIBLE);
        }
        mNearbyBusinessAdapter.notifyDataSetChanged();
      }

      @Override
      public void onError(Response response, int code, Exception e) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
      }
    });
  }
  private void collect(String id){
    Map<String, Object> params = new HashMap<>();
    params.put("uid", userId);
    params.put("id", id);
    params.put("cmd", "collect");
    params.put("type", "2");
    mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(getContext()) {
      @Override
      public void onSuccess(Response response, ResultBean resultBean) {
        ToastUtil.show("移出成功！");
        // autoRefresh fires onRefresh, which resets page to 1 and refetches, so the removed store
        // drops out of the list.
        refreshLayout.autoRefresh();
      }

      @Override
      public void onError(Response response, int code, Exception e) {

      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume reloads page 1, and initView requests nothing itself, so this is also where the
    // list is first fetched.
    page=1;
    getList();
  }
}
