/*
 * A paged list of the current user's layout templates whose source depends on the "state"
 * argument. That value is read once in initView and checked in getList on every request to pick
 * the endpoint. Loading follows the usual cycle: a refresh resets to page 1 and replaces the rows,
 * load-more appends pages up to the server's totalPage, and a failed request rolls the page back.
 * Tapping an item opens BanXingDetailFra for that template.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvora.car.R;
import com.elvora.car.bean.myBean.BanxingBean;
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.banxing.BanXingDetailFra;
import com.elvora.car.ui.fragment.user.adapter.UserBxAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UserBxListFra extends CachableFrg {


    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    UserBxAdapter adapter;
    private List<BanxingBean> listBeans;
    /**
     * Chooses the endpoint: 1 is Url1.banxing_wdfb, 2 is Url1.banxing_wdxz and 3 is
     * Url1.banxing_wdsc.
     */
    int state;
    /**
     * page is the 1-based page being requested, and totalPage is replaced by the server's
     * getTotalPage() on each success.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {

        // Without arguments, state keeps its default of 0, which matches none of the endpoint
        // cases.
        if (getArguments() != null) {
            state = getArguments().getInt("state");
        }

        listBeans = new ArrayList<>();
        adapter = new UserBxAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 刷新与加载更多监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last page is reached, the footer only shows no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);// 是否显示没有更多数据
                } else {
                    // Advances the page before the request; the failure callbacks step back.
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so onSuccess clears the old rows first.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);// 是否显示没有更多数据
            }
        });

        recyclerView.setAdapter(adapter);
        // Triggers onRefresh, which makes the first request for the chosen state.
        refreshLayout.autoRefresh();// 自动刷新

        adapter.setOnItemClickListener(new UserBxAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(BanxingBean item) {
                Bundle bundle = new Bundle();
                // Uses banxingId when it is present, otherwise the item's own id, as the "id" for
                // the detail screen.
                if(!TextUtils.isEmpty(item.getBanxingId())){
                    bundle.putString("id", item.getBanxingId());
                }else{
                    bundle.putString("id", item.getId());
                }
                ActivitySwitcher.startFragment(getActivity(), BanXingDetailFra.class, bundle);
            }
        });

    }

    private void getList() {

        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("pageNo", "" + page);
        // url stays "" for any state outside 1 to 3, and that value is passed on to post_json
        // unchanged.
        String url = "";
        switch (state) {
            case 1:
                url = Url1.banxing_wdfb;
                break;
            case 2:
                url = Url1.banxing_wdxz;
                break;
            case 3:
                url = Url1.banxing_wdsc;
                break;
        }

        mOkHttpHelper.post_json(getContext(), url, params, new BaseCallback<ResultBean1<BanxingBean>>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the load-more increment so the same page is requested again.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean1<BanxingBean> resultBean) {

                // Takes the page count from the server as is. For example, "1" makes the next
                // load-more show no more data straight away.
                totalPage = Integer.parseInt(resultBean.getTotalPage());

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A page-1 result replaces the earlier rows.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }


                // getDataList() is read without a null check, so every successful response is
                // expected to carry a list.
                if (resultBean.getDataList().size() > 0) {
                    listBeans.addAll(resultBean.getDataList());
                }

                // The empty view reflects all rows loaded so far.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Error responses roll back the page the same way as network failures.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
