package com.elvora.car.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvora.car.R;

/**
 * 带标题的确认框：标题、提示，左右两个按钮
 */
public class NormalHintDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String content;
    private String left;
    private String right;
    private OnButtonClick onButtonClick;

    public NormalHintDialog(Context context, String title, String content, String left, String right) {
        super(context, R.style.OrderDialog);
        this.title = title;
        this.content = content;
        this.left = left;
        this.right = right;
    }

    public NormalHintDialog setOnButtonClickListener(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvContent)).setText(content);
        TextView tvLeft = findViewById(R.id.tvLeft);
        TextView tvRight = findViewById(R.id.tvRight);
        tvLeft.setText(left);
        tvRight.setText(right);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (onButtonClick == null) {
            return;
        }
        if (v.getId() == R.id.tvLeft) {
            onButtonClick.OnLeftClick();
        } else {
            onButtonClick.OnRightClick();
        }
    }

    public interface OnButtonClick {
        void OnLeftClick();

        void OnRightClick();
    }
}
