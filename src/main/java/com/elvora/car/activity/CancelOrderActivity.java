/*
 * Shows a screen where the user cancels an order by choosing a reason from a list fetched from the
 * server. initView reads the order number from the intent extras and starts getCancelList. When
 * that request succeeds, it builds the list, and its item click listener records the chosen
 * reason's name in content and highlights that row. The confirm button runs cancelOrder only once
 * content is non-empty, and on success it shows the server's note and closes the screen. Both
 * requests post a Gson-encoded map as a single "json" form parameter to Api.service, tagged with
 * this activity.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.GetCancelListAdapter;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.model.GetCancelListModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CancelOrderActivity extends BaseTooBarActivity {

    @BindView(R.id.cancelList)
    RecyclerView mCancelList;
    /**
     * Created only inside the reason-list success callback, so it is null until that response
     * arrives.
     */
    private GetCancelListAdapter mCancelListAdapter;
    /**
     * Index of the currently highlighted row; -1 means nothing has been picked yet, so there is no
     * previous row to redraw.
     */
    private int lastPosition = -1;
    private String ordernum;
    private int type;
    /**
     * Name of the chosen reason, sent as the "content" field; the empty initial value is what
     * blocks submission in onViewClicked.
     */
    private String content="";
    @Override
    public int setContentViewID() {
        return R.layout.activity_cancel_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // A missing "type" extra becomes 0; with no extras at all, ordernum stays null.
            type = bundle.getInt("type", 0);
            ordernum = bundle.getString("ordernum");
        }
        getCancelList();
    }

    @Override
    public void initTooBar() {
        setTitle("取消订单");
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        // content stays empty until a row is tapped, so this check means the user has picked a
        // reason.
        if(TextUtils.isEmpty(content)){
            toast("请选择一个原因");
            return;
        }
        cancelOrder();
    }

    //获取取消列表
    private void getCancelList() {
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "getCancelList");
        Gson gson = new Gson();
        // With one entry the body is the JSON object {"cmd":"getCancelList"}.
        String jsonStr = gson.toJson(params);
        OkGo.<GetCancelListModel>post(Api.service)
                .tag(this)
                .params("json", jsonStr)
                .execute(new DialogCallback<GetCancelListModel>(this) {
                    @Override
                    public void onSuccess(Response<GetCancelListModel> response) {
                        List<GetCancelListModel.DataListBean> dataList = response.body().getDataList();
                        LinearLayoutManager manager = new LinearLayoutManager(CancelOrderActivity.this);
                        mCancelList.setLayoutManager(manager);
                        mCancelListAdapter = new GetCancelListAdapter(dataList);
                        mCancelList.setNestedScrollingEnabled(false);
                        mCancelList.setAdapter(mCancelListAdapter);
                        mCancelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Keeps the reason's name rather than its index, because the name
                                // is what cancelOrder sends.
                                content = mCancelListAdapter.getData().get(position).getName();
                                mCancelListAdapter.setSelectPosition(position);
                                // Example: after row 2 is tapped and then row 5, the adapter marks
                                // 5 selected, row 2 is redrawn as plain, lastPosition becomes 5
                                // and row 5 is redrawn highlighted; on the first tap only the new
                                // row is redrawn.
                                if (lastPosition != -1)
                                    mCancelListAdapter.notifyItemChanged(lastPosition);
                                lastPosition = position;
                                mCancelListAdapter.notifyItemChanged(lastPosition);
                            }
                        });
                    }
                });
    }

    private void cancelOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "cancelOrder");
        // The order identifier comes from the "ordernum" extra read in initView.
        params.put("orderId", ordernum);
        params.put("content", content);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(params);
        OkGo.<BaseModel>post(Api.service)
                .tag(this)
                .params("json", jsonStr)
                .execute(new DialogCallback<BaseModel>(this) {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        // Runs only on a successful response; the screen closes right after the
                        // note is shown.
                        toast(response.body().getResultNote());
                        finish();
                    }
                });
    }

}
