/*
 * Shows the user's orders for one status in a paged list with pull-to-refresh and load-more, and
 * sends each order's action button to the matching screen or request. The status comes from the
 * creation arguments. onUserVisible reads the user settings and starts a refresh; the refresh
 * listener resets nowPage to 1 and calls getOrderList, while load-more increments nowPage first.
 * getOrderList posts the page request, replaces or extends the adapter's data, and closes
 * whichever refresh or load-more is running. Confirming receipt goes through getOrder, which
 * refreshes on success, and an EventBus event with the reload action calls getOrderList directly.
 */
package com.elvora.car.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.LazyFragment;
import com.elvora.car.R;
import com.elvora.car.activity.AfterSaleActivity;
import com.elvora.car.activity.CancelOrderActivity;
import com.elvora.car.activity.DrawBillActivity;
import com.elvora.car.activity.GoodsEvaluateActivity;
import com.elvora.car.activity.LookExpressActivity;
import com.elvora.car.activity.PaymentMethodActivity;
import com.elvora.car.adapter.MyOrderShopAdapter;
import com.elvora.car.dialog.ReceiveGoodsDialog;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.model.GetOrderListModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragment extends LazyFragment {


    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;

    private List<String> mData;
    private MyOrderShopAdapter mAdapter;
    private String ordernum;
    /**
     * Order status filter taken from the "type" argument, 0 when none is given, and sent to the
     * server as the "status" parameter.
     */
    private int type;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * Assigned in onUserVisible; getOrderList and getOrder read the uid from it, so they depend on
     * that assignment having run first.
     */
    private SPUserUtils config;


    /**
     * Keeps the status in the arguments Bundle rather than a field, so the value survives the
     * framework recreating the fragment through its no-argument constructor.
     */
    public static MyOrderFragment newInstance(int type) {
        MyOrderFragment f = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = getArguments().getInt("type", 0);
        }
        // EventBus throws when the same subscriber registers twice, so this check lets initView
        // run again without failing.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        smartLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        smartLayout.setEnableNestedScroll(true);//开启支持嵌套列表滑动
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setRefreshFooter(new ClassicsFooter(mContext));

        // A pull or autoRefresh always restarts at page 1, so getOrderList then replaces the list
        // instead of appending to it.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                nowPage = 1;
                getOrderList();
            }
        });
        // Advances the page before the request, so getOrderList appends the results because
        // nowPage is then above 1.
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                nowPage++;
                getOrderList();
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mMRecyclerView.setLayoutManager(manager);

        // Starts empty; rows arrive only through setNewData or addData in getOrderList.
        mAdapter = new MyOrderShopAdapter(new ArrayList<GetOrderListModel.DataListBean>());

        mMRecyclerView.setNestedScrollingEnabled(false);
        mMRecyclerView.setAdapter(mAdapter);

        // Chooses the action by the visible text of the tapped child view, not by its id. Each
        // case string must equal the label the adapter puts on that button, and a label with no
        // matching case does nothing. Every case reads the order at the tapped position from the
        // adapter's current data.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    Bundle bundle = new Bundle();
                    switch (textView.getText().toString()) {
                        case "去付款":
                            // Passes a fixed source label, the order amount and the order number
                            // to the payment screen.
                            PaymentMethodActivity.actionStart(getActivity(), "订单列表", mAdapter.getData().get(position).getOrderMoney(), mAdapter.getData().get(position).getOrderNum());
                            break;
                        case "查看物流":
                            bundle.putInt("type", mAdapter.getData().get(position).getStatus());
                            // Under the key "ordernum" this passes the order's id, not its order
                            // number, and the other order screens below do the same.
                            bundle.putString("ordernum", mAdapter.getData().get(position).getId());
                            bundle.putString("expCode", mAdapter.getData().get(position).getExpCode());
                            bundle.putString("expNo", mAdapter.getData().get(position).getExpNo());
                            startBaseActivity(LookExpressActivity.class, bundle);
                            break;
                        case "删除订单":
                            toast(textView.getText().toString());
                            break;
                        case "去评价":
                            bundle.putInt("type", mAdapter.getData().get(position).getStatus());
                            bundle.putString("ordernum", mAdapter.getData().get(position).getId());
                            startBaseActivity(GoodsEvaluateActivity.class, bundle);
                            break;
                        case "取消订单":
                            bundle.putInt("type", mAdapter.getData().get(position).getStatus());
                            bundle.putString("ordernum", mAdapter.getData().get(position).getId());
                            startBaseActivity(CancelOrderActivity.class, bundle);
                            break;
                        case "开发票":
                            bundle.putInt("type", mAdapter.getData().get(position).getStatus());
                            bundle.putString("ordernum", mAdapter.getData().get(position).getId());
                            bundle.putString("getOrderMoney",mAdapter.getData().get(position).getOrderMoney());
                            startBaseActivity(DrawBillActivity.class, bundle);
                            break;
                        case "申请退款":
                            bundle.putInt("type", mAdapter.getData().get(position).getStatus());
                            bundle.putString("ordernum", mAdapter.getData().get(position).getId());
                            startBaseActivity(AfterSaleActivity.class, bundle);
                            break;
                        case "确认收货":
                            // The receipt request is sent only after the user confirms in the
                            // dialog. The position from this click is used again when that
                            // confirmation arrives.
                            ReceiveGoodsDialog dialog = new ReceiveGoodsDialog();
                            dialog.setOnItemClickListener(new ReceiveGoodsDialog.onItemClickListener() {
                                        @Override
                                        public void onItemClick() {
                                            getOrder(mAdapter.getData().get(position).getId());
                                        }
                                    });
                            dialog.show(getFragmentManager());
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onUserVisible() {
        // Assigned before autoRefresh so that the refresh listener's getOrderList call can read
        // the uid. The list reloads from page 1 each time the fragment becomes visible.
        config = SPUserUtils.sharedInstance();
        smartLayout.autoRefresh();
    }

    /**
     * Fetches one page of orders for the current user and status filter. All values go as strings
     * in one JSON object in the "json" form field, for example "nowPage":"2" and "status":"1".
     */
    private void getOrderList() {
        Bundle bundle = new Bundle();
        Map<String, String> param = new HashMap<>();
        param.put("uid", config.getUid());
        param.put("cmd", "getOrderList");
        param.put("nowPage", String.valueOf(nowPage));
        param.put("status", String.valueOf(type));
        String json = new Gson().toJson(param);

        OkGo.<GetOrderListModel>post(Api.service).tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetOrderListModel>() {
                    @Override
                    public void onSuccess(Response<GetOrderListModel> response) {
                        // Only the running operation is closed: a refresh ends with finishRefresh,
                        // and any other state is treated as a load-more.
                        if (smartLayout.getState() == RefreshState.Refreshing) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                        List<GetOrderListModel.DataListBean> dataListBeans = response.body().getDataList();
                        // A missing list counts as an empty page, so setNewData clears the old
                        // rows and addData adds nothing.
                        if (dataListBeans == null) {
                            dataListBeans = new ArrayList<>();
                        }
                        // Page 1 replaces all rows, and later pages append, so rows build up
                        // across load-more calls.
                        if (nowPage == 1) {
                            mAdapter.setNewData(dataListBeans);
                        } else {
                            mAdapter.addData(dataListBeans);
                        }
                        mAdapter.notifyDataSetChanged();

                        // Stops load-more once the current page reaches the server's page count.
                        // With totalPage 3, loading page 3 disables the footer, and with totalPage
                        // 0 even page 1 does.
                        if (response.body().getTotalPage() <= nowPage) {
                            smartLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_myorder;
    }

    /**
     * 确认收货
     */
    private void getOrder(String id){
        // Sends the receipt confirmation for the order id with the user's uid, again as one JSON
        // string in the "json" field.
        Map<String, String> param = new HashMap<>();
        param.put("cmd", "getOrder");
        param.put("id", id);
        param.put("uid", config.getUid());
        String json = new Gson().toJson(param);

        OkGo.<BaseModel>post(Api.service).tag(this)
                .params("json", json)
                .execute(new DialogCallback<BaseModel>(getActivity()) {

                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        // On success the list reloads from page 1, so the order shows its new
                        // status, and the server's result note is displayed.
                        smartLayout.autoRefresh();
                        toast(response.body().getResultNote());
                    }

                    @Override
                    public void onError(Response<BaseModel> response) {
                        // An error response may have no parsed body, so the note is shown only
                        // when one exists. The parent callback still runs its own error handling.
                        if (response.body() != null) {
                            toast(response.body().getResultNote());
                        }
                        super.onError(response);
                    }
                });
    }

    /**
     * Delivered on the main thread, so the handler can touch views directly. It handles only the
     * reload action and calls getOrderList with the current nowPage instead of resetting it to 1.
     * The list is replaced only when nowPage is 1; otherwise the fetched page is appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getAction().equals("刷新我的订单")) {
            Logger.d(event.getData() + "---申请刷新我的订单");
            getOrderList();
        }

    }

}
