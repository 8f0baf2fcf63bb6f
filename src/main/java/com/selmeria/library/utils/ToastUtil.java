/*
 * Shows short toasts either directly or by posting to a handler on the main looper, so any thread
 * may call showShortToastSafe; the toast appears once the main thread runs the posted task.
 */
package com.selmeria.library.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 任意线程都可以显示
     */
    public static void showShortToastSafe(final Context context, final String msg) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                showShortToast(context, msg);
            }
        });
    }
}
