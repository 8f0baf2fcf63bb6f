/*
 * Shows a short toast with the given text through the application-wide context from MyApplication,
 * so callers need no Context of their own.
 */
package com.elvora.car.utils;

import android.widget.Toast;

import com.elvora.car.MyApplication;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
