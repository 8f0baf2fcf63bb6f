/*
 * Sort-option drop-down with four text rows that all share one click listener supplied by the
 * caller. The popup does not dismiss itself on a click, so the caller's listener tells the rows
 * apart by view id and closes the popup. Showing it sets the given Activity's window to
 * MATCH_PARENT size and alpha 0.7; dismissing it keeps that size and restores alpha 1. The context
 * inflates the layout, and the activity is only the window that gets dimmed.
 */
package com.elvora.car.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvora.car.R;

/**
 * 店铺排序：推荐、距离最近、好评优先、销量最高
 */
public class ShopPxPopup extends PopupWindow {
    TextView tvTj;
    TextView tvJl;
    TextView tvHp;
    TextView tvXl;
    /**
     * May be null, in which case showing and dismissing leave the window untouched.
     */
    Activity activity;
    public ShopPxPopup(Context context, View.OnClickListener onClickListener,Activity activity) {
        super(context);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.activity = activity;

        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_shop_px, null, false);
        tvTj = contentView.findViewById(R.id.tvTj);
        tvJl = contentView.findViewById(R.id.tvJl);
        tvHp = contentView.findViewById(R.id.tvHp);
        tvXl = contentView.findViewById(R.id.tvXl);
        // One listener serves all four rows, so inside it v.getId() decides which option was
        // picked.
        tvTj.setOnClickListener(onClickListener);
        tvJl.setOnClickListener(onClickListener);
        tvHp.setOnClickListener(onClickListener);
        tvXl.setOnClickListener(onClickListener);
        setContentView(contentView);
    }

    @Override
    public void showAsDropDown(View anchor) {

        // Here the window is dimmed before the popup is shown, while the four-argument override
        // dims after showing. Both write the same values, so running both is harmless.
        if (activity != null && !activity.isFinishing()) {
            Window dialogWindow = activity.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Each show and dismiss also writes MATCH_PARENT width and height to the Activity
            // window.
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.alpha = 0.7f;
            dialogWindow.setAttributes(lp);
        }

        super.showAsDropDown(anchor);

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // This override covers calls that give offsets and gravity.
        super.showAsDropDown(anchor, xoff, yoff, gravity);

        if (activity != null && !activity.isFinishing()) {
            Window dialogWindow = activity.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.alpha = 0.7f;
            dialogWindow.setAttributes(lp);
        }

    }

    @Override
    public void dismiss() {

        // Dismissal by an outside touch or by the caller both pass here, so alpha is always
        // restored before the popup closes.
        if (activity != null && !activity.isFinishing()) {
            Window dialogWindow = activity.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.alpha = 1f;
            dialogWindow.setAttributes(lp);
        }
        super.dismiss();
    }
}
