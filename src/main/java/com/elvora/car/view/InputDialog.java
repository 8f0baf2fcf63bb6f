/*
 * Text-input dialog that shows a title and a hinted field. On confirm it closes and passes the
 * trimmed text to the listener given at construction; cancel only closes, so the listener runs on
 * confirm alone.
 */
package com.elvora.car.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvora.car.R;

/**
 * 输入弹窗：标题、输入框，取消和确定
 */
public class InputDialog extends Dialog {

    private final String title;
    private final String hint;
    /**
     * Must not be null: the confirm handler calls it without a check.
     */
    private final OnConfirmListener onConfirmListener;

    public InputDialog(Context context, String title, String hint, OnConfirmListener onConfirmListener) {
        super(context);
        this.title = title;
        this.hint = hint;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Final so the confirm handler below can read the field when it is tapped.
        final EditText etContent = findViewById(R.id.etContent);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        etContent.setHint(hint);
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field's text is still readable after dismiss, because the view object stays
                // in memory.
                dismiss();
                // trim removes surrounding whitespace; a field of only spaces yields "", which is
                // still passed on.
                onConfirmListener.onConfirm(etContent.getText().toString().trim());
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm(String content);
    }
}
