/*
 * Lists entries fetched from the Url.faq endpoint in a pull-to-refresh list and opens a tapped
 * entry's url in WebFra. initView wires the adapter to the shared listBeans list, registers the
 * refresh listener and starts a refresh at once. Each refresh calls getList, whose callback
 * replaces the list contents and switches between the list and the no-data panel. Load-more is
 * turned off, so only refresh reaches the server.
 */
package com.elvora.car.ui.fragment.system;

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
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.ui.fragment.system.adapter.UrlListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UrlListFra extends TitleFragment {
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
    /**
     * This is the same list instance the adapter was built with. It is cleared and refilled in
     * place and never replaced, so notifyDataSetChanged sees the new rows.
     */
    List<DataListBean> listBeans;
    UrlListAdapter adapter;

    @Override
    public String getTitleName() {
        return "新手指南";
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
        listBeans = new ArrayList<>();
        adapter = new UrlListAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Posts with an empty parameter map, so the server response alone decides the
                // rows.
                getList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        recyclerView.setAdapter(adapter);
        // autoRefresh triggers onRefresh, so the first fetch starts without any user action.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(false);

        adapter.setOnItemClickListener(new UrlListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes listBeans directly, which lines up with the adapter's rows
                // because both share this list.
                bundle.putString("url", listBeans.get(position).url);
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
            }
        });
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.faq, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // On failure or error only the refresh and load-more indicators are stopped, and
                // the rows from the previous load stay on screen.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean data) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Clearing before adding means a null dataList leaves the list empty rather than
                // showing stale rows.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                if (data.dataList != null) {
                    listBeans.addAll(data.dataList);
                }
                adapter.notifyDataSetChanged();
                // A response with a null or empty dataList leaves size 0, so llNoData is shown and
                // the RecyclerView is hidden. A response with three entries shows the list
                // instead.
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
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }


}
