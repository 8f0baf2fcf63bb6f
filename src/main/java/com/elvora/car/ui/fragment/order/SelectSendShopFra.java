/*
 * Shows a paged list of nearby stores from Url.selectNearbyStore and, when one is tapped, posts a
 * SelectSendTypeEvent with type 1 and that store's DataListBean on EventBus. Pull-to-refresh and
 * load-more both call getList, which builds the query from the current filter fields. Its success
 * callback updates page, totalPage and listBeans, and listBeans is the same list the adapter
 * displays. The area, characteristics and sort popups change those filter fields and then call
 * autoRefresh, which restarts at page 1. Sort choices come back through onClick because
 * ShopPxPopup is given this fragment as its click listener.
 */
package com.elvora.car.ui.fragment.order;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.event.SelectSendTypeEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.popup.AreaPopup;
import com.elvora.car.popup.PpPopup;
import com.elvora.car.popup.ShopPxPopup;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.shop.adapter.SearchShopAdapter;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SelectSendShopFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvPp)
    TextView tvPp;
    @BindView(R.id.tvPx)
    TextView tvPx;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    /**
     * page is the 1-based page last requested. totalPage starts at 1, so a load-more fired before
     * the first response sees page >= totalPage and stops.
     */
    private int page = 1;
    private int totalPage = 1;

    /**
     * The adapter holds this exact list instance, so it must be changed in place (clear/addAll)
     * and never reassigned.
     */
    private List<DataListBean> listBeans;
    SearchShopAdapter adapter;
    ShopPxPopup pxPopup;
    AreaPopup areaPopup;
    PpPopup ppPopup;
    /**
     * Sent as a JSON array string and only when non-empty.
     */
    List<String> characteristicsIds;
    private String serviceId;//按照服务搜索
    /**
     * null means recommended order; the sort options set "1", "2" or "3".
     */
    private String orderBy;

    @Override
    protected int rootLayout() {
        return R.layout.fra_select_sendshop;
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null here; a missing serviceId stays null and is then left
        // out of the query.
        serviceId = getArguments().getString("serviceId");
        characteristicsIds = new ArrayList<>();
        listBeans = new ArrayList<>();
        adapter = new SearchShopAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last known page is already loaded, the footer is marked as having no
                // more data and no request is made. For example, total 25 gives totalPage 3, so
                // after page 3 it stops.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // page is advanced before the request; onFailure and onError step it back.
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, which makes onSuccess clear the list.
                // setNoMoreData(false) re-enables load-more after an earlier end of data.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        adapter.setOnItemClickListener(new SearchShopAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The position indexes listBeans directly because the adapter shows that same
                // list.
                EventBus.getDefault().post(new SelectSendTypeEvent(1, listBeans.get(position)));
            }
        });
        tvArea.setOnClickListener(this);
        tvPp.setOnClickListener(this);
        tvPx.setOnClickListener(this);
        recyclerView.setAdapter(adapter);
        // This fires onRefresh, so the first load takes the same path as a manual refresh.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        // Filters are added only when non-empty. longitude, latitude and page are always sent.
        Map<String, String> params = new HashMap<>();
        if (!StringUtil.isEmpty(area)) {
            params.put("area", area);
        }
        if (!StringUtil.isEmpty(city)) {
            params.put("city", city);
        }
        if (!StringUtil.isEmpty(orderBy)) {
            params.put("orderBy", orderBy);
        }
        if (!ListUtil.isEmpty(characteristicsIds)) {
            // Gson turns the list into a JSON array text such as ["a","b"].
            params.put("characteristicsIds", new Gson().toJson(characteristicsIds));
        }
        if (!StringUtil.isEmpty(serviceId)) {
            params.put("serviceId", serviceId);
        }
        params.put("longitude", lng);
        params.put("latitude", lat);
        params.put("page", page + "");

        mOkHttpHelper.get(getContext(), Url.selectNearbyStore, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoing the increment makes the next load-more retry the same page. Page 1 is
                // never decremented.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // This is ceiling division of the server total by a page size of 10: total 20
                // gives 2, 21 gives 3, and 0 gives 0. parseInt throws on a non-numeric total.
                if (Integer.parseInt(resultBean.data.total) % 10 == 0) {
                    totalPage = Integer.parseInt(resultBean.data.total) / 10;
                } else {
                    totalPage = Integer.parseInt(resultBean.data.total) / 10 + 1;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list contents; later pages append to them.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.data.data != null) {
                    listBeans.addAll(resultBean.data.data);
                }
                // The empty view depends on the whole accumulated list, not on the size of this
                // page.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvArea:
                if (areaPopup == null) {
                    // The popup is built once and reused, so the city passed here is the one
                    // current at first open. Confirming stores city and area and then reloads.
                    areaPopup = new AreaPopup(getActivity(), city, new AreaPopup.OnConfrimListener() {
                        @Override
                        public void OnConfirmClickListener(String city, String area) {
                            SelectSendShopFra.this.city = city;
                            SelectSendShopFra.this.area = area;
                            tvArea.setText(SelectSendShopFra.this.area);
                            refreshLayout.autoRefresh();
                        }
                    });
                }
                PopupWindowCompat.showAsDropDown(areaPopup, tvArea, 0, 0, Gravity.START);
                break;
            case R.id.tvPp:
                if (ppPopup == null) {
                    ppPopup = new PpPopup(getContext(), new PpPopup.OnConfirmClikListener() {
                        @Override
                        public void onConfirmClick(List<String> characteristicsId) {
                            // The ids are copied into the existing list rather than replacing it,
                            // so getList reads the new selection.
                            characteristicsIds.clear();
                            characteristicsIds.addAll(characteristicsId);
                            refreshLayout.autoRefresh();
                        }
                    }, getActivity());
                }
                // This popup is anchored to tvPx, the sort label, not to tvPp.
                PopupWindowCompat.showAsDropDown(ppPopup, tvPx, 0, 0, Gravity.START);
                break;
            case R.id.tvPx:
                if (pxPopup == null) {
                    // Passing this makes the popup's option views call back into this onClick,
                    // where they arrive as the tvTj, tvJl, tvHp and tvXl cases.
                    pxPopup = new ShopPxPopup(getContext(), this, getActivity());
                }
                PopupWindowCompat.showAsDropDown(pxPopup, tvPx, 0, 0, Gravity.START);
                break;
            // These ids are reached only from pxPopup's option clicks, so pxPopup is already built
            // here. Each case sets orderBy, closes the popup, updates the label and reloads from
            // page 1.
            case R.id.tvTj:
                orderBy = null;
                pxPopup.dismiss();
                tvPx.setText("推荐排序");
                refreshLayout.autoRefresh();
                break;
            case R.id.tvJl:
                orderBy = "1";
                pxPopup.dismiss();
                tvPx.setText("距离最近");
                refreshLayout.autoRefresh();
                break;
            case R.id.tvHp:
                orderBy = "2";
                pxPopup.dismiss();
                tvPx.setText("好评优先");
                refreshLayout.autoRefresh();
                break;
            case R.id.tvXl:
                orderBy = "3";
                pxPopup.dismiss();
                tvPx.setText("销量最高");
                refreshLayout.autoRefresh();
                break;
        }
    }
}
