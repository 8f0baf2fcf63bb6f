/*
 * Shows a centered, dimmed hint dialog whose message comes from the caller and whose confirm label
 * depends on a type code. Tapping confirm opens the membership application screen and closes the
 * dialog. The constructor does all setup, including window sizing, so the dialog is ready to show
 * once built.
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
import android.widget.TextView;

import com.elvora.car.R;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.fragment.user.ApplyVipFra;

public class VipHintDialog extends Dialog implements View.OnClickListener {
    private Context context;
    TextView tvConfirm, tvContent;
    OnConfirmListener onConfirmListener;

    public VipHintDialog(Context context, int type, String content, OnConfirmListener onConfirmListene) {
        super(context, R.style.Theme_dialog);
        this.onConfirmListener = onConfirmListene;
        this.getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.layout_dialog_wxts);
        this.context = context;
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvContent.setText(content);
        tvConfirm.setOnClickListener(this::onClick);
        // The context must be an Activity, since it is cast here to reach the window manager; any
        // other context throws a ClassCastException.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Integer arithmetic: on a 1080-pixel-wide display the width is 1080 * 7 / 8 = 945, and
        // the height is (int) (945 * 1.66) = 1568, truncated.
        lp.width = display.getWidth() * 7 / 8;
        lp.height = (int) (lp.width * 1.66);
        lp.dimAmount = 0.5f;
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.setCanceledOnTouchOutside(true);
        // Type codes other than 0 and 1 keep whatever confirm text the layout defines.
        switch (type) {
            case 0:
                tvConfirm.setText("申请成为群英会会员");
                break;
            case 1:
                tvConfirm.setText("申请成为集团采购会员");
                break;
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                // An empty Bundle is passed, so the application screen gets no arguments from
                // here.
                ActivitySwitcher.startFragment(context, ApplyVipFra.class, new Bundle());
                dismiss();
                break;

        }
    }


    public interface OnConfirmListener {
        void onConfirm();
    }
}
