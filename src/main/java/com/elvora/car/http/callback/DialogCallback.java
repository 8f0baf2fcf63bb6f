/*
 * Shows a shared loading dialog for the lifetime of a request: onStart displays it with the stored
 * tip text and onFinish closes it. The constructors decide whether the dialog is initialised for
 * the given activity.
 */
package com.elvora.car.http.callback;

import android.app.Activity;

import com.elvora.car.widget.LoadingDialog;
import com.lzy.okgo.request.base.Request;

public abstract class DialogCallback<T> extends JsonCallback<T> {

    /**
     * Stays empty unless the three-argument constructor is called with isShowAlertDialog true.
     */
    private String tips = "";

    public DialogCallback() {

    }

    public DialogCallback(Activity activity) {
        if (activity != null) {
            LoadingDialog.initMyDialog(activity);
        }
    }

    public DialogCallback(Activity activity, boolean isShowAlertDialog) {
        if (isShowAlertDialog) {
            LoadingDialog.initMyDialog(activity);
        }
    }

    public DialogCallback(Activity activity, boolean isShowAlertDialog, String tips) {
        if (isShowAlertDialog) {
            this.tips = tips;
            LoadingDialog.initMyDialog(activity);
        }

    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        LoadingDialog.showMyDialog(tips);
    }

    @Override
    public void onFinish() {
        LoadingDialog.closeMyDialog();
    }


}
