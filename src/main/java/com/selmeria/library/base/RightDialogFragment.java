/*
 * Dialog fragment anchored top-end, full height, with width taken from display metrics unless
 * mWidthAndHeight is preset.
 */
package com.selmeria.library.base;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public  class RightDialogFragment extends BaseDialogFragment {

    public Integer[] mWidthAndHeight;

    private Window mWindow;

    @Override
    public void onStart() {
        super.onStart();
        mWindow = getDialog().getWindow();
        mWindow.setGravity(Gravity.END | Gravity.TOP);
        if (mWidthAndHeight == null) {
            mWidthAndHeight = new Integer[]{getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels};
        }
        // On a 1080-pixel-wide screen the window is 1050 pixels wide, leaving a 30-pixel gap at
        // the start side.
        mWindow.setLayout(mWidthAndHeight[0] - 30, ViewGroup.LayoutParams.MATCH_PARENT);//可以做到  有限化全屏
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reuses the stored width, so a rotation keeps the width measured at first start.
        mWindow.setLayout(mWidthAndHeight[0] - 30, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
