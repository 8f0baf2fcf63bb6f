/*
 * Shows a two-column grid of goods matching a keyword within one store, fetched page by page from
 * the store search endpoint. initView reads the keyword and store id from the arguments, connects
 * pull-to-refresh and load-more to getList, and starts an automatic refresh. getList sends the
 * current page and applies the reply: page 1 replaces the list, later pages append, and a failed
 * load-more steps page back so the next attempt asks for it again. A SearchEvent delivered on the
 * main thread swaps the keyword and triggers the same refresh. The fragment registers with
 * EventBus in initView and unregisters in onDestroy.
 */
package com.elvora.car.ui.fragment.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.SearchEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
import com.elvora.car.ui.fragment.goods.adapter.HomeGoodsAdapter;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 门店商品搜索结果列表
 */
public class ShopGoodsSearchResultFra extends CachableFrg {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;

    HomeGoodsAdapter adapter;
    private List<DataListBean> listBeans;
    /**
     * page is 1-based and holds the page last requested; totalPage starts at 1, so load-more stops
     * until a reply computes the real count.
     */
    private int page = 1;
    private int totalPage = 1;

    private String keyWord;
    private String storeId;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so SearchEvent stops reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().register(this);
        keyWord = getArguments().getString("keyWord");
        storeId = getArguments().getString("storeId");
        listBeans = new ArrayList<>();

        adapter = new HomeGoodsAdapter(getContext(), listBeans);

        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        recyclerView.setLayoutManager(layoutManager);

        //SmartRefershLayout分页加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the last known page is loaded, the footer switches to its no-more-data
                // state and no request is sent.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so onSuccess clears the old results, and no-more-data
                // is reset so load-more works again afterwards.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        adapter.setOnItemClickListener(new HomeGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The detail page receives the item's productId rather than its id, along with its
                // type.
                bundle.putString("id",listBeans.get(position).productId);
                bundle.putString("type",listBeans.get(position).type);
                ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class,bundle);
            }
        });

        recyclerView.setAdapter(adapter);
        // autoRefresh runs onRefresh, which makes the first request.
        refreshLayout.autoRefresh();

    }

    /** 搜索类型：1商品 2服务 */
    protected String searchType(){
        // The value is sent as the type parameter, and a subclass may override it to search
        // another type.
        return "1";
    }

    private void getList(){
        Map<String, String> params = new HashMap<>();
        params.put("type",searchType());
        params.put("page",page+"");
        params.put("storeId",storeId+"");
        params.put("search",keyWord);
        mOkHttpHelper.get(getContext(), Url.searchPsForStore, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed load-more rolls page back so the same page is requested next time; page
                // never drops below 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (!StringUtil.isEmpty(resultBean.getTotalPage())) {
                    // totalPage is the ceiling of total over 10: a total of 30 gives 3, and a
                    // total of 25 gives 2 plus 1 for the remainder, so 3.
                    if ((Integer.parseInt(resultBean.data.total) % 10) == 0) {
                        totalPage = Integer.parseInt(resultBean.data.total) / 10;
                    } else {
                        totalPage = Integer.parseInt(resultBean.data.total) / 10 + 1;
                    }

                }

                // Both finish calls are made because this one callback serves both refresh and
                // load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 means a refresh, so previous results are dropped before the new batch is
                // added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (resultBean.data.data!=null){
                    listBeans.addAll(resultBean.data.data);
                }
                // The empty view depends on the whole accumulated list, so a later page that
                // returns no items keeps the grid visible.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback as onFailure, for an error reply.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent event) {
        // The new keyword is picked up by onRefresh, which restarts at page 1 and replaces the old
        // results.
        keyWord = event.keyWords;
        refreshLayout.autoRefresh();

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
