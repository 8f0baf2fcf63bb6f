/*
 * Binds coupon entries from a store lookup to item_user_coupon cards. Fallback texts are chosen
 * when the name or end date is empty, and the flag picks the action label.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetStoreByIdModel;
import com.elvora.car.utils.StringUtils;

import java.util.List;

/**
 * 店铺的数据适配器
 */

public class CouponNearByStoreAdapter extends BaseQuickAdapter<GetStoreByIdModel.CouponListBean, BaseViewHolder> {

    public CouponNearByStoreAdapter(@Nullable List<GetStoreByIdModel.CouponListBean> data) {
        super(R.layout.item_user_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetStoreByIdModel.CouponListBean item) {
        ImageView coupon_bg = helper.getView(R.id.coupon_bg);
        Glide.with(mContext).load(R.drawable.youhuijuan).into(coupon_bg);

        TextView tv_type = helper.getView(R.id.tv_type);
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to the
        // default coupon label.
        if (TextUtils.isEmpty(item.getName())) {
            tv_type.setText("优惠券");
        } else {
            tv_type.setText(item.getName());
        }

        TextView mTextView = helper.getView(R.id.price);
        mTextView.setText("满" + item.getPrice() + "可用");


        TextView tv_time = helper.getView(R.id.tv_time);
        if (TextUtils.isEmpty(item.getEndDate())) {
            tv_time.setText("无限期使用");
        } else {
            tv_time.setText("有效期：" + item.getEndDate());
        }
        helper.setText(R.id.tv_shop, "仅限" + item.getName() + "店铺使用")
                .setText(R.id.money, StringUtils.formatMoney1(item.getMoney() * 10) + "折");

        // The null check comes before equals, so a missing flag shows the use label. Only the
        // string "2" selects the claim label.
        if (item.getFlag() != null && item.getFlag().equals("2")) {
            helper.setText(R.id.tv_use, "立即领取");
        } else {
            helper.setText(R.id.tv_use, "立即使用");
        }


    }
}
