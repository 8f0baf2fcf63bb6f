/*
 * Shows a list of coupons whose source depends on the integer "type" extra: 0 loads coupons with
 * the getCouponList command, 2 with getUserCouponList, and 4 shows the list passed in the intent
 * under the key "CouponActivity". Each request puts a command map into Gson JSON and posts it as
 * the single "json" parameter to Api.service, tagged with this activity. Tapping a coupon calls
 * getCoupon. Its success handler shows the server note and then refreshes the list in the way that
 * matches type, so type must keep the value it got at startup.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.CouponAdapter;
import com.elvora.car.adapter.CouponNewBussinessAdapter2;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.model.GetCouponListModel;
import com.elvora.car.model.GetStoreByIdModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponActivity extends BaseTooBarActivity {
    @BindView(R.id.rec_coupon)
    RecyclerView mRecShopCoupon;
    private CouponAdapter mCouponAdapter;
    private CouponNewBussinessAdapter2 mCouponNewBussinessAdapter2;
    /**
     * Coupon groups for types 0 and 2. Each server response replaces this list instead of changing
     * it in place.
     */
    private List<GetCouponListModel.DataListBean> mCouponList;
    /**
     * Coupons from the intent for type 4. It starts as an empty list and is overwritten by the
     * bundle value whenever extras exist.
     */
    private List<GetStoreByIdModel.CouponListBean>mCouponListBean;

    /**
     * Chooses the data source, the adapter and the click behaviour. Any value other than 0, 2 or 4
     * leaves an empty list and sends no request.
     */
    private int type = 0;
    private SPUserUtils config;
    /**
     * Row index of the last type-4 coupon tapped. The success handler in getCoupon reads it back
     * to mark that row.
     */
    private int mPosition;

    @Override
    public void initView(Bundle savedInstanceState) {
        mCouponListBean = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getInt("type", 0);
            mCouponListBean = (List<GetStoreByIdModel.CouponListBean>) bundle.getSerializable("CouponActivity");
        }

        config = SPUserUtils.sharedInstance();
        mCouponList = new ArrayList<>();

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        mRecShopCoupon.setLayoutManager(layoutManager2);
        // This adapter is always installed first. For type 4 it is replaced below by
        // CouponNewBussinessAdapter2 on a new layout manager.
        mCouponAdapter = new CouponAdapter(mCouponList, type);

        mRecShopCoupon.setNestedScrollingEnabled(false);
        mRecShopCoupon.setAdapter(mCouponAdapter);

        mCouponAdapter.setOnItemClickListener(new CouponAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int parentPosition, int position) {
                // Each group holds a nested coupon list, so parentPosition picks the group and
                // position picks the coupon inside it. For example, (1, 0) claims the first coupon
                // of the second group.
                if (type == 0) {
                    getCoupon(mCouponAdapter.getData().get(parentPosition).getCouponList().get(position).getId());
                } else if (type == 2) {
                    userCenterGetCoupun();
                }
            }
        });

        if (type == 0) {
            getCouponList();
        } else if (type == 2) {
            getUserCouponList();
        } else if (type == 4) {

            LinearLayoutManager layout = new LinearLayoutManager(this);
            mRecShopCoupon.setLayoutManager(layout);
            mCouponNewBussinessAdapter2 = new CouponNewBussinessAdapter2(mCouponListBean, type);
            mRecShopCoupon.setAdapter(mCouponNewBussinessAdapter2);

            // The row container and its text both trigger the same claim. The position is stored
            // before the request because the response arrives later, on a separate callback.
            mCouponNewBussinessAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.ll_use:
                        case R.id.tv_use:
                            mPosition = position;
                            getCoupon(mCouponNewBussinessAdapter2.getData().get(position).getId());
                            break;
                        default:
                            break;
                    }
                }
            });

        }
    }

    @Override
    public void initTooBar() {
        setTitle("优惠券");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_coupon;
    }

    private void getCouponList() {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "getCouponList");
        map.put("uid", config.getUid());
        String json = new Gson().toJson(map);
        OkGo.<GetCouponListModel>post(Api.service).tag(this).params("json", json).execute(new DialogCallback<GetCouponListModel>(this) {

            @Override
            public void onSuccess(Response<GetCouponListModel> response) {
                mCouponList = response.body().getDataList();
                mCouponAdapter.setNewData(mCouponList);
            }
        });
    }

    private void getUserCouponList() {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "getUserCouponList");
        map.put("uid", config.getUid());
        String json = new Gson().toJson(map);
        OkGo.<GetCouponListModel>post(Api.service).tag(this).params("json", json).execute(new DialogCallback<GetCouponListModel>(this) {

            @Override
            public void onSuccess(Response<GetCouponListModel> response) {
                mCouponList = response.body().getDataList();
                mCouponAdapter.setNewData(mCouponList);
            }
        });
    }

    private void getCoupon(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", config.getUid());
        map.put("id", id);
        map.put("cmd", "getCoupon");
        String json = new Gson().toJson(map);
        OkGo.<BaseModel>post(Api.service).tag(this).params("json", json).execute(new DialogCallback<BaseModel>(this) {

            @Override
            public void onSuccess(Response<BaseModel> response) {
                // Reloads the source for the current type. Type 4 has no list request, so the
                // tapped row's flag is set to "1" locally and the same list is handed to the
                // adapter again to redraw it.
                toast(response.body().getResultNote());
                if (type == 0) {
                    getCouponList();
                } else if (type == 2) {
                    getUserCouponList();
                } else if (type == 4) {

                    mCouponListBean.get(mPosition).setFlag("1");
                    mCouponNewBussinessAdapter2.setNewData(mCouponListBean);
                }
            }
        });
    }

    private void userCenterGetCoupun() {
        Logger.d("个人中心点击立即使用");
    }
}
