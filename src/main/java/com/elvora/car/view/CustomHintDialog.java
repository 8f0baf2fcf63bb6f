/*
 * One-button notice dialog built on the shared dialog_action layout. It fills in the title and
 * content, hides the left button and labels the right button with the given text. The texts are
 * captured in the constructor and applied in onCreate, when the layout exists.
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
 * 提示弹窗：标题、说明和一个知道了按钮
 */
public class CustomHintDialog extends Dialog {

    private final String title;
    private final String content;
    private final String buttonText;

    public CustomHintDialog(Context context, String title, String content, String buttonText) {
        super(context);
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action);
        // A transparent window background leaves only the layout's own drawable visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        // GONE removes the left button from layout entirely, so only the right button remains.
        findViewById(R.id.tv_left).setVisibility(View.GONE);
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText(buttonText);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is the only action; no callback is reported.
                dismiss();
            }
        });
    }
}
