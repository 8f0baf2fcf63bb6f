/*
 * Shows the users matching a set of search filters as a paged, pull-to-refresh list. The filters
 * arrive once as a SearchTjEvent in the fragment arguments and are copied into fields. Each
 * refresh or load-more posts them, with the inherited user id, coordinates and the current page
 * number, to Url.findUserList. Results go into listBeans, which HomeUserAdapter reads directly,
 * and page and totalPage decide when loading more stops. Tapping a row opens UserHomeAct with that
 * user's id.
 */
package com.elvora.car.ui.fragment.main;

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
import com.elvora.car.event.SearchTjEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.UserHomeAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.main.adapter.HomeUserAdapter;
import com.elvora.car.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

//用户
public class UserSearchFra extends TitleFragment {

    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    Unbinder unbinder;
    /**
     * 1-based page of the last request; it is raised before a load-more request and lowered again
     * when that request fails.
     */
    private int page=1;
    /**
     * Page count reported by the server; it starts at 1, so load-more stays off until the first
     * successful response sets it.
     */
    private int totalPage=1;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    HomeUserAdapter userAdapter;
    /**
     * Backing list shared by reference with userAdapter; rows are cleared and added here, and the
     * adapter is notified afterwards.
     */
    List<DataListBean> listBeans;

    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    @BindView(R.id.ivNoData)
    ImageView ivNoData;

    @BindView(R.id.tvNoData)
    TextView tvNoData;

    /**
     * Filter values copied from searchTjEvent; a null value leaves that filter out of the request.
     */
    private String minAge;
    private String maxAge;
    private String minHeight;
    private String maxHeight;
    private String minDistance;
    private String maxDistance;
    private String blood;
    private String zodiac;
    private String constellation;
    private String vip;

    private SearchTjEvent searchTjEvent;

    @Override
    public String getTitleName() {
        return "搜索结果";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // Binding must come before initView, which uses the bound views at once.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        listBeans = new ArrayList<>();

        // Requires the arguments to carry a SearchTjEvent under the key searchTjEvent, since its
        // fields are read immediately below.
        searchTjEvent = (SearchTjEvent) getArguments().getSerializable("searchTjEvent");

        minAge=searchTjEvent.minAge;
        maxAge=searchTjEvent.maxAge;
        minHeight=searchTjEvent.minHeight;
        maxHeight=searchTjEvent.maxHeight;
        minDistance=searchTjEvent.minDistance;
        maxDistance=searchTjEvent.maxDistance;
        blood=searchTjEvent.blood;
        constellation=searchTjEvent.constellation;
        zodiac=searchTjEvent.zodiac;
        vip=searchTjEvent.vip;

        userAdapter = new HomeUserAdapter(getContext(), listBeans);
        userAdapter.setOnItemClickListener(new HomeUserAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes the same listBeans the adapter displays, so it yields the
                // tapped row's user.
                bundle.putString("userId", listBeans.get(position).userId);
                ActivitySwitcher.start(getActivity(), UserHomeAct.class, bundle);
            }
        });
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(userAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with totalPage 3, load-more raises page from 1 to 2 to 3; the next
                // attempt finds 3 >= 3, marks no more data and sends no request.
                if(page>=totalPage){
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                page++;
                findUserList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, and onSuccess then clears the list before adding
                // rows; re-enabling load-more undoes an earlier setNoMoreData(true).
                page=1;
                findUserList();
                refreshlayout.setNoMoreData(false);
            }
        });
        // Triggers onRefresh, so the first page is loaded as soon as the view opens.
        refreshLayout.autoRefresh();
    }

    /**
     * Builds the request from the current filters and page and posts it; the callback merges the
     * results into listBeans and ends whichever refresh or load-more animation is running.
     */
    private void findUserList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("type", "2");
        params.put("lon", lng);
        params.put("lat", lat);

        // Each filter is added only when set, so the server receives no key instead of a null
        // value.
        if (minAge != null)
            params.put("minAge", minAge);

        if (vip != null)
            params.put("vip", vip);

        if (maxAge != null)
            params.put("maxAge", maxAge);

        if (minHeight != null)
            params.put("minHeight", minHeight);

        if (maxHeight != null)
            params.put("maxHeight", maxHeight);

        if (minDistance != null)
            params.put("minDistance", minDistance);

        if (maxDistance != null)
            params.put("maxDistance", maxDistance);

        if (blood != null)
            params.put("blood", blood);

        if (constellation != null)
            params.put("constellation", constellation);

        if (zodiac != null)
            params.put("zodiac", zodiac);

        // The page is read at send time, after onLoadMore or onRefresh has updated it.
        params.put("pageNo", page);

        mOkHttpHelper.post_json(getContext(), Url.findUserList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the load-more step so the next attempt asks for the same page; page 1
                // is never lowered. Example: a failed request for page 3 leaves page at 2.
                if (page > 1) {
                    page--;
                }
                // Both finish calls are made because the callback cannot tell whether a refresh or
                // a load-more started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A blank totalPage keeps the previous count.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a refresh, so earlier rows are dropped before the new ones are
                // added; later pages append.
                if (page == 1) {
                    listBeans.clear();
                    userAdapter.notifyDataSetChanged();
                }

                // A null dataList adds nothing; on page 1 this leaves the list empty and shows the
                // no-data view.
                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
                // Chooses between the list and the no-data placeholder by the merged total, not by
                // this page's size.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                } else {
                    xRecyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                userAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Same page rollback as onFailure, so a retry requests the page that failed.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

        });
    }


}
