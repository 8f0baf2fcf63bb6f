/*
 * Logout confirmation on the shared dialog_action layout with fixed Chinese title, message and
 * labels. The left button only closes; the right button closes and then calls the confirm
 * listener. That listener is required because the right button invokes it without a null check.
 */
package com.elvora.car.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvora.car.R;

/**
 * 退出登录确认弹窗
 */
public class LogoutDialog extends Dialog {

    private final OnConfirmListener onConfirmListener;

    public LogoutDialog(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The left and right buttons of the shared layout are used as cancel and confirm here.
        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvRight = findViewById(R.id.tv_right);
        ((TextView) findViewById(R.id.tv_title)).setText("退出登录");
        ((TextView) findViewById(R.id.tv_content)).setText("确定要退出当前账号吗？");
        tvLeft.setText("取消");
        tvRight.setText("退出");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before onConfirm, so the listener runs while the dialog is already
                // closing and may show other UI.
                dismiss();
                onConfirmListener.onConfirm();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
