/*
 * Shows a two-column grid of group-buy items for the user in userId, fetched page by page from
 * Url.getDashiMyPintuanPage. onCreateView binds the views and calls initView, which wires the
 * adapter, item clicks and the refresh listener, then starts a refresh. onRefresh and onLoadMore
 * set page and call getList. The getList callbacks update totalPage and listBeans, and stop the
 * refresh and load-more indicators. page, totalPage and listBeans are shared by all of these
 * callbacks.
 */
package com.elvora.car.ui.fragment.user;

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
import com.elvora.car.actlink.NaviRightListener;
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.bean.myBean.pintuanBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.order.OrderPtFra;
import com.elvora.car.ui.fragment.sjch.adapter.PdtgAdapter;
import com.elvora.car.ui.fragment.tg.tgxqFra;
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
 * 我的拼团商品(大师发起的拼团)
 */
public class UserPtspFra extends TitleFragment implements NaviRightListener {

    /**
     * Set by ButterKnife.bind in onCreateView through UserPtspFra_ViewBinding, and set back to
     * null when onDestroyView calls unbind.
     */
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    /**
     * Returned by ButterKnife.bind and kept so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    PdtgAdapter adapter;
    /**
     * Items shown in the grid. It is handed to the adapter once, then cleared or appended to in
     * place by getList, which notifies the adapter afterwards.
     */
    private List<pintuanBean> listBeans = new ArrayList<>();
    /**
     * One-based number of the page last requested; getList sends it as pageNo.
     */
    private int page = 1;
    /**
     * Page count from the last successful response. Because it starts at 1, load-more is refused
     * until a response reports more pages.
     */
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        return "拼团商品";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        adapter = new PdtgAdapter(getContext(), listBeans);
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PdtgAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id) {
                // Opens tgxqFra with the clicked item's id passed as "dashiPintuanId".
                Bundle bundle = new Bundle();
                bundle.putString("dashiPintuanId", id);
                ActivitySwitcher.startFragment(act, tgxqFra.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with totalPage 3, load-more requests pages 2 and then 3. The next
                // attempt finds 3 >= 3, marks no more data and sends no request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page is reset before the request so that onSuccess sees page 1 and replaces the
                // old items instead of appending to them.
                page = 1;
                getList();
                // Re-enables load-more, which an earlier load-more may have switched off when it
                // reached the last page.
                refreshLayout.setNoMoreData(false);
            }
        });
        // autoRefresh triggers onRefresh, which makes the first request for page 1.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // pageNo is sent as a string.
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.getDashiMyPintuanPage, params, new BaseCallback<ResultBean1<pintuanBean>>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment made by onLoadMore so that the next attempt asks for the
                // same page. For example, a failed request for page 3 leaves page at 2. Page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
                // The bound views are null once onDestroyView has run unbind, so a reply that
                // arrives after the view is gone stops here.
                if (refreshLayout == null) {
                    return;
                }
                // Both finish calls are made because the same callback serves refresh and
                // load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean1<pintuanBean> resultBean) {
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // If the response has no total, totalPage keeps its previous value. Otherwise the
                // string is parsed as an int.
                if (resultBean.getTotalPage() != null) {
                    totalPage = Integer.parseInt(resultBean.getTotalPage());
                }
                // A page-1 result comes from a refresh, so it replaces the list rather than
                // extending it.
                if (page == 1) {
                    listBeans.clear();
                }
                if (resultBean.getDataList() != null) {
                    listBeans.addAll(resultBean.getDataList());
                }
                adapter.notifyDataSetChanged();
                // The no-data view appears only when the whole list is empty, not when a later
                // page returns no items.
                llNoData.setVisibility(listBeans.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback as in onFailure: a failed load-more returns page to the last page
                // that loaded.
                if (page > 1) {
                    page--;
                }
                if (refreshLayout == null) {
                    return;
                }
                // The indicators are stopped even on error, so the list does not stay stuck in a
                // loading state.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public int rightText() {
        // String resource for the right-hand action of NaviRightListener, whose click is handled
        // in onRightClicked.
        return R.string.pintuan_sold;
    }

    @Override
    public void onRightClicked(View v) {
        Bundle bundle = new Bundle();
        // Opens OrderPtFra with the int 1 under "type" in its arguments.
        bundle.putInt("type", 1);
        ActivitySwitcher.startFragment(act, OrderPtFra.class, bundle);
    }

    @Override
    public void onDestroyView() {
        // unbind nulls the bound fields, which the refreshLayout null checks in the getList
        // callbacks depend on.
        super.onDestroyView();
        unbinder.unbind();
    }
}
