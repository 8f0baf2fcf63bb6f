/*
 * Builds the update prompt dialog. A forced update makes it non-cancelable by back press or
 * outside touch and hides the cancel button.
 */
package com.elvora.car.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.elvora.car.R;

/**
 * 版本更新弹窗, 按钮的 id 是 versionchecklib 要的 versionchecklib_version_dialog_commit/cancel
 */
public class VersionDialog extends Dialog {

    public VersionDialog(Context context, boolean isForce) {
        super(context);
        setContentView(R.layout.dialog_version);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(!isForce);
        // GONE also removes the button's space from the layout.
        findViewById(R.id.versionchecklib_version_dialog_cancel).setVisibility(isForce ? View.GONE : View.VISIBLE);
    }
}
