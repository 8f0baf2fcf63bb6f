/*
 * Implements the permission library's Rationale by showing a dialog that lists the requested
 * permissions in readable form. The user can then resume or abandon the pending request through
 * the RequestExecutor.
 */
package com.elvora.car.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.elvora.car.R;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 用户拒绝过权限后再次申请时，先说明为什么需要这些权限
 */
public final class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Permission constants are turned into display names and joined one per line into the
        // string resource's message.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));
        // Because the dialog is not cancelable, back presses and outside touches cannot dismiss it
        // without a choice.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // execute continues the paused request, so the system permission prompt
                        // can appear again.
                        executor.execute();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel abandons the pending request.
                        executor.cancel();
                    }
                })
                .show();
    }
}
