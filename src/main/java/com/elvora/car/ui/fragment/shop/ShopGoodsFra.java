/*
 * Shows one store's goods in a two-column grid, loaded page by page from the service and ordered
 * by a sort code that the header controls choose. Pull-to-refresh and every sort change restart at
 * page 1 through autoRefresh, while load-more advances the page. Both paths end in getList, whose
 * callback either appends the results or rolls the page back. The fields type, page and totalPage
 * are the shared state: onClick and the rbZh listener set type, refreshShow redraws the arrow
 * icons from it, and getList sends it along with the page.
 */
package com.elvora.car.ui.fragment.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
import com.elvora.car.ui.fragment.shop.adapter.ShopGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ShopGoodsFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.rbZh)
    RadioButton rbZh;
    @BindView(R.id.ivXl)
    ImageView ivXl;
    @BindView(R.id.flXl)
    FrameLayout flXl;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.flPrice)
    FrameLayout flPrice;
    @BindView(R.id.ivPj)
    ImageView ivPj;
    @BindView(R.id.flPj)
    FrameLayout flPj;
    @BindView(R.id.ivTime)
    ImageView ivTime;
    @BindView(R.id.flTime)
    FrameLayout flTime;
    @BindView(R.id.xRecyclerView)
    RecyclerView rvGoods;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String storeId;

    List<DataListBean> listBeans;
    ShopGoodsAdapter goodsAdapter;
    /**
     * Starts at 0, which refreshShow's default case ignores, so requests send type 0 until a
     * control sets it; each header frame owns one even/odd pair of codes.
     */
    private int type;//1综合 2、3销量 4、5价格 6、7评价 8、9时间

    @Override
    protected int rootLayout() {
        return R.layout.fra_shop_goods;
    }

    @Override
    protected void initView() {
        // Requires an arguments Bundle; storeId becomes the id parameter of every list request.
        storeId = getArguments().getString("storeId");
        flXl.setOnClickListener(this);
        flPrice.setOnClickListener(this);
        flPj.setOnClickListener(this);
        flTime.setOnClickListener(this);

        rvGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listBeans = new ArrayList<>();
        goodsAdapter = new ShopGoodsAdapter(getContext(), listBeans);
        goodsAdapter.setOnItemClickListener(new ShopGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes listBeans, the same list the adapter was built with, so the
                // clicked item's id is passed to the detail screen under "id".
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
            }
        });
        rvGoods.setAdapter(goodsAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // totalPage comes from the last successful response; e.g. on page 3 of 3 this
                // shows the no-more-data footer instead of requesting page 4.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    // page is bumped before the request; onFailure and onError undo this so the
                    // next attempt asks for the same page.
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onSuccess clear the list instead of appending.
                page = 1;
                getList();
                // Re-arms load-more, which an earlier last-page check may have disabled.
                refreshLayout.setNoMoreData(false);
            }
        });
        rbZh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only reacts to becoming checked; the setChecked(false) calls in refreshShow fire
                // this with b false and so leave type alone.
                if (b) {
                    type = 1;
                    refreshShow();
                }
            }
        });
        // Starts the first load through onRefresh once the adapter and listeners are in place.
        refreshLayout.autoRefresh();
    }

    /**
     * Redraws the four sort icons for the current type and reloads. The frame owning the active
     * pair gets ic_px_up for the even code or ic_px_down for the odd one, and the other frames get
     * ic_px_wx; rbZh is unchecked for every code from 2 to 9.
     */
    private void refreshShow() {
        switch (type) {
            case 1:
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                ivPj.setImageResource(R.mipmap.ic_px_wx);
                ivTime.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 2:
                rbZh.setChecked(false);
                ivXl.setImageResource(R.mipmap.ic_px_up);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                ivPj.setImageResource(R.mipmap.ic_px_wx);
                ivTime.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 3:
                rbZh.setChecked(false);
                ivXl.setImageResource(R.mipmap.ic_px_down);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                ivPj.setImageResource(R.mipmap.ic_px_wx);
                ivTime.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 4:
                rbZh.setChecked(false);
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_up);
                ivPj.setImageResource(R.mipmap.ic_px_wx);
                ivTime.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 5:
                rbZh.setChecked(false);
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_down);
                ivPj.setImageResource(R.mipmap.ic_px_wx);
                ivTime.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 6:
                rbZh.setChecked(false);
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                ivPj.setImageResource(R.mipmap.ic_px_up);
                ivTime.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 7:
                rbZh.setChecked(false);
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                ivPj.setImageResource(R.mipmap.ic_px_down);
                ivTime.setImageResource(R.mipmap.ic_px_wx);
                break;
            case 8:
                rbZh.setChecked(false);
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                ivPj.setImageResource(R.mipmap.ic_px_wx);
                ivTime.setImageResource(R.mipmap.ic_px_up);
                break;
            case 9:
                rbZh.setChecked(false);
                ivXl.setImageResource(R.mipmap.ic_px_wx);
                ivPrice.setImageResource(R.mipmap.ic_px_wx);
                ivPj.setImageResource(R.mipmap.ic_px_wx);
                ivTime.setImageResource(R.mipmap.ic_px_down);
                break;
            default:
                break;
        }
        // autoRefresh runs onRefresh, so every sort change refetches from page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * 1-based page last requested; totalPage starts at 1, so a load-more before the first response
     * finds no more data.
     */
    private int page = 1;
    private int totalPage = 1;

    /**
     * Posts one page request with storeId, userId, type and page as string values; each callback
     * below finishes whichever refresh or load-more animation is running.
     */
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getGoodsListByStore");
        params.put("id", storeId);
        params.put("uid", userId);
        params.put("type", "" + type);
        params.put("nowPage", "" + page);

        mOkHttpHelper.post(getContext(), Url.service, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment from onLoadMore; page 1 is left as is because a refresh
                // already starts there.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null totalPage keeps the previous count; otherwise the string is parsed as the
                // new page limit.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a refresh or sort change, so the old rows are dropped before the
                // new ones are appended.
                if (page == 1) {
                    listBeans.clear();
                    goodsAdapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // Decided on the accumulated list, not on this page alone, so an empty later page
                // keeps the grid visible.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    rvGoods.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    rvGoods.setVisibility(View.VISIBLE);
                }
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback as onFailure, so the next load-more retries the failed page.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each frame toggles its own pair. If its even code is active it switches to the odd one;
        // otherwise, including from another frame's code, it starts at the even one. E.g. from
        // type 4, tapping flXl gives 2, a second tap gives 3, and a third gives 2.
        switch (view.getId()) {
            case R.id.flXl:
                if (type == 2) {
                    type = 3;
                } else {
                    type = 2;
                }
                refreshShow();
                break;
            case R.id.flPrice:
                if (type == 4) {
                    type = 5;
                } else {
                    type = 4;
                }
                refreshShow();
                break;
            case R.id.flPj:
                if (type == 6) {
                    type = 7;
                } else {
                    type = 6;
                }
                refreshShow();
                break;
            case R.id.flTime:
                if (type == 8) {
                    type = 9;
                } else {
                    type = 8;
                }
                refreshShow();
                break;
            default:
                break;
        }
    }
}
