/*
 * Shows a paged two-column grid of goods for one top-level category, whose id arrives in the
 * fragment arguments under "id". initView wires pull-to-refresh and load-more to the shared `page`
 * counter, then calls getList. getList posts the user id, category id, page size 100 and page
 * number. On success it replaces the list for page 1 or appends otherwise, updates totalPage and
 * toggles an empty-state view. Failures undo the load-more increment so the next attempt retries
 * the same page, and tapping a cell opens the detail screen with that item's id.
 */
package com.elvora.car.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvora.car.R;
import com.elvora.car.adapter.GoodsHomeAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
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

public class HomeClassifyGoodsFra extends CachableFrg {

    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;


    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    List<DataListBean> listBeans;
    GoodsHomeAdapter adapter;
    /**
     * Category id from the arguments, sent to the server as "oneId".
     */
    private String id;


    /**
     * One-based page being requested; raised before a load-more request and lowered back if that
     * request fails.
     */
    private int page = 1;
    /**
     * Last page reported by the server; starting at 1 means load-more does nothing until a
     * response says there are more.
     */
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // Callers must start this fragment with a Bundle; without one getArguments() returns null
        // and this line throws.
        id = getArguments().getString("id");
        listBeans = new ArrayList<>();
        adapter = new GoodsHomeAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        //加载更多、下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with totalPage 3, load-more fetches pages 2 and 3, then 3 >= 3
                // marks no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1 so onSuccess clears the list before adding, and re-enable
                // load-more that an earlier end-of-data may have disabled.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        getList();
        adapter.setOnItemClickListener(new GoodsHomeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes listBeans directly, the same list the adapter displays.
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
            }
        });
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("oneId", id);
        // Page size is fixed at 100 and, like the page number, sent as a string.
        params.put("pageSize", "100");
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.getGoodsPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undo the load-more increment, e.g. page 3 fails, so page drops back to 2 and the
                // next load-more asks for 3 again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                // Stop both spinners, since either gesture may have started this request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An empty totalPage keeps the previous value; non-numeric text would make
                // parseInt throw.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the contents while later pages append.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // The empty state depends on the whole merged list, so an empty later page keeps
                // the existing rows visible.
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
                // Error responses roll back the page and stop the spinners the same way as
                // transport failures.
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
