/*
 * Shows a paged, two-column grid of the user's collected items, requested from the service with
 * type "2", and supports pull-to-refresh, load-more and bulk removal in an edit mode. initView
 * wires the listeners and calls autoRefresh, which runs onRefresh and then getList for page 1.
 * Each getList response either replaces or extends listBeans, the list the adapter shares, and
 * resets totalPage. A DoCollectEvent toggles the edit bar. Selection lives in each item's
 * isSelect, and refresh mirrors it onto the select-all box. Tapping remove sends the selected ids
 * to removeCollection, which reloads from page 1 on success.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.DoCollectEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
import com.elvora.car.ui.fragment.user.adapter.CollectGoodsAdapter;
import com.elvora.car.utils.ListUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏-团购-商品
 */
public class CollectPtGoodsFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.tvRemove)
    TextView tvRemove;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;

    /**
     * One-based page that was last requested; failed requests roll it back.
     */
    private int page = 1;
    /**
     * Set from the last response's total; starting at 1 means load-more does nothing until a
     * response arrives.
     */
    private int totalPage = 1;
    CollectGoodsAdapter adapter;
    private List<DataListBean> listBeans;
    private boolean isEdit;
    /**
     * True only while refresh() sets cbAll itself, so the cbAll listener can tell its own changes
     * from the user's.
     */
    private boolean isSyncingCheckAll;


    @Override
    protected int rootLayout() {
        return R.layout.fra_collect_recyclerview;
    }

    @Override
    protected void initView() {
        // Must be registered before a DoCollectEvent can reach onEvent.
        EventBus.getDefault().register(this);

        listBeans = new ArrayList<>();
        // The adapter keeps this same list instance, so later updates change listBeans in place
        // and then notify; assigning a new list would leave the adapter showing the old one.
        adapter = new CollectGoodsAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));    //设置布局管理器
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With total 25, totalPage is 3; once page 3 has loaded, a further load-more only
                // marks "no more data".
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Re-enables load-more after a previous refresh or load-more reached the end.
                refreshLayout.setNoMoreData(false);
            }
        });
        tvRemove.setOnClickListener(this);
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // state changes made by refresh() only mirror the items
                if (isSyncingCheckAll) {
                    return;
                }
                // A user tap on cbAll gives every item the same selection.
                for (int i = 0; i < listBeans.size(); i++) {
                    if (b) {
                        listBeans.get(i).isSelect = true;
                    } else {
                        listBeans.get(i).isSelect = false;
                    }

                }
                adapter.notifyDataSetChanged();

            }
        });

        adapter.setOnItemClickListener(new CollectGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).productId);
                // Item type "2" opens the detail with type "1", and type "3" opens it with type
                // "2"; any other type passes no "type". A null type would throw here.
                if (listBeans.get(position).type.equals("2")) {
                    bundle.putString("type", "1");
                } else if (listBeans.get(position).type.equals("3")) {
                    bundle.putString("type", "2");
                }
                ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
            }

            @Override
            public void OnCheckClick(int position) {
                // The selection is toggled first, so that refresh() judges the new state when it
                // updates cbAll.
                listBeans.get(position).isSelect = !listBeans.get(position).isSelect;
                adapter.notifyDataSetChanged();
                refresh();
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "myCollect");
        params.put("uid", userId);
        params.put("lon", lng);
        params.put("lat", lat);
        // The page number is sent as a string.
        params.put("page", page + "");
        params.put("type", "2");

        mOkHttpHelper.post(getContext(), Url.service, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the page++ from onLoadMore, so the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                // Both finish calls run, so whichever spinner started the request stops.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Rounds total/10 upward to get the page count: a total of 20 gives 2 pages, 21
                // gives 3, and 0 gives 0. A total that is not a number throws here.
                if (Integer.parseInt(resultBean.data.total) % 10 == 0) {
                    totalPage = Integer.parseInt(resultBean.data.total) / 10;
                } else {
                    totalPage = Integer.parseInt(resultBean.data.total) / 10 + 1;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list, while later pages are appended to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();

                }
                if (resultBean.data.data != null) {
                    listBeans.addAll(resultBean.data.data);
                }
                // The empty view shows only when no item remains after the merge.
                if (listBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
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

    private void removeCollection(List<String> ids) {
        // With nothing selected, only a toast appears and no request is sent.
        if (ListUtil.isEmpty(ids)) {
            ToastUtil.show("请选择要移出的店铺");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The ids are sent as one JSON array string, for example ["a","b"].
        params.put("ids", new Gson().toJson(ids));
        mOkHttpHelper.get(getContext(), Url.removeCollection, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("移出成功！");
                // Reloads from page 1, which drops the removed items and any selection that was
                // left.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void refresh() {
        // Starts true, so an empty list leaves cbAll checked.
        boolean isSelectAll = true;
        for (int i = 0; i < listBeans.size(); i++) {
            if (!listBeans.get(i).isSelect) {
                isSelectAll = false;
            }
        }
        // Raising the flag around setChecked stops the listener from writing the value back over
        // every item.
        isSyncingCheckAll = true;
        if (isSelectAll) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
        isSyncingCheckAll = false;
    }

    /**
     * Collects the collection record ids (id, not productId) of the selected items, in list order.
     */
    private List<String> getIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).isSelect) {
                ids.add(listBeans.get(i).id);
            }
        }
        return ids;
    }

    /**
     * MAIN delivery keeps the visibility changes on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DoCollectEvent doCollectEvent) {
        isEdit = doCollectEvent.isEdit();
        if (isEdit) {
            llEdit.setVisibility(View.VISIBLE);
        } else {

            llEdit.setVisibility(View.GONE);
        }
        // Leaving edit mode does not reset the isSelect flags.
        adapter.setEdit(isEdit);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRemove:
                // Only tvRemove is registered with this listener.
                removeCollection(getIds());

                break;
        }
    }
}
