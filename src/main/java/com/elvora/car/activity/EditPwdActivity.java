/*
 * Shows a password entry panel for a payment amount passed in through actionStart, using the
 * dialog_pwd layout and a PayPsdInputView. When the view reports that input is finished, it posts
 * a MessageEvent holding the entered password on the default EventBus and closes. Callers get the
 * password only by subscribing to MessageEvent. Closing through either close view posts nothing.
 */
package com.elvora.car.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmeria.library.base.BaseActivity;
import com.elvora.car.R;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.widget.PayPsdInputView;

import org.greenrobot.eventbus.EventBus;

public class EditPwdActivity extends BaseActivity implements View.OnClickListener {

    private TextView mReasonTv, mTitleTv;
    private ImageView mColse;
    private LinearLayout closeall;


    //密码输入框控件
    private PayPsdInputView mMPayPsdInputView;
    //金额
    private String amount;

    /**
     * Passes the amount as the "amount" string extra, which initViews reads back.
     */
    public static void actionStart(Context context, String amount){
        Intent intent=new Intent(context,EditPwdActivity.class);
        intent.putExtra("amount",amount);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Null when started without the extra; string concatenation below then shows it as the
        // text null.
        amount=getIntent().getStringExtra("amount");
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mColse = (ImageView) findViewById(R.id.colse);
        closeall = (LinearLayout) findViewById(R.id.closeall);
        mColse.setOnClickListener(this);
        closeall.setOnClickListener(this);
        mReasonTv = (TextView) findViewById(R.id.reason_tv);
        mMPayPsdInputView = (PayPsdInputView) findViewById(R.id.mPayPsdInputView);
        // For example, an amount of "12.50" is shown as "¥12.50元".
        mReasonTv.setText("¥"+amount+"元");

        // Only inputFinished has a body; the two comparison callbacks do nothing here.
        mMPayPsdInputView.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }

            @Override
            public void inputFinished(String inputPsd) {
                //通过EventBus发出输入的密码后关闭
                EventBus.getDefault().post(new MessageEvent(mMPayPsdInputView.getPasswordString(),"输入的密码"));
                // Closes only after posting, so the event is sent before the screen goes away.
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both close targets simply finish, so subscribers receive no event when the user cancels.
        switch (view.getId()) {
            case R.id.closeall:
                finish();
                break;
            case R.id.colse:
                finish();
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int setContentViewID() {
        return R.layout.dialog_pwd;
    }
}
