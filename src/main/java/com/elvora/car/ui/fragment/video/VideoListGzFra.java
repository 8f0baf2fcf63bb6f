/*
 * Loads a second video list from Url.getVideoGuanzhuPage page by page into a RecyclerView with
 * pull-to-refresh and load-more, and opens VideoPlayAct at a tapped row with 1 as the last
 * argument. It works like VideoListFra: initView wires EventBus, the adapter and the listeners and
 * fetches page one, the listeners move page and call getList, and its callback replaces or appends
 * rows. getList sends nothing while userId is empty.
 */
package com.elvora.car.ui.fragment.video;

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
import com.elvora.car.event.NormalEvent;
import com.elvora.car.event.VideoDoEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.VideoPlayAct;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.video.adapter.VideoAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListGzFra extends CachableFrg {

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


    /**
     * Shared by the adapter, the request callback, the click listener and the EventBus handlers;
     * built once in initView.
     */
    private List<DataListBean> listBeans;
    /**
     * Both 1-based; page rises only in onLoadMore, returns to 1 in onRefresh and drops back by one
     * after a failed request.
     */
    private int page = 1, totalPage = 1;
    VideoAdapter adapter;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        listBeans = new ArrayList<>();
        adapter = new VideoAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // totalPage stays 1 until a response sets it, so a load-more before the first
                // success only marks no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Resets the footer so load-more can run again for the new page sequence.
                refreshLayout.setNoMoreData(false);
            }
        });

        adapter.setOnItemClickListener(new VideoAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {
                ResultBean bean = new ResultBean();
                bean.dataList = listBeans;
                VideoPlayAct.start(getContext(), pos, bean, 1);
            }
        });
        recyclerView.setAdapter(adapter);

        getList();
    }


    private void getList() {
        // Without a user id nothing is requested; the spinners are stopped so a pull or load-more
        // does not hang, and the current rows and views stay as they are.
        if (StringUtil.isEmpty(userId)) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.getVideoGuanzhuPage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed first page keeps page at 1; a failed page 2 sets it back to 1 so the
                // next load-more retries page 2.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Only a non-null totalPage replaces the old value; a missing one keeps the last
                // known count.
                if (null != result.totalPage)
                    totalPage = Integer.parseInt(result.totalPage);
                if (page == 1) {
                    listBeans.clear();
                    // Notifies right after clearing so the adapter sees the empty list before rows
                    // are appended.
                    adapter.notifyDataSetChanged();
                }
                if (null != result.dataList)
                    listBeans.addAll(result.dataList);
                // Shows the no-data layout only when no rows remain after the merge, such as an
                // empty first page; an empty later page keeps the earlier rows visible.
                if (listBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoDoEvent event) {
        for (int i = 0; i < listBeans.size(); i++) {
            // Matching by id touches every row with that id; the adapter is refreshed afterward
            // whether or not any row matched.
            if (listBeans.get(i).id.equals(event.getId())) {
                switch (event.getType()) {
                    //点赞
                    case 0:
                        // dianzanNum is replaced by the event's number rather than incremented,
                        // while case 1 adds one to pinglunNum.
                        listBeans.get(i).dianzanNum = "" + event.getNum();
                        break;
                    //评论
                    case 1:
                        int num = Integer.parseInt(listBeans.get(i).pinglunNum);
                        ++num;
                        listBeans.get(i).pinglunNum = "" + num;
                        break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NormalEvent event) {
        // A matching event name starts the refresh animation and, through onRefresh, reloads page
        // one.
        if (event.event.equals("发布视频")) {
            refreshLayout.autoRefresh();
        }
    }


}
