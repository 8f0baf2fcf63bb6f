/*
 * Shows search results for works matching a typed keyword, in a two-column paged grid with
 * pull-to-refresh and load-more. Nothing loads when the view is created. Tapping the search button
 * with a non-empty keyword starts a refresh, whose listener resets to page one and calls getList.
 * getList posts the keyword, user id and page number. Its callback either replaces the list (page
 * one) or appends to it, updates totalPage, and switches between the grid and the empty-state
 * view. A failed request rolls page back so the same page is asked for again.
 */
package com.elvora.car.ui.fragment.sjch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.bean.myBean.zuopinBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.sjch.adapter.ZlzpAdapter;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;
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
 * 搜索结果
 */
public class SjchSearchFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    List<zuopinBean> listBeans;
    ZlzpAdapter adapter;
    /**
     * Page of the most recent request, starting at 1. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Page count last reported by the server. It stays 1 until a response carries a non-empty
     * totalPage, so load-more is refused before the first successful load.
     */
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        return "搜索结果";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_search_result, container, false);
        // Binds the annotated view fields to rootView. initView uses those fields, so it has to
        // run after this call.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvNoData.setText("暂时没有数据~");
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this::onClick);
        act.hindNaviBar();
        listBeans = new ArrayList<>();
        adapter = new ZlzpAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3 and page 3, load-more marks the list as finished instead of
                // asking for page 4.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page one. Clearing the no-more-data flag lets load-more
                // work again after a list that had reached its end.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        // A tapped item opens ChDetailFra with the work's id under the key "zpid".
        adapter.setOnItemClickListener(new ZlzpAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String zpid) {
                Bundle bundle = new Bundle();
                bundle.putString("zpid", zpid);
                ActivitySwitcher.startFragment(getActivity(), ChDetailFra.class, bundle);
            }
        });
    }

    private void getList() {
        final Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // The keyword is read from the box at each request, so a load-more sends whatever text is
        // in the box at that moment, not necessarily the text of the last search.
        params.put("keyword", etSearch.getText().toString());
        params.put("pageNo", page + "");

        mOkHttpHelper.post_json(getContext(), Url1.getdashizuopin, params, new BaseCallback<ResultBean1<zuopinBean>>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the page++ from load-more so the next attempt asks for the same page.
                // With page 2 failing, page returns to 1. Page one is never lowered.
                if (page > 1) {
                    page--;
                }
                // Both indicators are finished because the callback does not know whether a
                // refresh or a load-more started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean1<zuopinBean> resultBean) {
                // A missing or empty totalPage leaves the previous value in place.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page one replaces the list, so a refresh does not keep earlier results in front
                // of the new ones.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (resultBean.getDataList().size() > 0) {
                    listBeans.addAll(resultBean.getDataList());
                }
                adapter.notifyDataSetChanged();
                // The empty-state view shows only when the whole list is empty, for example when a
                // keyword has no matches on page one.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }


            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Same rollback as onFailure, so a load-more that gets an error response retries
                // the same page next time.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                act.finishSelf();

                break;
            case R.id.tv_search:
                // An empty box only shows a toast and sends no request.
                if (TextUtils.isEmpty(etSearch.getText())) {
                    ToastUtil.show("请输入关键字");
                    return;
                }
                // Starts the refresh through the layout, so its onRefresh listener resets the page
                // and runs getList.
                refreshLayout.autoRefresh();
                break;
        }
    }

}
