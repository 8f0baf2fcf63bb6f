/*
 * Shows the current user's records in a paged, pull-to-refresh list, filtered by the "state" and
 * "category" values in the fragment arguments. Refresh resets to page 1 and load-more steps the
 * page up until it reaches the server's totalPage. getList posts the query and, on success, either
 * replaces the list (page 1) or appends to it, then switches between the list and the empty view.
 * Tapping an item opens UserYhDetailFra; the bottom button, depending on category and item state,
 * confirms in a dialog and then cancels or deletes the record. Every successful action reloads the
 * list and broadcasts EVT_DOYH, which this fragment also listens for.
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
import com.elvora.car.biz.EventCenter;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.user.adapter.UserYhAdapter;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.view.NormalHintDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UserYhListFra extends CachableFrg {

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
    UserYhAdapter adapter;

    /**
     * The adapter holds this same instance, so getList changes it in place and then notifies the
     * adapter; reassigning it would leave the adapter showing a stale list.
     */
    List<DataListBean> listBeans;
    /**
     * Both values come from the arguments and go with every list request; category also decides
     * which bottom-button actions are offered.
     */
    private String state, category;

    /**
     * page is the 1-based page most recently requested; totalPage is replaced by the server value
     * after each successful load.
     */
    private int page = 1, totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // After registering, onEvent receives EVT_DOYH events, including the ones this fragment
        // sends after its own actions.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_DOYH);

        listBeans = new ArrayList<>();
        // The fragment must be created with an arguments bundle, because getArguments() returns
        // null otherwise and this call would throw.
        state = getArguments().getString("state");
        category = getArguments().getString("category");
        adapter = new UserYhAdapter(getContext(), listBeans, category);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, load-more at page 1 and then page 2 fetches pages 2
                // and 3; at page 3 no request is made and the footer shows that there is no more
                // data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    // The page is advanced before the request, and both failure callbacks step it
                    // back so the same page is retried next time.
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes onSuccess clear the list, and resetting the
                // no-more-data flag re-enables load-more after an earlier end of list.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        // This triggers onRefresh, which performs the first load.
        refreshLayout.autoRefresh();

        adapter.setOnItemClickListener(new UserYhAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes listBeans directly, so adapter positions must follow the list
                // order.
                bundle.putString("trystId", listBeans.get(position).trystId);
                if(!StringUtil.isEmpty(listBeans.get(position).orderId)){
                    bundle.putString("orderId", listBeans.get(position).orderId);
                }
                ActivitySwitcher.startFragment(getActivity(), UserYhDetailFra.class, bundle);
            }

            @Override
            public void OnBottomClick(int position) {
                // Category "1" offers only deletion of the registration by orderId, for states "1"
                // and "2"; any other state does nothing.
                if (category.equals("1")) {
                    switch (listBeans.get(position).state) {
                        case "1":
                        case "2":
                            new NormalHintDialog(getContext(), "提示", "确定删除该约会信息吗？", "取消", "确定")
                                    .setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                                        @Override
                                        public void OnRightClick() {
                                            deleteRegisterOrder(listBeans.get(position).orderId);//删除登记
                                        }

                                        @Override
                                        public void OnLeftClick() {
                                        }
                                    }).show();
                    }
                } else {
                    // Other categories use trystId instead: state "0" offers cancellation, and
                    // states "1" and "2" offer deletion.
                    switch (listBeans.get(position).state) {
                        case "0"://进行中
                            new NormalHintDialog(getContext(), "提示", "确定取消该约会吗？", "取消", "确定")
                                    .setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                                        @Override
                                        public void OnRightClick() {
                                            cancelTrystOrder(listBeans.get(position).trystId);//取消约会
                                        }

                                        @Override
                                        public void OnLeftClick() {
                                        }
                                    }).show();
                            break;
                        case "1"://完成
                        case "2":
                            new NormalHintDialog(getContext(), "提示", "确定删除该约会信息吗？", "取消", "确定")
                                    .setOnButtonClickListener(new NormalHintDialog.OnButtonClick() {
                                        @Override
                                        public void OnRightClick() {
                                            deleteTrystOrder(listBeans.get(position).trystId);//删除约会
                                        }

                                        @Override
                                        public void OnLeftClick() {
                                        }
                                    }).show();
                            break;
                    }
                }
            }
        });
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("category", category);
        map.put("state", state);
        // The page number is sent as a string.
        map.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.userTrystList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undo the increment made in onLoadMore; a failed refresh stays at page 1.
                if (page > 1) {
                    page--;
                }
                // Both are finished because the callback cannot tell whether a refresh or a
                // load-more started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage changes only when the server sends a non-empty value; a non-numeric
                // value makes parseInt throw NumberFormatException.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a refresh, so old rows are dropped before the new ones are added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }

                adapter.notifyDataSetChanged();
                // The empty view appears whenever nothing is in the list after the merge, for
                // example when a refresh returns no results.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Same rollback as in onFailure, for error responses.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 取消约会信息
     *
     * @param trystId
     */
    private void cancelTrystOrder(String trystId) {
        // Cancellation is sent with the user id and trystId; the server's reply body is not read.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("trystId", trystId);
        mOkHttpHelper.post_json(getContext(), Url.cancelTrystOrder, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // This reloads from page 1. The event below also reaches this fragment's onEvent,
                // which requests another refresh.
                refreshLayout.autoRefresh();
                //发送事件
                eventCenter.send(new EventCenter.HcbEvent(EventCenter.EventType.EVT_DOYH));
            }

            // Errors are ignored here, so the list stays as it was.
            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 删除登记信息
     *
     * @param orderId
     */
    private void deleteRegisterOrder(String orderId) {
        // Deletes a registration by orderId, using the same refresh-and-broadcast steps as
        // cancelTrystOrder.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.deleteRegisterOrder, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.autoRefresh();
                //发送事件
                eventCenter.send(new EventCenter.HcbEvent(EventCenter.EventType.EVT_DOYH));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 删除约会信息
     *
     * @param trystId
     */
    private void deleteTrystOrder(String trystId) {
        // Deletes an appointment by trystId, using the same refresh-and-broadcast steps as
        // cancelTrystOrder.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("trystId", trystId);
        mOkHttpHelper.post_json(getContext(), Url.deleteTrystOrder, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.autoRefresh();
                //发送事件
                eventCenter.send(new EventCenter.HcbEvent(EventCenter.EventType.EVT_DOYH));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onEvent(EventCenter.HcbEvent e) {
        // The base class handles the event first.
        super.onEvent(e);
        switch (e.type) {
            case EVT_DOYH:
                // Any EVT_DOYH, whether sent by this instance or by another list, reloads this
                // list from page 1.
                refreshLayout.autoRefresh();
                break;
        }
    }
}
