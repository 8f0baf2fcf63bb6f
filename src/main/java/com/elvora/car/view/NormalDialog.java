/*
 * Two-button confirmation on the shared dialog_action layout with a fixed title; each button
 * closes the dialog and then reports its side, if a listener is set. The cancelable flag from the
 * constructor is applied in onCreate. setOnButtonClickListener can be chained after construction,
 * and the handlers read the field at tap time, so setting it any time before a tap works.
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
 * 通用确认弹窗：提示内容，左右两个按钮
 */
public class NormalDialog extends Dialog {

    private final String content;
    private final String leftText;
    private final String rightText;
    private final boolean cancelable;
    private OnButtonClick onButtonClick;

    public NormalDialog(Context context, String content, String leftText, String rightText, boolean cancelable) {
        super(context);
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.cancelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action);
        // With false, back press and outside touch cannot close it, leaving only the two buttons.
        setCancelable(cancelable);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvRight = findViewById(R.id.tv_right);
        ((TextView) findViewById(R.id.tv_title)).setText("提示");
        tvContent.setText(content);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no listener set, both buttons only close the dialog.
                if (onButtonClick != null) {
                    onButtonClick.OnLeftClick();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Same order as the left button: close first, then report.
                if (onButtonClick != null) {
                    onButtonClick.OnRightClick();
                }
            }
        });
    }

    public NormalDialog setOnButtonClickListener(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
        return this;
    }

    public interface OnButtonClick {
        void OnLeftClick();

        void OnRightClick();
    }
}
