/*
 * Shows a pageable list in a RecyclerView, with pull-to-refresh and load-more provided by
 * SmartRefreshLayout. The layout comes from rootLayout, and initView wires the adapter over
 * listBeans. Both gestures adjust the page counter and then call getList.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.user.adapter.CgxBxgxAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CgxBxgxFra extends CachableFrg{

    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * page is the current page and totalPage the last one; load-more compares them before
     * advancing.
     */
    private int page = 1;
    private int totalPage = 1;

    List<DataListBean> listBeans;  //存放数据
    CgxBxgxAdapter adapter;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        listBeans = new ArrayList<>();
        adapter = new CgxBxgxAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With both counters at their starting value of 1, a load-more gesture takes this
                // branch and marks the list finished instead of asking for page 2. The page
                // advances only when totalPage exceeds page; for example, page 1 of 3 becomes 2.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                getList();
                // Refreshing restarts at page 1 and re-enables load-more, undoing an earlier
                // setNoMoreData(true).
                refreshLayout.setNoMoreData(false);
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CgxBxgxAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int i) {
                Bundle bundle = new Bundle();
            }
        });

    }
    private void getList(){
    }
}
