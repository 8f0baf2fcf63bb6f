/*
 * Shows the friends in one group and lets the user add more. The group id and name come from the
 * fragment arguments. The list is fetched page by page from Url.groupListFriends through
 * pull-to-refresh and load-more, and tapping a row opens a Rong conversation with that friend. The
 * right navigation button opens SelectFriendFra with the same id. The chosen friends come back as
 * a SelectFriendEvent on the main thread, are posted to Url.saveFriendTag, and a successful save
 * triggers a refresh that reloads from page 1. The refresh listener and the request callbacks all
 * read and update page and totalPage.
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
import com.elvora.car.actlink.NaviRightListener;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.SelectFriendEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.rong.RongUtil;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.dt.SelectFriendFra;
import com.elvora.car.ui.fragment.user.adapter.FriendAdapter;
import com.elvora.car.utils.ListUtil;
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

public class UserBqFriendFra extends TitleFragment implements NaviRightListener {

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
    Unbinder unbinder;

    FriendAdapter adapter;
    /**
     * The adapter is built on this same list instance, so it is changed in place and then the
     * adapter is notified; replacing the reference would detach it from the adapter.
     */
    private List<DataListBean> listBeans;
    /**
     * Holds the 1-based page of the request in flight or last loaded. Load-more increments it
     * before the request, and the failure callbacks undo that increment.
     */
    private int page = 1;
    /**
     * Starts at 1 so a load-more before any response stops at once; onSuccess recomputes it from
     * the server total.
     */
    private int totalPage = 1;

    /**
     * Group id taken from the "id" argument. It is sent as "id" when listing, as "groupId" when
     * saving, and is passed on to SelectFriendFra.
     */
    private String id;
    private String groupName;

    @Override
    public String getTitleName() {
        // initView later sets act.titleTv to the group name from the arguments.
        return "新朋友";
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registration here pairs with the unregister in onDestroyView, so each created view
        // subscribes exactly once to SelectFriendEvent.
        EventBus.getDefault().register(this);

        // getArguments() is used without a null check, so the arguments must carry "id" and
        // "groupName" before the view is created.
        id = getArguments().getString("id");
        groupName = getArguments().getString("groupName");

        act.titleTv.setText(groupName);

        listBeans = new ArrayList<>();
        adapter = new FriendAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 刷新与加载更多监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last known page is already loaded, no request is made and the footer
                // only shows the no-more-data state.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);// 是否显示没有更多数据
                } else {
                    // Advances to the next page before requesting it; onFailure and onError step
                    // back if the request fails.
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and onSuccess then clears the old rows before
                // adding new ones.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);// 是否显示没有更多数据
            }
        });

        adapter.setOnItemClickListener(new FriendAdapter.OnItemClickListener() {

            @Override
            public void OnItemClick(int position) {

                // position indexes listBeans directly, because the adapter renders that same list.
                RongUtil.startConversation(mContext, listBeans.get(position).userId, listBeans.get(position).nickName);
            }
        });

        recyclerView.setAdapter(adapter);
        // autoRefresh fires onRefresh, which makes the first request, so the list loads without a
        // manual pull.
        refreshLayout.autoRefresh();// 自动刷新
    }

    /**
     * Sends a GET with the group id and current page; the callback stops the refresh or load-more
     * indicators and fills listBeans.
     */
    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("page", "" + page);
        mOkHttpHelper.get(mContext, Url.groupListFriends, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the load-more increment so the next attempt asks for the same page again;
                // page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                // Both indicators are finished because either a refresh or a load-more may have
                // started this request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // Ceiling division with a page size of 10. A total of 25 gives 25 / 10 + 1 = 3
                // pages, 30 gives 3, and 0 gives 0, so load-more stops at once.
                if (Integer.parseInt(resultBean.data.total) % 10 == 0) {
                    totalPage = Integer.parseInt(resultBean.data.total) / 10;
                } else {
                    totalPage = Integer.parseInt(resultBean.data.total) / 10 + 1;
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A first-page result replaces the rows instead of appending to them.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                // A null data list leaves the rows unchanged, which after a page-1 clear means an
                // empty list.
                if (resultBean.data.data != null) {
                    listBeans.addAll(resultBean.data.data);
                }

                // The empty view follows the total number of rows loaded so far, not the size of
                // this page.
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

    // 保存 朋友 到标签
    private void saveFriendTag(List<DataListBean> list) {

        // Collects the selected users' ids in selection order; they are posted as a JSON array
        // together with groupId.
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            userIds.add(list.get(i).userId);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("groupId", id);
        params.put("userIds", userIds);
        mOkHttpHelper.post_json(getContext(), Url.saveFriendTag, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Reloads from page 1 so the newly saved friends appear; on error the list is left
                // as it was.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding so no event is delivered after the views are released.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectFriendEvent event) {
        // Nothing is saved when ListUtil.isEmpty reports the selection as empty.
        if (!ListUtil.isEmpty(event.list)) {
            saveFriendTag(event.list);
        }
    }

    @Override
    public int rightText() {
        return R.string.addfriends;
    }

    @Override
    public void onRightClicked(View v) {
        // Passes the group id on so the selection screen and the later save target the same group.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ActivitySwitcher.startFragment(act, SelectFriendFra.class, bundle);
    }
}
