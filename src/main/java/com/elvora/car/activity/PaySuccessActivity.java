/*
 * Shows a payment-success screen, and posts a MessageEvent on the default EventBus asking the
 * personal center to refresh when the user taps the button or presses back.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.OnClick;

import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseTooBarActivity {

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initTooBar() {
        setTitle("支付成功");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_pay_success;
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        //通知个人中心数据刷新
        EventBus.getDefault().post(new MessageEvent("余额充值成功了刷新个人中心", "需要传递数据的话写这个位置"));
        // The event is posted before finishing, so subscribers hear of it even as the screen
        // closes.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //通知个人中心数据刷新
            EventBus.getDefault().post(new MessageEvent("余额充值成功了刷新个人中心", "需要传递数据的话写这个位置"));
        }
        // Every key, back included, returns false, so this method consumes none of them.
        return false;
    }
}
