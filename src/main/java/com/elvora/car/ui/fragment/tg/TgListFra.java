/*
 * Shows a paged, pull-to-refresh list of pintuanBean items filtered by dashiTypeId, fetched ten at
 * a time from Url1.getpintuan. initView wires the RecyclerView, adapter and SmartRefreshLayout,
 * then calls autoRefresh, which fires onRefresh and so the first getList call. The refresh
 * listener and the request callbacks share page and totalPage. The listener moves page before each
 * request, the failure callbacks move it back, and success stores the new totalPage. Tapping a row
 * opens tgxqFra with that row's id.
 */
package com.elvora.car.ui.fragment.tg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvora.car.R;
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.bean.myBean.pintuanBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.tg.adapter.TgAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class TgListFra extends CachableFrg {


    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page last requested; onLoadMore raises it before getList, and a failed request
     * lowers it again so the same page is asked for next time.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; starting at 1 means load-more stops at once
     * until the first answer arrives.
     */
    private int totalPage = 1;
    TgAdapter adapter;
    /**
     * Owned here and handed to the adapter, which shares this list, so every change must be
     * followed by a notify call.
     */
    List<pintuanBean> listBeans;
    /**
     * Type filter sent with every request; set by the one-argument constructor and read back from
     * saved state when the framework recreates the fragment through the no-argument constructor.
     */
    String dashiTypeId;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    public TgListFra() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the saved value only while the field is still null, so an id given through the
        // constructor is kept.
        if (savedInstanceState != null && dashiTypeId == null) {
            dashiTypeId = savedInstanceState.getString("dashiTypeId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dashiTypeId", dashiTypeId);
    }

    public TgListFra(String dashiTypeId){
        this.dashiTypeId=dashiTypeId;
    }
    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }
    @Override
    protected void initView() {

        listBeans = new ArrayList<>();
        adapter = new TgAdapter(getContext(),listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With page 3 of totalPage 3 nothing is left to fetch, so the footer switches to
                // its no-more-data state and no request is made.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onSuccess clear the list first, so refreshed rows
                // replace the old ones instead of being appended.
                page = 1;
                getList();
                // Re-enables load-more after an earlier end of data switched it off.
                refreshLayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(adapter );//设置适配器
        refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new TgAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String tgid) {
                // The tapped row's id reaches tgxqFra under the key dashiPintuanId.
                Bundle bundle1 = new Bundle();
                bundle1.putString("dashiPintuanId",tgid);
                ActivitySwitcher.startFragment(getContext(), tgxqFra.class, bundle1);
            }
        });

    }
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("dashiTypeId", dashiTypeId);
        // pageNo and pageSize travel as strings; each request asks for ten rows of the current
        // page.
        params.put("pageNo", ""+page);
        params.put("pageSize", "10");
        OkHttpHelper.getInstance().post_json(getContext(), Url1.getpintuan, params, new BaseCallback<ResultBean1<pintuanBean>>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean1<pintuanBean> resultBean) {
                // totalPage arrives as a string; the parsed value drives the next onLoadMore
                // check.
                totalPage = Integer.parseInt(resultBean.getTotalPage());
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A first-page answer replaces the contents, so old rows are dropped before the
                // new ones are added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.getDataList().size() > 0) {
                    listBeans.addAll(resultBean.getDataList());
                }
                adapter.notifyDataSetChanged();
                // An empty list after the merge swaps the RecyclerView for the llNoData
                // placeholder; any rows at all bring the list back.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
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

}
