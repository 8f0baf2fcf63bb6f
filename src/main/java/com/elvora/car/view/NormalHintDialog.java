/*
 * Titled two-button confirmation on the shared dialog_action layout, with caller-supplied title,
 * message and button labels. Each button closes the dialog, then calls the matching listener
 * method if a listener is set. Unlike NormalDialog it never calls setCancelable, so Dialog's
 * default of cancelable applies.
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
 * 带标题的确认弹窗：标题、提示内容，左右两个按钮
 */
public class NormalHintDialog extends Dialog {

    private final String title;
    private final String content;
    private final String leftText;
    private final String rightText;
    private OnButtonClick onButtonClick;

    public NormalHintDialog(Context context, String title, String content, String leftText, String rightText) {
        super(context);
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvRight = findViewById(R.id.tv_right);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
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
                if (onButtonClick != null) {
                    onButtonClick.OnRightClick();
                }
            }
        });
    }

    /**
     * Returns this so it can be chained after the constructor; the handlers read the field when
     * tapped, so it may be set after show.
     */
    public NormalHintDialog setOnButtonClickListener(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
        return this;
    }

    public interface OnButtonClick {
        void OnLeftClick();

        void OnRightClick();
    }
}
