/*
 * Shows records fetched from Url.selectMeAppointment in a pull-to-refresh RecyclerView, with an
 * empty-state view when there are none. onCreateView inflates the layout and binds it; initView
 * then wires the refresh listener, the adapter and the row click, and starts a refresh. Each
 * refresh or load-more calls getList, whose callback fills the shared listBeans and swaps between
 * the list and the empty view. page is shared between the listener and the callback: page 1
 * replaces the list, while higher pages append to it. Tapping a row opens YuYueShopFra with that
 * row's type, orderId and orderNum.
 */
package com.elvora.car.ui.fragment.user;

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
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.order.YuYueShopFra;
import com.elvora.car.ui.fragment.user.adapter.YuYueAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UserYuYueFra extends TitleFragment {
    Unbinder unbinder;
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


    YuYueAdapter adapter;
    /**
     * The same list object is handed to the adapter, so the callback must change it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    List<DataListBean> listBeans;

    @Override
    public String getTitleName() {
        return "我的预约";
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is the inherited field. Binding must come before initView, because initView
        // uses the bound views and they are null until bind runs.
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Current page: onRefresh resets it to 1 and onLoadMore raises it. totalPage is the bound that
     * onLoadMore compares it against.
     */
    private int page = 1;
    private int totalPage = 1;

    private void initView() {
        listBeans = new ArrayList<>();
        adapter = new YuYueAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, page 2 with totalPage 3 moves to page 3 and fetches. Page 1 with
                // totalPage 1 only shows no-more-data and makes no request.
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
                getList();
                // Re-arms load-more after an earlier no-more-data state, so that paging works
                // again after a pull-down.
                refreshLayout.setNoMoreData(false);
            }
        });
        adapter.setOnItemClickListener(new YuYueAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes listBeans directly, which matches the adapter's rows because
                // both share the same list.
                bundle.putString("type", listBeans.get(position).type);
                bundle.putString("orderId", listBeans.get(position).orderId);
                bundle.putString("orderNum", listBeans.get(position).orderNum);
                ActivitySwitcher.startFragment(act, YuYueShopFra.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        // autoRefresh fires onRefresh, so the first load takes the same page = 1 path as a manual
        // pull.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        mOkHttpHelper.get(getContext(), Url.selectMeAppointment, params, new BaseCallback<ResultDataListBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Stops both indicators, since either a refresh or a load-more may have started
                // this request; the list is left as it was.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list instead of adding to it. For example, with 5 rows
                // shown, a refresh returning 3 leaves 3 rows, not 8.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.data != null)
                    listBeans.addAll(resultBean.data);
                // Checked after the append, so the empty view shows only when the whole list is
                // empty, not just the latest page.
                if (listBeans.size() == 0){
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Tells the adapter about the rows just added.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Error responses are handled like failures: the indicators stop and the current
                // rows stay.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, such as when returning from
        // YuYueShopFra. On the first start this follows the autoRefresh already called in
        // initView.
        refreshLayout.autoRefresh();
    }
}
