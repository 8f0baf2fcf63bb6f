/*
 * Shows a two-column grid of goods, paged from a JSON endpoint chosen by the integer "type"
 * argument, and opens an item's detail screen on tap. initView builds the adapter over listBeans,
 * sets the tap handler and the refresh/load-more listener, then loads page 1; every load goes
 * through getList. getList sends uid, a page size of 10 and the page number, and asks listUrl
 * which endpoint to use. Its callback replaces or appends rows, records totalPage and swaps the
 * grid for the empty-state layout when nothing is left. Subclasses change the endpoint by
 * overriding listUrl, while paging and display stay here.
 */
package com.elvora.car.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.adapter.GoodsHomeAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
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

/**
 * 新品首发 (type 0, 最新商品) / 爆品 (type 1, 商品列表按销量)
 */
public class NewGoodsFra extends TitleFragment {

    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Shared with the adapter. Clicks index into it by position, so it must stay in step with what
     * the adapter shows.
     */
    List<DataListBean> listBeans;
    GoodsHomeAdapter adapter;
    /**
     * Read from the arguments in initView. A value of 1 selects the sales-sorted goods list; any
     * other value selects the newest-goods list.
     */
    private int type;

    private int page = 1;
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        // Reads the arguments directly instead of the type field, so the title does not depend on
        // initView having run.
        return getArguments().getInt("type") == 1 ? "爆品推荐" : "新品首发";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        type = getArguments().getInt("type");
        listBeans = new ArrayList<>();
        adapter = new GoodsHomeAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GoodsHomeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The tapped row's id is passed to GoodDetailFra in the bundle under "id".
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 2 and page 2, there is no request, only the no-more-data
                // flag; with page 1, page 2 is fetched.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // The no-more-data flag is cleared after the reload starts, so paging can resume
                // from page 1.
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // Page size and number are sent as strings. The server's totalPage reply, not this size,
        // decides when paging stops.
        params.put("pageSize", "10");
        params.put("pageNo", page + "");
        // listUrl(params) runs before the request is built and receives this same map, so an
        // override can add entries that travel with the request (type 1 adds sort).
        mOkHttpHelper.post_json(getContext(), listUrl(params), params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back onLoadMore's increment so the same page is retried next time. page 1
                // is never decremented.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // After onDestroyView the unbinder has set the bound views to null, so a late
                // response is ignored here.
                if (refreshLayout == null) {
                    return;
                }
                // Parsed before the list changes so the next onLoadMore compares against the
                // newest total. An empty value keeps the old total.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the rows; later pages append.
                if (page == 1) {
                    listBeans.clear();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // Both views are switched, so exactly one of the grid and the empty-state layout
                // is visible.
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
                // Same rollback as onFailure, for error responses.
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

    /** The list's request (VipClassifyFra asks another one). */
    protected String listUrl(Map<String, Object> params) {
        // Type 1 adds sort "1" to the request and uses Url.getGoodsPage. Any other type uses
        // Url.getZuixinGoodsPage and adds no entry.
        if (type == 1) {
            params.put("sort", "1");
            return Url.getGoodsPage;
        }
        return Url.getZuixinGoodsPage;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which is what the refreshLayout check in onSuccess detects.
        unbinder.unbind();
    }
}
