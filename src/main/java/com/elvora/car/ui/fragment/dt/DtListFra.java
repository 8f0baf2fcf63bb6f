/*
 * Shows one paged feed of posts, ordered by the selectType argument, in a pull-to-refresh list
 * with comment, profile, like and share actions on each row. Each resume starts an automatic
 * refresh, which resets to page 1 and fetches. Loading more advances the page until it reaches
 * totalPage, which each successful response recomputes from the total count. The adapter, the
 * network callbacks and the EventBus handler all share the one listBeans list.
 */
package com.elvora.car.ui.fragment.dt;

import android.os.Bundle;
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
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.DoDtEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.UserHomeAct;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.dialog.CommentDialogFra;
import com.elvora.car.ui.fragment.dt.adapter.DtAdapter;
import com.elvora.car.view.ShareFra;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态列表Fragment（按selectType区分最新、最热）
 */
public class DtListFra extends CachableFrg {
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
    private String selectType;
    /**
     * page is the last page requested, counting from 1; totalPage limits loading more and stays 1
     * until the first response arrives.
     */
    private int page = 1, totalPage = 1;
    List<DataListBean> listBeans;
    DtAdapter adapter;
    CommentDialogFra commentDialogFra;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // Registers so that onEvent receives DoDtEvent posts.
        EventBus.getDefault().register(this);
        // Needs an arguments bundle from whoever creates this fragment, as DtFra provides with
        // selectType 1 or 2.
        selectType = getArguments().getString("selectType");
        listBeans = new ArrayList<>();
        adapter = new DtAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // At the last page no request is made; the footer just switches to its
                // no-more-data state.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                } else {
                    // page is advanced before the request, and both failure callbacks step it back
                    // so the same page is asked for again next time.
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1 and turns load-more back on after an earlier
                // scroll reached the end.
                page = 1;
                getList();
                refreshlayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DtAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Each tap builds a new comment dialog for the tapped post's id.
                commentDialogFra = new CommentDialogFra();
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).id);
                commentDialogFra.setArguments(bundle);
                commentDialogFra.show(getFragmentManager(), "Menu");
            }

            @Override
            public void OnHeadClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", listBeans.get(position).userId);
                ActivitySwitcher.start(getActivity(), UserHomeAct.class, bundle);
            }

            @Override
            public void OnZanClick(int position) {
                give(position);
            }

            @Override
            public void OnShareClick(int position) {
                new ShareFra().setDtData(0,listBeans.get(position))
                        .show(getActivity().getSupportFragmentManager(), "Menu");
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so coming back to this screen reloads page 1 through
        // onRefresh.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("selectType", selectType);
        params.put("page", page + "");
        mOkHttpHelper.get(getContext(), Url.selectDynamic, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment made by onLoadMore; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {



            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.data != null) {
                    // Treats a page as 10 items, so totalPage is the ceiling of total / 10: a
                    // total of 25 gives 2 + 1 = 3, 30 gives 3 and 0 gives 0. A non-numeric total
                    // makes Integer.parseInt throw.
                    if (Integer.parseInt(resultBean.data.total) % 10 == 0) {
                        totalPage = Integer.parseInt(resultBean.data.total) / 10;
                    } else {
                        totalPage = Integer.parseInt(resultBean.data.total) / 10 + 1;
                    }
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();

                    // The first page replaces the list; later pages are appended.
                    if (page == 1) {
                        listBeans.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (resultBean.data.data != null) {
                        listBeans.addAll(resultBean.data.data);
                    }
                    adapter.notifyDataSetChanged();

                    // The empty view takes the list's place only when no posts are held after the
                    // merge.
                    if (listBeans.size() == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }


    private void give(final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", listBeans.get(position).id);
        // giveType 1 is sent on every tap, whether the post is being liked or unliked.
        params.put("giveType", "1");
        mOkHttpHelper.get(getContext(), Url.give, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Like state and count change locally only on success. With likes "5" and give
                // false, a tap sets give to true and likes to "6"; a second tap goes back to "5".
                int num = Integer.parseInt(listBeans.get(position).likes);
                listBeans.get(position).give = !listBeans.get(position).give;
                if (listBeans.get(position).give) {
                    num++;
                } else {
                    num--;
                }
                listBeans.get(position).likes = num + "";
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Runs on the main thread because it edits listBeans, which the adapter reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DoDtEvent doDtEvent) {
        // Every post whose id matches gets a count bumped: type 0 adds a comment and any other
        // type adds a share.
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).id.equals(doDtEvent.id)) {
                if (doDtEvent.type == 0) {
                    int num = Integer.parseInt(listBeans.get(i).comments);
                    listBeans.get(i).comments = ++num + "";
                } else {
                    int num = Integer.parseInt(listBeans.get(i).shareVolume);
                    listBeans.get(i).shareVolume = ++num + "";

                }
            }
        }

    }

}
