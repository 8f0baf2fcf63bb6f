/*
 * Shows the group chats the server returns, ten per page, with pull-to-refresh and load-more.
 * onCreateView inflates and binds the shared recycler layout, then initView wires the refresh
 * listener and starts an automatic refresh, which resets curPage to 1 and calls getList. The
 * getList callback recomputes totalPage, replaces or extends listBeans (the list GroupAdapter was
 * built with) and toggles the empty-state block. Tapping a row passes that entry's groupId and
 * nickName to RongUtil.startGroupConversation.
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
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.rong.RongUtil;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.user.adapter.GroupAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UserGroupFra extends TitleFragment {

    /**
     * Kept so onDestroyView can release the views bound in onCreateView.
     */
    Unbinder unbinder;

    GroupAdapter adapter;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    //总页码
    private int totalPage = 1;
    //当前页码
    private int curPage = 1;
    /**
     * The same list object is handed to GroupAdapter in initView and changed in place by getList
     * before each notify call.
     */
    private List<DataListBean> listBeans;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    @Override
    public String getTitleName() {
        return "群聊";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // Binding has to happen before initView, which uses the bound views straight away.
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    private void initView() {

        tvNoData.setText("暂时没有群聊");
        listBeans = new ArrayList<>();
        adapter = new GroupAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more asks for another page only while curPage is below totalPage; otherwise it
        // marks the footer as having no more data and sends nothing.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (curPage >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    curPage++;
                    getList();
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and turns load-more back on after an earlier end of
                // list switched it off.
                curPage = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        // position indexes listBeans directly, so it relies on the adapter showing that same list
        // in the same order.
        adapter.setOnItemClickListener(position -> RongUtil.startGroupConversation(mContext, listBeans.get(position).groupId, listBeans.get(position).nickName));
        recyclerView.setAdapter(adapter);
        // autoRefresh fires the onRefresh above, so the first page loads as soon as the view is
        // built.
        refreshLayout.autoRefresh();
    }

    private void getList(){
        Map<String,String> params = new HashMap<>();
        params.put("page",curPage + "");
        mOkHttpHelper.get(mContext, Url.groupChatList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // ButterKnife's unbind sets the bound views to null, so a response that arrives
                // after onDestroyView returns here instead of touching a destroyed layout.
                if (refreshLayout == null) return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (refreshLayout == null) return;
                // Pages are total divided by ten, rounded up: total "25" gives 25 % 10 = 5, so 25
                // / 10 + 1 = 3 pages; "20" gives 2; "0" gives 0, which stops load-more at once. A
                // non-numeric total throws NumberFormatException.
                if (Integer.parseInt(resultBean.data.total) % 10 == 0) {
                    totalPage = Integer.parseInt(resultBean.data.total) / 10;
                } else {
                    totalPage = Integer.parseInt(resultBean.data.total) / 10 + 1;
                }

                // Both indicators are ended because the callback cannot tell whether a refresh or
                // a load-more sent this request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // A first-page response replaces the list instead of extending it, and notifying
                // right after clear keeps the adapter's count in step with the emptied list.
                if (curPage == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                // A null page body adds nothing, so an empty first page ends with the no-data
                // block showing.
                if (resultBean.data.data != null) {
                    listBeans.addAll(resultBean.data.data);
                }

                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (refreshLayout == null) return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which the guards in the getList callbacks check
        // for.
        unbinder.unbind();
    }
}
