package com.elvora.car.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvora.car.R;

/**
 * 提示框：标题、说明和一个知道了按钮
 */
public class CustomHintDialog extends Dialog {

    private String title;
    private String content;
    private String button;

    public CustomHintDialog(Context context, String title, String content, String button) {
        super(context, R.style.OrderDialog);
        this.title = title;
        this.content = content;
        this.button = button;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvContent)).setText(content);
        findViewById(R.id.tvLeft).setVisibility(View.GONE);
        TextView tvRight = findViewById(R.id.tvRight);
        tvRight.setText(button);
        tvRight.setOnClickListener(v -> dismiss());
    }
}
