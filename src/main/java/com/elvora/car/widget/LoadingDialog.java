/*
 * Holds one shared ProgressDialog. init creates it for an activity and replaces any earlier one,
 * show displays it with a message, and close dismisses it and clears the reference, after which
 * show does nothing until init runs again.
 */
package com.elvora.car.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

/**
 * 网络请求时的加载框
 */
public class LoadingDialog {

    private static ProgressDialog mDialog;

    public static void initMyDialog(Activity activity) {
        closeMyDialog();
        mDialog = new ProgressDialog(activity);
        mDialog.setIndeterminate(true);
        mDialog.setCancelable(true);
    }

    public static void showMyDialog(String tips) {
        if (mDialog != null && !mDialog.isShowing()) {
            // A null or empty tips falls back to the default loading text.
            mDialog.setMessage(TextUtils.isEmpty(tips) ? "加载中..." : tips);
            mDialog.show();
        }
    }

    public static void closeMyDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
