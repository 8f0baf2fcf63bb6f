/*
 * Shows one shop coupon taken from the DataListBean passed under "bean", filling in its amount,
 * name, minimum spend and validity in days.
 */
package com.elvora.car.ui.fragment.shop;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.ui.fragment.CachableFrg;

/**
 * 领取优惠券
 */
public class ShopCouponFra extends CachableFrg {
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvGet)
    TextView tvGet;
    Unbinder unbinder;

    @Override
    protected int rootLayout() {
        return R.layout.item_coupon_shop;
    }

    @Override
    protected void initView() {
        // The arguments must hold a DataListBean under "bean", or the later field reads throw.
        DataListBean dataListBean = (DataListBean) getArguments().getSerializable("bean");
        tvEndDate.setText("有效期：" + dataListBean.endDate + "天");
        tvMoney.setText(dataListBean.money);
        tvName.setText(dataListBean.name);
        tvPrice.setText("满" + dataListBean.price + "可用");

        // A flag of "1" shows "already claimed" and any other value shows "claim now". A null flag
        // throws. A newline after each character stacks the label vertically.
        if (dataListBean.flag.equals("1")) {
            tvGet.setText("已\n领\n取");
        } else {
            tvGet.setText("立\n即\n领\n取");
        }
    }
}
