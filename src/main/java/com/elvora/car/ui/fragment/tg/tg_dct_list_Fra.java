/*
 * Shows a paged, pull-to-refresh list of ptctBean rows belonging to one pintuanBean passed in the
 * arguments under "item", requesting ten per page from Url1.dashizp_ptctlb with that item's id.
 * onCreateView inflates the layout, binds the views and runs initView. initView closes the screen
 * when no item is given. Otherwise it wires the adapter and refresh listener, then calls
 * autoRefresh to load page 1. The listener moves page before each request, failures move it back,
 * and success stores totalPage. Choosing a row opens xiadanFra with both the parent item and that
 * row's id.
 */
package com.elvora.car.ui.fragment.tg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.bean.myBean.pintuanBean;
import com.elvora.car.bean.myBean.ptctBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.tg.adapter.ptctAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe: 拼团列表
 */
public class tg_dct_list_Fra extends TitleFragment  {

    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    /**
     * Handle returned by ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;
    /**
     * One-based page last requested; raised by onLoadMore before getList and lowered again when
     * the request fails.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; its starting value of 1 blocks load-more until
     * page 1 has loaded.
     */
    private int totalPage = 1;
    ptctAdapter adapter;
    /**
     * Parent pintuanBean read from the arguments; its id scopes every request and it is forwarded
     * unchanged to xiadanFra.
     */
    pintuanBean item;
    /**
     * Rows shown by the adapter, owned here and changed in place, so each change needs a notify
     * call.
     */
    List<ptctBean> listBeans;

    @Override
    public String getTitleName() {
        return "拼团列表";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView and act are not declared here; binding has to happen before initView because
        // initView uses the bound views.
        rootView = inflater.inflate(R.layout.layout_tg_dct_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        if (getArguments()!=null){
            item = (pintuanBean) getArguments().getSerializable("item");
        }
        // Without an item there is no id to query, so the host is closed before any listener or
        // autoRefresh is set up, and getList, which reads item, is never reached.
        if(item == null){
            act.finishSelf();
            return;
        }
        listBeans = new ArrayList<>();

        adapter = new ptctAdapter(listBeans, new ptctAdapter.OnItemClickListener() {
            @Override
            public void qutuangou(ptctBean items) {
                Bundle bundle1 = new Bundle();
                // Both the parent item and the chosen row's id under tuanId are passed on to
                // xiadanFra.
                bundle1.putSerializable("item",item);
                bundle1.putString("tuanId",items.getId());
                ActivitySwitcher.startFragment(act, xiadanFra.class, bundle1);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // At page 3 of totalPage 3 nothing remains, so the footer shows no-more-data
                // instead of issuing a request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess clear the old rows, so a refresh replaces the list rather
                // than appending to it.
                page = 1;
                getList();
                // Re-enables load-more after an earlier end of data switched it off.
                refreshLayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(adapter );//设置适配器
        refreshLayout.autoRefresh();


    }
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // The list is limited to the parent entry through its id, sent as dashiPintuanId.
        params.put("dashiPintuanId", item.getId());
        params.put("pageNo", ""+page);
        params.put("pageSize", "10");
        OkHttpHelper.getInstance().post_json(getContext(), Url1.dashizp_ptctlb, params, new BaseCallback<ResultBean1<ptctBean>>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the onLoadMore increment, so after a failure at page 3 the next
                // load-more asks for page 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean1<ptctBean> resultBean) {
                // Parsed from the string field; this value is what the next onLoadMore compares
                // page against.
                totalPage = Integer.parseInt(resultBean.getTotalPage());
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A first-page answer replaces the contents, so the old rows are cleared before
                // adding.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.getDataList().size() > 0) {
                    listBeans.addAll(resultBean.getDataList());
                }
                adapter.notifyDataSetChanged();
                // If no rows remain after the merge, the llNoData placeholder replaces the list;
                // any rows show the list again.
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
                // Same rollback as on failure, so an error answer for page 2 leaves page at 1 and
                // the next load-more retries page 2.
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
