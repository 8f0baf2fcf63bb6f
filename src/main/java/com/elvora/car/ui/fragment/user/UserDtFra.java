/*
 * Shows the current user's own posts as a paged list under a fixed title, with comment, like and
 * share actions on each item. onCreateView inflates the shared recycler layout and binds views
 * before calling initView, which wires SmartRefreshLayout to getList and the adapter's click
 * callbacks to the actions. getList sends a GET to Url.findDynamic with a page parameter. Refresh
 * restarts at page 1 and replaces the list, load-more appends, and failures step page back. give
 * sends a like request and, once it succeeds, flips the item's liked flag and adjusts its count
 * locally rather than reloading.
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
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.dialog.CommentDialogFra;
import com.elvora.car.ui.fragment.dt.adapter.DtAdapter;
import com.elvora.car.utils.StringUtil;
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

public class UserDtFra extends TitleFragment {
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    /**
     * Handle from ButterKnife.bind that can release the view bindings.
     */
    Unbinder unbinder;

    /**
     * Replaced with a fresh dialog on every item click.
     */
    CommentDialogFra commentDialogFra;

    DtAdapter adapter;
    private List<DataListBean> listBeans;

    /**
     * 1-based page last requested. totalPage begins at 1, so load-more reports no more data until
     * a response raises it.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        return "我的动态";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // Binding must happen before initView, which reads recyclerView, refreshLayout and
        // llNoData.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        listBeans = new ArrayList<>();
        adapter = new DtAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page 1 of totalPage 4 moves to page 2 and fetches it. Page 4 of 4 only marks the
                // footer as finished.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        adapter.setOnItemClickListener(new DtAdapter.OnItemClickListener() {
            @Override
            public void OnHeadClick(int position) {

            }

            @Override
            public void OnItemClick(int position) {
                // Each tap builds a new dialog and passes the tapped item's id under the key "id".
                commentDialogFra = new CommentDialogFra();
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).id);
                commentDialogFra.setArguments(bundle);
                commentDialogFra.show(getFragmentManager(), "Menu");
            }

            @Override
            public void OnZanClick(int position) {
                give(position);
            }

            @Override
            public void OnShareClick(int position) {
                // Hands the tapped item to the share sheet, which is shown through the activity's
                // fragment manager.
                new ShareFra().setDtData(0,listBeans.get(position)).show(getActivity().getSupportFragmentManager(),"Menu");
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();
    }


    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        mOkHttpHelper.get(mContext, Url.findDynamic, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the load-more increment so a retry asks for the same page. Page 1
                // stays at 1.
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
                // Only a non-empty totalPage replaces the stored count, and a non-numeric value
                // makes parseInt throw.
                if (!StringUtil.isEmpty(resultBean.getTotalPage())) {
                    totalPage = Integer.parseInt(resultBean.getTotalPage());
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A first page means a refresh, so earlier rows are discarded before appending.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                // Items for this endpoint arrive in the nested data.data list, not in dataList.
                if (resultBean.data.data!=null){
                    listBeans.addAll(resultBean.data.data);
                }
                if (listBeans.size()== 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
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

    private void give(int position) {
        Map<String, String> params = new HashMap<>();
        // Sends the item id with giveType fixed to "1". The local state changes only after the
        // request succeeds.
        params.put("id", listBeans.get(position).id);
        params.put("giveType", "1");
        mOkHttpHelper.get(mContext, Url.give, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Flips the liked flag and moves the count with it. likes "5" with give false
                // becomes give true and "6"; likes "5" with give true becomes false and "4". likes
                // must hold an integer string, or parseInt throws.
                int num = Integer.parseInt(listBeans.get(position).likes);
                listBeans.get(position).give = !listBeans.get(position).give;
                if (listBeans.get(position).give) {
                    num++;
                } else {
                    num--;
                }
                listBeans.get(position).likes = "" + num;
                adapter.notifyDataSetChanged();
            }

            // An error leaves the item's flag and count untouched.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
