/*
 * A dialog fragment that, each time it starts, moves its window to the bottom of the screen at
 * full width and wrapped height, and reports a fixed fragment tag.
 */
package com.selmeria.library.base;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 从底部弹出、与屏幕同宽的对话框
 */
public abstract class BaseBottomDialog extends BaseCenterDialog {

    private static final String TAG = "base_bottom_dialog";

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
