/*
 * Converts dp to pixels, rounding to nearest by adding 0.5 (10 dp at density 1.5 gives 15), and
 * reads the status bar height, giving 0 when unknown.
 */
package com.selmeria.library.utils;

import android.content.Context;

public class DimenUtils {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
