/*
 * Keeps a static reference to whichever activity was last passed to setCurAct.
 */
package com.elvora.car.biz;

import android.app.Activity;

/**
 * 记录当前在前台的界面
 */
public class ActivityWatcher {
    private static Activity curAct;

    public static void setCurAct(Activity act) {
        curAct = act;
    }
}
