/*
 * Shows the current user's coupons in a list and, when opened for ordering, lets the user pick one
 * or decline, reporting the choice through EventBus and then closing. initView reads the launch
 * extras, wires the list and its click handler, and then calls getUserCouponList, whose callback
 * refills the list the adapter draws from. The type extra decides the behaviour: types 0 and 2
 * only display coupons, types 3 and 4 post events under different labels, and any other value
 * ignores item clicks. Both an item pick and the not-use button finish the activity after posting.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.CouponAdapter;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetCartListModel;
import com.elvora.car.model.GetCouponListModel;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectCouponActivity extends BaseTooBarActivity {


    @BindView(R.id.rec_select_coupon)
    RecyclerView mRecSelectCoupon;
    private CouponAdapter mCouponAdapter;
    private List<GetCouponListModel.DataListBean> mCouponList;
    private String storeId;
    private SPUserUtils config;
    /**
     * Defaults to 0, so when no extras arrive the list is display-only.
     */
    private int type = 0;
    /**
     * Position and Position2 are only carried from the extras into the posted events: type 3 item
     * picks send both, while type 4 sends only Position.
     */
    private int Position;
    private int Position2;
    /**
     * Order amount that each coupon's price threshold is checked against before the coupon may be
     * picked.
     */
    private double goodsMoney;
    private List<GetCartListModel.DataListBean> allData;

    @Override
    public void initTooBar() {
        setTitle("选择优惠券");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_select_coupon;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // With no extras every field keeps its default: type 0, storeId null so no store filter is
        // sent, and allData stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            storeId = bundle.getString("storeId");
            goodsMoney = bundle.getDouble("money", 0);
            Position = bundle.getInt("Position", 0);
            Position2 = bundle.getInt("Position2", 0);
            allData = (List<GetCartListModel.DataListBean>) bundle.getSerializable("allData");
        }
        config = SPUserUtils.sharedInstance();
        mCouponList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecSelectCoupon.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list instance that getUserCouponList later clears and refills,
        // so new data reaches it without building a new adapter.
        mCouponAdapter = new CouponAdapter(mCouponList, type);
        mRecSelectCoupon.setNestedScrollingEnabled(false);
        mRecSelectCoupon.setAdapter(mCouponAdapter);
        mCouponAdapter.setOnItemClickListener(new CouponAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int groupPosition, int position) {
                // Items are found by group, then by index inside that group's coupon list. Only
                // types 3 and 4 act on a click; any other type leaves it ignored.
                if (type == 0 || type == 2) {
                    //   每个item都不能点击
                } else {
                    if (type == 3) {
                        // A coupon applies only when goodsMoney reaches its price: with goodsMoney
                        // 100 and a price of 150, the toast shows the 150 threshold and nothing is
                        // posted. The sale value is getMoney() times ten, formatted by
                        // StringUtils.formatMoney1 and parsed back, so a money of 0.85 becomes 8.5
                        // before formatting.
                        if (goodsMoney >= mCouponList.get(groupPosition).getCouponList().get(position).getPrice()) {
                            userCoupun(mCouponList.get(groupPosition).getCouponList().get(position).getId(), Double.valueOf(StringUtils.formatMoney1(mCouponList.get(groupPosition).getCouponList().get(position).getMoney() * 10)));
                        } else {
                            toast("满" + mCouponList.get(groupPosition).getCouponList().get(position).getPrice() + "可用");
                        }
                    } else if (type == 4) {
                        if (goodsMoney >= mCouponList.get(groupPosition).getCouponList().get(position).getPrice()) {
                            userCoupun(mCouponList.get(groupPosition).getCouponList().get(position).getId(), Double.valueOf(StringUtils.formatMoney1(mCouponList.get(groupPosition).getCouponList().get(position).getMoney() * 10)));
                        } else {
                            toast("满" + mCouponList.get(groupPosition).getCouponList().get(position).getPrice() + "可用");
                        }
                    }
                }
            }
        });

        // Runs after the adapter is attached, so the results have a list to fill.
        getUserCouponList();

    }

    /**
     * Sends one POST to Api.service whose only parameter, "json", carries cmd, the uid from
     * SPUserUtils and, when it is non-empty, storeId. Tagging the request with this activity lets
     * OkGo cancel it by tag, and DialogCallback is given the activity for its dialog.
     */
    private void getUserCouponList() {

        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "getUserCouponList");
        map.put("uid", config.getUid());
        if (!TextUtils.isEmpty(storeId)) {
            map.put("storeId", storeId);
        }
        String json = new Gson().toJson(map);
        PostRequest<GetCouponListModel> request = OkGo.<GetCouponListModel>post(Api.service)
                .tag(this)
                .params("json", json);

        request.execute(new DialogCallback<GetCouponListModel>(this) {
            @Override
            public void onSuccess(Response<GetCouponListModel> response) {
                List<GetCouponListModel.DataListBean> dataList = response.body().getDataList();
                Logger.d("传进来的数据：" + new Gson().toJson(allData));
                // Clearing and then adding keeps the adapter's list reference while replacing its
                // contents with the server result.
                mCouponList.clear();
                mCouponList.addAll(dataList);
                mCouponAdapter.setNewData(mCouponList);
            }

        });
    }


    /**
     * Declining posts id "-1" and sale -1.0 so listeners can tell that no coupon was chosen; for
     * other types the button just closes the screen.
     */
    @OnClick(R.id.btn_notuse)
    public void onViewClicked() {

        if (type == 3) {
            EventBus.getDefault().post(new MessageEvent("使用优惠券", "-1", Position, -1.0));
        }
        if (type == 4) {
            EventBus.getDefault().post(new MessageEvent("购物车进入订单预览后使用优惠券", "-1", Position, -1.0));
        }
        finish();
    }

    /**
     * Posts the chosen coupon id and the computed sale for types 3 and 4, then finishes whatever
     * the type.
     */
    private void userCoupun(String id, double sale) {

        if (type == 3) {
            EventBus.getDefault().post(new MessageEvent("使用优惠券", id, Position, Position2, sale));
        }
        if (type == 4) {
            EventBus.getDefault().post(new MessageEvent("购物车进入订单预览后使用优惠券", id, Position, sale));
        }
        finish();
    }

    private void userCoupun(String id) {
        if (type == 3) {
            EventBus.getDefault().post(new MessageEvent("使用优惠券", id, Position, Position2));
        }
        if (type == 4) {
            EventBus.getDefault().post(new MessageEvent("购物车进入订单预览后使用优惠券", id, Position, -1.0));
        }
        finish();
    }
}
