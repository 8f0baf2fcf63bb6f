/*
 * Lists the users the current user has blacklisted, paged, with pull-to-refresh and load-more.
 * Each row can open that user's home page or be removed from the list. initView binds the adapter
 * to the shared listBeans list and calls autoRefresh, so the first load also goes through
 * onRefresh and getList. getList replaces the list on page 1 and appends on later pages. It rolls
 * page back when a request fails. saveBlacklist sends the removal and drops the row when it
 * succeeds.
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
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.UserHomeAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.user.adapter.UserHmdAdapter;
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

public class UserLhglFra extends TitleFragment {
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    UserHmdAdapter adapter;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * page is the 1-based page last requested. totalPage starts at 1, so load-more stops until a
     * response reports more pages.
     */
    private int page = 1;
    private int totalPage = 1;
    List<DataListBean> listBeans;

    @Override
    public String getTitleName() {
        return "拉黑管理";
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
        adapter = new UserHmdAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, page 2 moves to 3 and fetches it. At page 3 the
                // footer is marked as having no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // setNoMoreData(false) re-enables load-more after an earlier refresh reached the
                // last page.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        // autoRefresh triggers onRefresh, so the first load uses the same path as a pull.
        refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new UserHmdAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                //用户主页
                Bundle bundle = new Bundle();
                // position indexes listBeans, the same list the adapter shows.
                bundle.putString("userId", listBeans.get(position).userId);
                ActivitySwitcher.start(getActivity(), UserHomeAct.class, bundle);
            }

            @Override
            public void OnRemove(int position) {
                //移除黑名单
                saveBlacklist(position);
            }
        });
    }


    //获得列表
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // pageNo is sent as a string. For example, page 2 becomes "2".
        params.put("type", "4");
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.userList, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the increment from onLoadMore so the next load-more retries the same
                // page. Example: page moved from 2 to 3 and the request failed, so page returns to
                // 2. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage changes only when the server sends a non-empty value. Otherwise the
                // previous count stays.
                if (!StringUtil.isEmpty(resultBean.totalPage))
                    totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Clearing on page 1 makes a refresh replace the rows instead of duplicating them.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
                adapter.notifyDataSetChanged();
                // The empty view and the list swap visibility after every successful load,
                // including a refresh that returns no rows.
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

    private void saveBlacklist(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // The request is built from the row's userId at the given position, with type "2".
        params.put("type", "2");
        params.put("otherId", listBeans.get(position).userId);
        mOkHttpHelper.post_json(getContext(), Url.saveBlacklist, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The row is removed only after the server succeeds. Errors leave the list
                // unchanged.
                listBeans.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
