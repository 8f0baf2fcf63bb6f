/*
 * Shows a non-cancelable dialog with a title, body text and two buttons. The first 《注册协议》 and
 * 《隐私政策》 in the body become tappable links. onCreate builds the body with setLink, and
 * LinkMovementMethod makes the spans respond to taps. Links and buttons forward to the
 * OnxieyiClickListener given through setOnxieyiClickListener. Only the right button also dismisses
 * the dialog.
 */
package com.elvora.car.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvora.car.R;

/**
 * 隐私政策弹窗：内容里的《注册协议》《隐私政策》可以点击查看
 */
public class ActionDialog extends Dialog {

    private final String title;
    private final String content;
    private final String leftText;
    private final String rightText;
    private OnxieyiClickListener onxieyiClickListener;

    public ActionDialog(Context context, String title, String content, String leftText, String rightText) {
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
        // Back press and outside taps cannot close it, so the user has to pick one of the two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Removes the default window background so only the layout itself is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvRight = findViewById(R.id.tv_right);
        tvTitle.setText(title);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);

        SpannableString span = new SpannableString(content);
        // The Runnable dereferences the listener only after the span's onClick has checked it for
        // null.
        setLink(span, "《注册协议》", new Runnable() {
            @Override
            public void run() {
                onxieyiClickListener.onZhuce();
            }
        });
        setLink(span, "《隐私政策》", new Runnable() {
            @Override
            public void run() {
                onxieyiClickListener.onyinsi();
            }
        });
        tvContent.setText(span);
        // Without a movement method the TextView does not pass taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onxieyiClickListener != null) {
                    onxieyiClickListener.onLeftClick();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs with the dialog already closed;
                // the left button leaves dismissal to the listener.
                dismiss();
                if (onxieyiClickListener != null) {
                    onxieyiClickListener.onRightClick();
                }
            }
        });
    }

    private void setLink(SpannableString span, String text, final Runnable action) {
        // Searches content, the same text the span was built from, so the indexes line up. Only
        // the first occurrence becomes a link, and a missing phrase adds none. For example, a body
        // starting with 《注册协议》 gives start 0 and a span over indexes 0 to 6.
        int start = content.indexOf(text);
        if (start < 0) {
            return;
        }
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onxieyiClickListener != null) {
                    action.run();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in colorPrimary with no underline, replacing ClickableSpan's
                // default link look.
                ds.setColor(getContext().getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setOnxieyiClickListener(OnxieyiClickListener onxieyiClickListener) {
        this.onxieyiClickListener = onxieyiClickListener;
    }

    public interface OnxieyiClickListener {
        void onLeftClick();

        void onRightClick();

        /**
         * 注册协议
         */
        void onZhuce();

        /**
         * 隐私政策
         */
        void onyinsi();
    }
}
