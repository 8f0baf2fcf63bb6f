/*
 * Renders a store's coupons into the same row layout as the other coupon adapter, using a fixed
 * shop-coupon default name and an action label taken from each coupon's own flag. Clicks on the
 * row area and on the button are registered for the host's child click listener.
 */
package com.elvora.car.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetStoreByIdModel;
import com.elvora.car.utils.StringUtils;

import java.util.List;

/**
 * 店铺优惠券 (flag 为 1 时已领取)
 */
public class CouponNewBussinessAdapter2 extends BaseQuickAdapter<GetStoreByIdModel.CouponListBean, BaseViewHolder> {

    public CouponNewBussinessAdapter2(@Nullable List<GetStoreByIdModel.CouponListBean> data, int type) {
        super(R.layout.item_user_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetStoreByIdModel.CouponListBean item) {
        helper.addOnClickListener(R.id.ll_use).addOnClickListener(R.id.tv_use);
        TextView tv_type = helper.getView(R.id.tv_type);
        if (TextUtils.isEmpty(item.getName())) {
            tv_type.setText("店铺优惠券");
        } else {
            tv_type.setText(item.getName());
        }
        TextView tv_time = helper.getView(R.id.tv_time);
        if (TextUtils.isEmpty(item.getEndDate())) {
            tv_time.setText("无限期使用");
        } else {
            tv_time.setText("有效期：" + item.getEndDate());
        }
        // The discount is getMoney times 10, so 0.9 shows as 9 before formatting; a flag of "1"
        // marks the coupon as already claimed.
        helper.setText(R.id.price, "满" + item.getPrice() + "可用")
                .setText(R.id.money, StringUtils.formatMoney1(item.getMoney() * 10) + "折")
                .setText(R.id.tv_use, "1".equals(item.getFlag()) ? "已领取" : "立即领取");
    }
}
