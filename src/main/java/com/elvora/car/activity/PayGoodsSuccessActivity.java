/*
 * Success screen that reads an order number from the launching intent and offers one button
 * leading to MyOrderActivity.
 */
package com.elvora.car.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;

public class PayGoodsSuccessActivity extends BaseTooBarActivity {
    private String orderNumberBefore; // 订单号


    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // With no extras, orderNumberBefore stays null; Bundle.getString also returns null when
        // the ordernum key is missing.
        if (bundle != null) {
            orderNumberBefore = bundle.getString("ordernum");
        }
    }

    @Override
    public void initTooBar() {
        setTitle("支付成功");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_pay_goods_success;
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        //跳转到订单
        Bundle bundle = new Bundle();
        bundle.putInt("index", 0);
        startBaseActivity(MyOrderActivity.class, bundle);
        // Finishing after the start keeps this screen off the back stack, so going back from the
        // order list skips it.
        finish();
    }
}
