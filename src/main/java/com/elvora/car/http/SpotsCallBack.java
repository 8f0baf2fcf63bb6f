/*
 * BaseCallback that shows a non-cancelable ProgressDialog when a request starts and dismisses it
 * on network failure or on any response, leaving onSuccess and onError to subclasses.
 */
package com.elvora.car.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求期间显示加载框
 */
public abstract class SpotsCallBack<T> extends BaseCallback<T> {

    private Context mContext;
    private ProgressDialog mDialog;

    public SpotsCallBack(Context context) {
        mContext = context;
    }

    private void showDialog() {
        // No dialog is created for a finishing Activity; mDialog then stays as it was, and
        // dismissDialog does nothing when it is null or not showing.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        // A new dialog is created for each request that starts through this callback.
        mDialog = new ProgressDialog(mContext);
        mDialog.setMessage("拼命加载中...");
        mDialog.setCancelable(false);
        mDialog.show();
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onBeforeRequest(Request request) {
        showDialog();
    }

    @Override
    public void onFailure(Request request, Exception e) {
        dismissDialog();
    }

    @Override
    public void onResponse(Response response) {
        dismissDialog();
    }
}
