/*
 * Asks the user to confirm account cancellation. onCreate fills a shared two-button action layout
 * with the title, warning text and button labels. The left button just closes the dialog, and the
 * right one closes it and then calls the confirm listener.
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
 * 注销账号确认弹窗
 */
public class ZxzhDialog extends Dialog {

    /**
     * Must be non-null, because the confirm button calls it without a check.
     */
    private final OnConfirmClickListener onConfirmClickListener;

    public ZxzhDialog(Context context, OnConfirmClickListener onConfirmClickListener) {
        super(context);
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvRight = findViewById(R.id.tv_right);
        ((TextView) findViewById(R.id.tv_title)).setText("注销账号");
        ((TextView) findViewById(R.id.tv_content)).setText("注销后，账号的资料、订单和收益将被清除且无法恢复，确定要注销吗？");
        tvLeft.setText("再想想");
        tvRight.setText("确定注销");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs after the dialog is closed, so it can
                // navigate or show other UI.
                dismiss();
                onConfirmClickListener.onConfirmClick();
            }
        });
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
