/*
 * Shows one store coupon as a card and lets the user claim it. The coupon bean is passed in
 * through the fragment arguments by newInstance, read back in initView, and used to fill the
 * labels and the background image. A tap on the action row sends a getCoupon request unless the
 * coupon is already flagged "1" or has been claimed here. A successful reply sets mClaimed and
 * switches the label to the use text.
 */
package com.elvora.car.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selmeria.library.base.LazyFragment;
import com.elvora.car.R;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.model.GetStoreByIdModel;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class CoupoFragment extends LazyFragment {
    @BindView(R.id.coupon_bg)
    ImageView mCouponBg;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.tv_use)
    TextView mTvUse;
    @BindView(R.id.ll_use)
    LinearLayout mLlUse;
    @BindView(R.id.coupon)
    RelativeLayout mCoupon;
    /**
     * Set only in initView from the arguments, so every later method relies on initView having run
     * first.
     */
    private GetStoreByIdModel.CouponListBean data;
    private SPUserUtils config;
    /**
     * Becomes true only in the getCoupon success callback, and stops a second claim request from
     * the same fragment.
     */
    private boolean mClaimed;


    /**
     * The bean is stored as a Serializable under the key "name", which is the same key initView
     * reads it back with.
     */
    public static CoupoFragment newInstance(GetStoreByIdModel.CouponListBean data){
        CoupoFragment fragment = new CoupoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("name", data);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        data = (GetStoreByIdModel.CouponListBean) getArguments().getSerializable("name");
        config = SPUserUtils.sharedInstance();
        // An empty image URL falls back to the bundled coupon drawable, so the card always has a
        // background.
        if (TextUtils.isEmpty(data.getImage())) {
            Glide.with(mContext).load(R.drawable.youhuijuan).into(mCouponBg);
        } else {
            GlideUtils.load(getActivity(), data.getImage(), mCouponBg);

        }
        if (TextUtils.isEmpty(data.getCouponName())) {
            mTvType.setText("优惠券");
        } else {
            mTvType.setText(data.getCouponName());
        }

        mPrice.setText("满" + data.getPrice() + "可用");

        if (TextUtils.isEmpty(data.getEndDate())) {
            mTvTime.setText("无限期使用");
        } else {
            mTvTime.setText("有效期：" + data.getEndDate());
        }
        mTvShop.setText("仅限" + data.getName() + "店铺使用");
        // The stored money value is multiplied by ten before formatting and gets the 折 suffix, so
        // 0.8 is passed on as 8.0.
        mMoney.setText(StringUtils.formatMoney1(data.getMoney() * 10) + "折");

        // Flag "1" shows the use label and keeps a click from sending a claim request, while any
        // other flag shows the claim label.
        if (data.getFlag().equals("1")) {
            mTvUse.setText("立即使用");
        } else {
            mTvUse.setText("立即领取");
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.item_user_coupon;
    }

    @Override
    protected void onUserVisible() {

    }

    @OnClick(R.id.ll_use)
    public void onViewClicked() {
        // The request runs asynchronously, so the label set just below still reflects the state
        // before the reply, and the success callback later changes it to the use label.
        if (!mClaimed && !data.getFlag().equals("1")) {
            getCoupon(data.getId());
        }

        if (mClaimed || data.getFlag().equals("1")) {
            mTvUse.setText("立即使用");
        } else {
            mTvUse.setText("立即领取");
        }
    }


    //点击领取优惠券
    private void getCoupon(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", config.getUid());
        map.put("id", id);
        map.put("cmd", "getCoupon");

        Gson gson = new Gson();
        String jsonstr = gson.toJson(map);

        // The command map is sent as JSON in the single form field "json", and the request is
        // tagged with this fragment so OkGo can find it by tag.
        OkGo.<BaseModel>post(Api.service)
                .tag(this)
                .params("json", jsonstr)
                .execute(new DialogCallback<BaseModel>() {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        toast(response.body().getResultNote());
                        mClaimed = true;
                        mTvUse.setText("立即使用");
                    }
                });
    }
}
