/*
 * Builds a bottom-anchored, full-width payment chooser. The constructor fills the amount and
 * balance labels and sizes the window. On confirm, the checked radio button is mapped to a method
 * key and passed to the caller's listener, and then the dialog dismisses itself.
 */
package com.elvora.car.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvora.car.R;

/**
 * 选择支付方式：余额、支付宝、微信
 */
public class PayDialog extends Dialog implements View.OnClickListener {
    TextView tvMoney, tvConfirm;
    RadioButton rbBalance;
    RadioGroup rgPay;
    OnConfirmListener onConfirmListener;

    public PayDialog(Context context, String money, String balance, OnConfirmListener onConfirmListener) {
        super(context);
        // Requested before setContentView, because a window feature must be set before any content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.onConfirmListener = onConfirmListener;
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.setContentView(R.layout.dialog_pay);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);
        rbBalance = (RadioButton) findViewById(R.id.rbBalance);
        rgPay = (RadioGroup) findViewById(R.id.rgPay);
        tvMoney.setText("￥" + money);
        // A null balance is shown as 0, so the label never reads "null". The money string is shown
        // as given, after a currency sign.
        rbBalance.setText("余额支付（可用余额" + (balance == null ? "0" : balance) + "元）");
        tvConfirm.setOnClickListener(this::onClick);
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The width equals the full display width in pixels. The 0.5 dim takes effect only because
        // FLAG_DIM_BEHIND is added below.
        lp.width = display.getWidth();
        lp.dimAmount = 0.5f;
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // Keys passed on are "balance", "alipay" or "wechat". If nothing is checked (id -1), no
        // listener call is made, but the dialog still dismisses.
        switch (rgPay.getCheckedRadioButtonId()) {
            case R.id.rbBalance:
                onConfirmListener.onConfirm("balance");
                break;
            case R.id.rbAlipay:
                onConfirmListener.onConfirm("alipay");
                break;
            case R.id.rbWechat:
                onConfirmListener.onConfirm("wechat");
                break;
        }
        dismiss();
    }

    public interface OnConfirmListener {
        void onConfirm(String payMethod);
    }
}
