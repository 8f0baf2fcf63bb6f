/*
 * Shows incoming friend requests in a pull-to-refresh list and lets the user open a requester's
 * home page or answer a request. initView wires the adapter and refresh listeners and then calls
 * autoRefresh, which runs onRefresh and so getList. getList reloads the shared listBeans, and the
 * page field decides whether a response replaces the list or is appended to it. Answering a
 * request through auditFriend triggers another autoRefresh, so the list is reloaded from the
 * server rather than edited in place. Every view callback first checks refreshLayout, because the
 * views may already be unbound when a response arrives.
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
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.UserHomeAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.user.adapter.NewFriendAdapter;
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
 * Fragment with a title bar whose view is built in onCreateView and released in onDestroyView.
 */
public class NewFriendsFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "新朋友";
    }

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
     * Created in initView around listBeans, so the adapter and the request callbacks share one
     * list object.
     */
    NewFriendAdapter adapter;

    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Must run after bind, since initView reads the bound views straight away.
        initView();
        return rootView;
    }

    private void initView() {
        tvNoData.setText("暂时没有新朋友请求");
        // The list must exist before the adapter is built, because the adapter is given this same
        // instance.
        listBeans = new ArrayList<>();
        adapter = new NewFriendAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging stops once page reaches totalPage, and the footer then shows no more data
                // instead of sending a request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                } else {
                    page++;
                }
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 makes onSuccess clear the old rows before adding the new
                // response.
                page = 1;
                getList();
                // Turns load-more back on after an earlier call set no more data.
                refreshLayout.setNoMoreData(false);
            }

        });
        adapter.setOnItemClickListener(new NewFriendAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The requester's userId is passed to UserHomeAct under the key "userId".
                bundle.putString("userId", listBeans.get(position).userId);
                ActivitySwitcher.start(mContext, UserHomeAct.class, bundle);
            }

            @Override
            public void OnJjClick(int position) {
                // Both answer buttons go through auditFriend and differ only in the optionType
                // they send: "2" here and "1" in OnTyClick.
                auditFriend(position, "2");
            }

            @Override
            public void OnTyClick(int position) {
                auditFriend(position, "1");
            }
        });
        recyclerView.setAdapter(adapter);
        // Starts the first load by running onRefresh, so the list is filled without a manual pull.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        mOkHttpHelper.get(mContext, Url.friendApplication, params, new BaseCallback<ResultDataListBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // ButterKnife's unbind sets the bound fields to null, so a response that arrives
                // after onDestroyView returns here instead of throwing.
                if (refreshLayout == null) {
                    return;
                }
                // Both spinners are stopped because getList serves both refresh and load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // On page 1 the old rows are dropped, and the adapter is told at once so it never
                // holds positions that no longer exist.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.data != null) {
                    listBeans.addAll(resultBean.data);
                }
                // The empty-state layout is shown only when the list is still empty after the new
                // data is added.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else llNoData.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });

    }

    private void auditFriend(int position, String state) {
        Map<String, String> params = new HashMap<>();
        // Sends the request record's own id, not the requester's userId.
        params.put("id", listBeans.get(position).id);
        params.put("optionType", state);
        mOkHttpHelper.get(mContext, Url.operatingFriend, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Reloads from page 1 so the answered request reflects the server's state.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Rows shared by the adapter, the click handlers and getList's callbacks.
     */
    private List<DataListBean> listBeans;
    private int page = 1;
    private int totalPage = 1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views, which is what the null checks in the callbacks depend on.
        unbinder.unbind();
    }
}
