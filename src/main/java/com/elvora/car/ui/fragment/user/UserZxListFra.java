/*
 * Shows a paged list of resource items for one user, either the published list (state 1) or the
 * collected list (state 2), in a RecyclerView inside a SmartRefreshLayout. initView reads state,
 * wires the adapter and the refresh listener, then calls autoRefresh, whose onRefresh makes the
 * first getList call. getList posts uid and pageNo to the URL chosen by state, replaces the list
 * on page 1 and appends on later pages. Item callbacks post follow, like, collect or delete
 * requests, and on success each one edits listBeans in place and redraws the whole adapter.
 */
package com.elvora.car.ui.fragment.user;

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
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.zyxx.ZyxxDetailFra;
import com.elvora.car.ui.fragment.zyxx.adapter.UserZyxxAdapter;
import com.elvora.car.utils.SharePrefUtil;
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

public class UserZxListFra extends CachableFrg {

    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    UserZyxxAdapter adapter;
    /**
     * The same list object is handed to the adapter when it is built, and every handler below
     * changes it and then calls notifyDataSetChanged so the rows match.
     */
    private List<DataListBean> listBeans;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * page is the 1-based page last asked for; onRefresh resets it and onLoadMore advances it
     * before calling getList.
     */
    private int page = 1;
    /**
     * Starts at 1, so load-more is refused until a response reports more pages; with totalPage
     * "3", load-more runs from page 1 and 2, and at page 3 it marks no more data.
     */
    private int totalPage = 1;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    /**
     * Picks the list URL in getList, what the delete button does, and whether un-collecting
     * removes a row.
     */
    int state;//1已发布   2 已收藏

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // Without arguments state stays 0, and getList then posts to an empty URL.
        if (getArguments() != null) {
            state = getArguments().getInt("state");
        }

        listBeans = new ArrayList<>();
        adapter = new UserZyxxAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The check comes before the increment, so this path never moves page past
                // totalPage.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page so the response clears the old rows;
                // setNoMoreData(false) runs right away, before the asynchronous response, so
                // load-more works again after an earlier end of data.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        // Runs after the adapter and listener are set, since it fires onRefresh, which loads page
        // 1.
        refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new UserZyxxAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("ziyuanId", listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), ZyxxDetailFra.class, bundle);
            }

            @Override
            public void OnAttendClick(int position) {
                userGuanzhuUser(position);
            }

            @Override
            public void OnhongxinClick(int position) {
                hongxin(position);
            }

            @Override
            public void OnshoucangClick(int position) {
                shoucang(position);
            }

            @Override
            public void OnDeleteClick(int position) {
                // In the published list delete removes the resource itself; in the collected list
                // it un-collects through shoucang, whose success path drops the row when state is
                // 2.
                if (state == 1) {
                    deleteZiyuan(position);
                } else {
                    shoucang(position);
                }
            }
        });
    }

    private void userGuanzhuUser(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("buid", listBeans.get(position).authorId);
        OkHttpHelper.getInstance().post_json(getContext(), Url.userGuanzhuUser, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onError(Response response, int i, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The flag is flipped from its local value, not read from the response: "1"
                // becomes "0", any other value becomes "1".
                if (listBeans.get(position).ifGuanzhu.equals("1")) {
                    listBeans.get(position).ifGuanzhu = "0";
                } else {
                    listBeans.get(position).ifGuanzhu = "1";
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("pageNo", page + "");
        String url = "";
        // A state other than 1 or 2 leaves url as the empty string.
        switch (state) {
            case 1:
                url = Url1.zxxx_wfbd;
                break;
            case 2:
                //我收藏的资源列表
                url = Url1.zxxx_wscd;
                break;
        }

        mOkHttpHelper.post_json(getContext(), url, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed load-more rolls page back so the next load-more asks for the same page
                // again; page 2 failing returns page to 1, while page 1 stays 1.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage changes only when the server sends a non-empty value; otherwise the
                // previous count is kept.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Both spinners are stopped on every outcome, since one call serves both refresh
                // and load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Clearing on page 1 makes a refresh replace the rows instead of adding copies
                // after them.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // The empty view depends on the merged list, so a later page with no data still
                // keeps earlier rows shown.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback as onFailure, so an error response also lets the same page be
                // asked for again.
                if (page > 1) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    //点击红心
    private void hongxin(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("ziyuanId", listBeans.get(position).id);
        OkHttpHelper.getInstance().post_json(getContext(), Url1.zxxx_djhx, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onError(Response response, int i, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // hongxinNum is held as a string: it is parsed, moved by one and turned back into
                // a string, so "5" becomes "6" when liking. If it is not a number the exception is
                // swallowed and only the flag flips.
                if (listBeans.get(position).ifHongxin.equals("1")) {
                    listBeans.get(position).ifHongxin = "0";
                    try {
                        listBeans.get(position).hongxinNum = (Integer.parseInt(listBeans.get(position).hongxinNum) - 1) + "";
                    } catch (Exception e) {
                    }
                } else {
                    listBeans.get(position).ifHongxin = "1";
                    try {
                        listBeans.get(position).hongxinNum = (Integer.parseInt(listBeans.get(position).hongxinNum) + 1) + "";
                    } catch (Exception e) {
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    //点击收藏
    private void shoucang(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("ziyuanId", listBeans.get(position).id);
        OkHttpHelper.getInstance().post_json(getContext(), Url1.zxxx_djsc, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onError(Response response, int i, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // In the collected list (state 2), un-collecting removes the row and leaves the
                // count alone; in the published list it sets the flag to "0" and lowers the count
                // by one.
                if (listBeans.get(position).ifShoucang.equals("1")) {
                    if (state == 2) {
                        listBeans.remove(position);
                    } else {
                        listBeans.get(position).ifShoucang = "0";
                        try {
                            listBeans.get(position).shoucangNum = (Integer.parseInt(listBeans.get(position).shoucangNum) - 1) + "";
                        } catch (Exception e) {
                        }
                    }
                } else {
                    // Collecting sets the flag and raises shoucangNum the same way as hongxin, so
                    // "2" becomes "3".
                    listBeans.get(position).ifShoucang = "1";
                    try {
                        listBeans.get(position).shoucangNum = (Integer.parseInt(listBeans.get(position).shoucangNum) + 1) + "";
                    } catch (Exception e) {
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    //删除资源
    private void deleteZiyuan(int position) {
        Map<String, Object> params = new HashMap<>();
        // Only the resource id is sent here; unlike the other requests, no uid is posted.
        params.put("ziyuanId", listBeans.get(position).id);
        OkHttpHelper.getInstance().post_json(getContext(), Url1.deleteZiyuan, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onError(Response response, int i, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // The row is removed by the position captured at click time, and the full redraw
                // then shifts the rows below it up.
                listBeans.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
