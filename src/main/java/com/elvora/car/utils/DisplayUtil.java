/*
 * Returns the activity's current display width in pixels, taken from its resources' display
 * metrics.
 */
package com.elvora.car.utils;

import android.app.Activity;

public class DisplayUtil {

    public static int getWindowWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
