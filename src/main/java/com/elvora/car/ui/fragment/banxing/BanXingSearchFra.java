/*
 * Shows search results for the keyword typed into et_search, using the same page endpoint and
 * paging scheme as the category list. Tapping the search button with a non-empty keyword calls
 * autoRefresh, which fires onRefresh. onRefresh resets page to 1 and calls getList. Load-more
 * advances the page until totalPage is reached, and the callback replaces or appends rows in
 * listBeans, which the adapter shares. Within this class, requests start only from these refresh
 * and load-more listeners, so nothing loads before a search. Tapping a result opens
 * BanXingDetailFra with its id, and the back icon finishes the host activity.
 */
package com.elvora.car.ui.fragment.banxing;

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
import com.elvora.car.ui.fragment.banxing.adapter.BxAdapter;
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
public class BanXingSearchFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    BxAdapter adapter;
    /**
     * Holds the ButterKnife binding created in onCreateView for the annotated view fields.
     */
    Unbinder unbinder;

    List<DataListBean> listBeans;
    /**
     * One-based number of the page last requested; raised before a load-more and lowered again
     * when that request fails.
     */
    private int page = 1;
    /**
     * Page count last reported by the server; the initial 1 means load-more does nothing until a
     * response sets a larger value.
     */
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        return "搜索结果";
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_search_result, container, false);
        // Views must be bound before initView, because initView uses the bound fields right away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }
    private void initView() {
        tvNoData.setText("暂时没有数据~");

        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        act.hindNaviBar();

        listBeans = new ArrayList<>();
        adapter = new BxAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 2, a load-more while page is 2 only marks the end of the
                // list.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Re-enables load-more after an earlier search reached its last page.
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BxAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), BanXingDetailFra.class, bundle);
            }

            @Override
            public void OnZanClick(int position) {

            }
        });
    }

    /**
     * 请求列表
     */
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        // The keyword is read from the text field on every request, so later pages use whatever
        // text is in the box at that moment.
        params.put("keyword", etSearch.getText().toString());
        params.put("uid", userId);
        params.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.getBanxingPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the load-more increment and stops both spinners so the user can retry
                // the same page.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Empty counts keep the previous totalPage; a non-numeric value makes parseInt
                // throw.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A new search or a refresh starts at page 1, which clears the previous results
                // before the new rows are added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }


                adapter.notifyDataSetChanged();
                // An empty result shows the placeholder, with the text set in initView, in place
                // of the list.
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
                // Page 1 is never decremented, so the counter stays at 1 or above.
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


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                act.finishSelf();
                break;
            case R.id.tv_search:
                // With an empty keyword, a toast is shown and no request is sent.
                if (TextUtils.isEmpty(etSearch.getText())) {
                    ToastUtil.show("请输入关键字");
                } else {
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }


}
