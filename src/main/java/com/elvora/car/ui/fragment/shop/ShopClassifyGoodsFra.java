/*
 * Shows one shop category's goods in a vertical list, loaded by posting the "getGoodsListByCate1"
 * command with the category id and the current user id. initView reads the id and name arguments,
 * sets the title, wires the adapter and the refresh listener, and then starts an automatic refresh
 * whose onRefresh calls getList. A successful response replaces the contents of listBeans, the
 * list the adapter also renders, and switches between the list and the empty-state view. Tapping a
 * row opens the goods detail screen with that row's id.
 */
package com.elvora.car.ui.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
import com.elvora.car.ui.fragment.shop.adapter.ShopClassifyGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 店的分类商品列表
 */
public class ShopClassifyGoodsFra extends TitleFragment {
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    ShopClassifyGoodsAdapter adapter;
    /**
     * The adapter is given this same list instance, so it must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    List<DataListBean> listBeans;
    private String id;
    private String name;

    @Override
    public String getTitleName() {
        // The title text is set later in initView from the "name" argument, so an empty name is
        // returned here.
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // Views must be bound before initView runs, because initView uses every bound view.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The arguments must carry "id" and "name"; if no arguments were set, getArguments returns
        // null and this line throws.
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        act.titleTv.setText(name);

        listBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShopClassifyGoodsAdapter(getContext(), listBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShopClassifyGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes listBeans, the list the adapter draws, so it matches the
                // tapped row.
                bundle.putString("id",listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(),GoodDetailFra.class,bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getList();
            }
        });
        // Load-more is switched off, so the empty onLoadMore is never reached and each refresh
        // fetches the whole category in one request.
        refreshLayout.setEnableLoadMore(false);
        // autoRefresh triggers onRefresh, which makes the first request without a pull gesture.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getGoodsListByCate1");
        params.put("id", id);
        params.put("uid", userId);
        mOkHttpHelper.post(getContext(), Url.service, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both indicators are finished on failure, so neither spinner stays running.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishRefresh();
                // Clearing first makes each refresh replace the rows rather than append them; a
                // null dataList leaves the list empty.
                listBeans.clear();
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // With zero items, for example when dataList is null, the no-data block is shown
                // and the list is hidden; with one or more items it is the reverse.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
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
