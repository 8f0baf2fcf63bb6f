/*
 * Shows a paged, pull-to-refresh list of messages for the category given in the fragment's "type"
 * argument, fetched by posting cmd getMessageList to Url.service. initView wires the refresh
 * layout and the adapter callbacks, then calls autoRefresh, whose onRefresh resets page to 1 and
 * runs getList. Load-more increments page until it reaches the server's totalPage. The listeners
 * and network callbacks share page, totalPage and listBeans, and listBeans is the same list the
 * adapter renders, so each change to it is followed by notifyDataSetChanged. Item clicks mark a
 * message read and open a screen chosen by type, while delete and clear-all send their own
 * requests and change the list only on success.
 */
package com.elvora.car.ui.fragment.message;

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
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.ui.fragment.message.adapter.SystemMsgAdapter;
import com.elvora.car.ui.fragment.order.OrderFra;
import com.elvora.car.view.NormalDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class SystemMessageFra extends TitleFragment implements NaviRightListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;

    SystemMsgAdapter adapter;
    private List<DataListBean> listBeans;
    /**
     * Current page, counted from 1; it is sent as nowPage and rolled back when a load-more fails.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; starting at 1 blocks load-more until the first
     * reply reports more pages.
     */
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        return "消息";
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
        // The arguments must carry "type": it is sent with every list request and selects the
        // click target below, and it is set here before autoRefresh triggers the first getList.
        type = getArguments().getString("type");
        listBeans = new ArrayList<>();
        adapter = new SystemMsgAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with totalPage 3, page 2 advances to 3 and fetches; at page 3 no
                // request is made and the footer is marked as having no more data.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getList();
                // Clears a no-more-data flag left by an earlier load-more, so paging works again
                // after a refresh.
                refreshlayout.setNoMoreData(false);
            }
        });
        adapter.setOnItemClickListener(new SystemMsgAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The read request and the local isRead flag are set together so the row redraws
                // as read at once, without waiting for the server.
                readed(position);
                listBeans.get(position).isRead = "1";
                adapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                // Types "1" and "5" open the item's url in WebFra with an empty title, "4" opens
                // it with no title entry, "3" opens OrderFra, and "2" or any other type only marks
                // the message read.
                switch (type) {
                    case "1":
                    case "5":
                        bundle.putString("title", "");
                        bundle.putString("url", listBeans.get(position).url);
                        ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                        break;
                    case "2":
                        break;
                    case "3":
                        ActivitySwitcher.startFragment(act, OrderFra.class);
                        break;
                    case "4":
                        bundle.putString("url", listBeans.get(position).url);
                        ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                        break;
                }
            }

            @Override
            public void OnDeleteClick(int positon) {
                deleteMessageById(positon);
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.autoRefresh();
    }

    private String type;

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getMessageList");
        params.put("uid", userId);
        params.put("type", type);
        params.put("nowPage", "" + page);
        // Both finish calls run in every outcome because the same request serves a pull-refresh
        // and a load-more.
        mOkHttpHelper.post(mContext, Url.service, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; e.g. a failed page 3 returns page to 2, while page 1 stays 1.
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
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // totalPage arrives as a string and keeps its previous value when the response
                // omits it.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // A page-1 response replaces the list instead of appending, so a refresh does not
                // duplicate rows.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // With no rows at all the RecyclerView is hidden and the llNoData empty view is
                // shown instead.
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
            public void onError(Response response, int code, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * positon is the index at click time; the row is removed by that index only after the server
     * confirms, and nothing changes on error.
     */
    private void deleteMessageById(final int positon) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "deleteMessage");
        params.put("id", listBeans.get(positon).id);
        params.put("uid", userId);
        mOkHttpHelper.post(mContext, Url.service, params,
                new SpotsCallBack<ResultBean>(mContext) {
                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        listBeans.remove(positon);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }
                });
    }

    /**
     * Sends a GET to Url.clearMessage with no parameters; success empties the local list and
     * switches to the empty view, and an error leaves everything as it is.
     */
    private void clearMessage() {
        Map<String, String> params = new HashMap<>();
        mOkHttpHelper.get(mContext, Url.clearMessage, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                listBeans.clear();
                adapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Posts cmd getMessage for the clicked item's id; success sets the item's status to "1" and
     * redraws, and failures are ignored.
     */
    private void readed(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getMessage");
        params.put("id", listBeans.get(position).id);
        mOkHttpHelper.post(mContext, Url.service, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                listBeans.get(position).status = "1";
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public int rightText() {
        // Supplies the right-hand text resource required by NaviRightListener; a click on it
        // arrives in onRightClicked.
        return R.string.none;
    }

    @Override
    public void onRightClicked(View v) {
        // Asks for confirmation before clearing; only the right-hand button calls clearMessage,
        // and the left one does nothing here.
        NormalDialog dialog = new NormalDialog(mContext, "确定要清空消息吗？", "取消", "确定", true);
        dialog.show();
        dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
            @Override
            public void OnRightClick() {
                clearMessage();
            }

            @Override
            public void OnLeftClick() {
            }
        });
    }

    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    /**
     * Empty-state container, shown in place of the RecyclerView by getList and clearMessage.
     */
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    Unbinder unbinder;
}
