/*
 * Renders coupon rows through BaseQuickAdapter, filling in the name, expiry, minimum spend,
 * discount and action label for each item. flag picks the default name when a coupon has none, and
 * type picks the button wording. Clicks on the row area and on the button are registered, so they
 * reach the host's child click listener.
 */
package com.elvora.car.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetCouponListModel;
import com.elvora.car.utils.StringUtils;

import java.util.List;

/**
 * 新人优惠券、店铺优惠券
 */
public class CouponNewBussinessAdapter extends BaseQuickAdapter<GetCouponListModel.DataListBean.CouponListBean, BaseViewHolder> {

    private String flag;
    /**
     * Stays 0 unless the three-argument constructor sets it; with 2, the button always reads as
     * use now.
     */
    private int type = 0;

    public CouponNewBussinessAdapter(@Nullable List<GetCouponListModel.DataListBean.CouponListBean> data, String flag) {
        super(R.layout.item_user_coupon, data);
        this.flag = flag;
    }

    public CouponNewBussinessAdapter(@Nullable List<GetCouponListModel.DataListBean.CouponListBean> data, String flag, int type) {
        super(R.layout.item_user_coupon, data);
        this.flag = flag;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCouponListModel.DataListBean.CouponListBean item) {
        helper.addOnClickListener(R.id.ll_use).addOnClickListener(R.id.tv_use);
        TextView tv_type = helper.getView(R.id.tv_type);
        if (TextUtils.isEmpty(item.getName())) {
            // A flag of "1" gives the new-user default name; any other flag, including null, gives
            // the shop default.
            tv_type.setText("1".equals(flag) ? "新人优惠券" : "店铺优惠券");
        } else {
            tv_type.setText(item.getName());
        }
        TextView tv_time = helper.getView(R.id.tv_time);
        if (TextUtils.isEmpty(item.getEndDate())) {
            tv_time.setText("无限期使用");
        } else {
            tv_time.setText("有效期：" + item.getEndDate());
        }
        // The discount is getMoney times 10, so 0.85 becomes 8.5 before formatMoney1 formats it.
        // For the button, type 2 wins; otherwise an item type of "1" reads as claimed, and
        // anything else reads as claim now.
        helper.setText(R.id.price, "满" + item.getPrice() + "可用")
                .setText(R.id.money, StringUtils.formatMoney1(item.getMoney() * 10) + "折")
                .setText(R.id.tv_use, type == 2 ? "立即使用" : "1".equals(item.getType()) ? "已领取" : "立即领取");
    }
}
