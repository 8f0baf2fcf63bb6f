/*
 * Lists the current user's server-side messages with pull-to-refresh and paged load-more. Paging
 * runs on nowPage and totalPage. A refresh resets nowPage to 1, and getMessageList posts the uid,
 * command and page. On success the page replaces the list (page 1) or is appended, totalPage is
 * recorded and nowPage advances. Showing the fragment calls autoRefresh, which takes the refresh
 * path. Tapping an item's content opens MessageDetailActivity with that message, and tapping
 * delete posts a deleteMessage command and reloads from page 1.
 */
package com.elvora.car.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.LazyFragment;
import com.elvora.car.R;
import com.elvora.car.activity.MessageDetailActivity;
import com.elvora.car.adapter.getMessageListLeftAdapter;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.membercenter.model.GetMessageListModel;
import com.elvora.car.model.BaseModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NotificationSystemFragment extends LazyFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    private getMessageListLeftAdapter mAdapter;
    private SPUserUtils config;

    @Override
    protected void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mMRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list, so later setNewData and addData calls always have
        // a list to replace or extend.
        mAdapter = new getMessageListLeftAdapter(new ArrayList<>());
        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);
        smartLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                nowPage = 1;
                getMessageList();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // nowPage already points at the next page to fetch. For example, with totalPage 3
                // and page 3 loaded, nowPage is 4, so load-more only closes the footer.
                if (nowPage <= totalPage) {
                    getMessageList();
                } else {
                    smartLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void onUserVisible() {
        // config must be set before autoRefresh, because the refresh path calls getMessageList,
        // which reads config.getUid().
        config = SPUserUtils.sharedInstance();
        smartLayout.autoRefresh();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_system_notification;
    }

    /**
     * The map is serialized by Gson into one JSON string and sent as the single "json" form
     * parameter, with nowPage sent as a string.
     */
    private void getMessageList() {
        Map<String, String> m = new HashMap<>();
        m.put("uid", config.getUid());
        m.put("cmd", "getMessageList");
        m.put("nowPage", String.valueOf(nowPage));
        Gson gson = new Gson();
        String json = gson.toJson(m);
        OkGo.<GetMessageListModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetMessageListModel>(getActivity()) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after the request ends. Checking whether the layout is
                        // still Refreshing decides whether the header or the footer indicator gets
                        // closed.
                        if (smartLayout.getState() == RefreshState.Refreshing) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(Response<GetMessageListModel> response) {
                        // A null data list clears the screen only on page 1. The early return also
                        // skips updating totalPage and nowPage, so the same page is requested
                        // again on the next load-more.
                        if (response.body().getDataList() == null) {
                            if (nowPage == 1)
                                mAdapter.setNewData(new ArrayList<>());
                            return;
                        }
                        if (nowPage == 1) {
                            if (response.body().getDataList() == null) return;
                            mAdapter.setNewData(response.body().getDataList());
                        } else {
                            mAdapter.addData(response.body().getDataList());
                        }

                        // The listener is set again on every successful page. Positions index into
                        // the adapter's current data, which holds all pages loaded so far.
                        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                switch (view.getId()) {
                                    case R.id.content: {
                                        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The detail screen receives both the whole serialized
                                        // item under "data" and its id separately under "id".
                                        bundle.putSerializable("data", mAdapter.getData().get(position));
                                        bundle.putString("id", mAdapter.getData().get(position).getId());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                    break;

                                    case R.id.tv_del:
                                        deleteMessage(position);
                                        break;
                                }
                            }
                        });
                        // For example, with totalPage 3 and nowPage 3, the footer switches to
                        // no-more-data and nowPage becomes 4, so a later load-more sends no
                        // request.
                        totalPage = response.body().getTotalPage();
                        if (totalPage <= nowPage) {
                            smartLayout.finishLoadMoreWithNoMoreData();
                        }
                        nowPage++;
                    }
                });
    }

    /**
     * A click on the RecyclerView itself only installs an item click listener. That listener opens
     * MessageDetailActivity without the extras the content click passes.
     */
    @OnClick(R.id.mRecyclerView)
    public void onViewClicked() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startBaseActivity(MessageDetailActivity.class);
            }
        });
    }

    /**
     * The id is read from the adapter at the clicked position before the request is sent. On
     * success the server's result note is shown, and the list reloads from page 1 so that paging
     * restarts without the deleted item.
     */
    private void deleteMessage(int position) {
        Map<String, String> m = new HashMap<>();
        m.put("id", mAdapter.getData().get(position).getId());
        m.put("uid", config.getUid());
        m.put("cmd", "deleteMessage");
        Gson gson = new Gson();
        String json = gson.toJson(m);
        OkGo.<BaseModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<BaseModel>() {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        toast(response.body().getResultNote());
                        nowPage = 1;
                        getMessageList();
                    }
                });
    }


}
