/*
 * Shows a paged list of wallet detail entries filtered by the tradType argument, loaded with a GET
 * request to Url.findCommissonDetail, with pull-to-refresh and load-more. initView sets up the
 * adapter over listBeans and the refresh listener, then autoRefresh triggers the load of page 1.
 * The listener advances or resets page. The getList callbacks derive totalPage from the returned
 * total, replace or append rows, and roll page back on failure.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.user.adapter.WalletMxAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UserWalletMxListFra extends CachableFrg {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    private int page = 1;
    private int totalPage = 1;

    private List<DataListBean> listBeans;
    /**
     * Read from the arguments without a null check and sent with every request.
     */
    private String tradType;
    WalletMxAdapter adapter;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        tradType = getArguments().getString("tradType");
        listBeans = new ArrayList<>();
        adapter = new WalletMxAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last computed page is already loaded, the footer is flagged instead of
                // another request being sent.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onSuccess replace the rows, and clearing the flag
                // lets load-more work again.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();
    }

    private void getList() {
        // Uses a String map and the get helper, and sends the page number under "page" rather than
        // "pageNo".
        Map<String, String> params = new HashMap<>();
        params.put("tradType",tradType);
        params.put("page", "" + page);
        mOkHttpHelper.get(getContext(), Url.findCommissonDetail, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the load-more increment so the failed page is asked for again next time;
                // page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                // Both indicators are finished because the request may have started from either
                // gesture.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage is derived from the record count at 10 rows per page, rounding up. A
                // total of 25 gives 25/10+1 = 3 pages, 20 gives exactly 2, and 0 gives 0, so
                // load-more stops at once.
                if (Integer.parseInt(resultBean.data.total)%10 == 0){
                    totalPage = Integer.parseInt(resultBean.data.total) / 10;
                }else {
                    totalPage = Integer.parseInt(resultBean.data.total) / 10+1;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                // resultBean.data is already dereferenced unguarded above, so only the inner row
                // list is null-checked.
                if (resultBean.data.data != null) {
                    listBeans.addAll(resultBean.data.data);
                }
                // Shows the empty-state view only when no rows have been loaded across all pages.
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

            @Override
            public void onResponse(Response response) {

            }
        });
    }

}
