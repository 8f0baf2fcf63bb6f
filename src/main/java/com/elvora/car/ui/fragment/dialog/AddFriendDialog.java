/*
 * Builds a centered, dimmed dialog that shows a price and links to the VIP screen. It also
 * declares a listener that receives a payment type string. The constructor inflates the layout,
 * looks up the views and writes the price with a "¥" prefix. It then wires the close and charge
 * clicks and sizes the window to 7/8 of the display width. The context passed in must be an
 * Activity, because the constructor casts it to reach the window manager.
 */
package com.elvora.car.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvora.car.R;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.fragment.vip.VipFra;

/**
 * 添加好友
 */
public class AddFriendDialog extends Dialog implements View.OnClickListener {
    private Context context;
    OnConfirmListener onConfirmListener;
    TextView tvAlipay;
    TextView tvCharge;
    ImageView ivClose;
    TextView tv;
    TextView tvPrice;
    TextView tvWechat;

    /**
     * A price of "30" is shown as "¥30". A non-Activity context throws ClassCastException at the
     * window-manager cast.
     */
    public AddFriendDialog(Context context, String price, OnConfirmListener onConfirmListene) {
        super(context, R.style.Theme_dialog);
        this.onConfirmListener = onConfirmListene;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_add_friend);
        this.context = context;

        ivClose = (ImageView) findViewById(R.id.ivClose);
        tvCharge = (TextView) findViewById(R.id.tvCharge);
        tvWechat = (TextView) findViewById(R.id.tvWechat);
        tvAlipay = (TextView) findViewById(R.id.tvAlipay);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        tvPrice.setText("¥" + price);

        ivClose.setOnClickListener(this);
        tvCharge.setOnClickListener(this);

        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Multiplying before dividing keeps integer division from truncating 7/8 to zero. For
        // example, a 1080-pixel-wide display gives 945.
        lp.width = display.getWidth() * 7 / 8;
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Tapping outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvCharge:
                // Opens VipFra with an empty Bundle and leaves the dialog showing.
                ActivitySwitcher.startFragment(context, VipFra.class, new Bundle());
                break;
            case R.id.tvWechat:
                onConfirmListener.onConfirm("wechat");
                break;
            case R.id.tvAlipay:
                onConfirmListener.onConfirm("alipay");
                break;
        }
    }

    /**
     * Receives the chosen payment type as the literal "wechat" or "alipay".
     */
    public interface OnConfirmListener {
        void onConfirm(String type);
    }
}
