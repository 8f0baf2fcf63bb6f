// Stand-in for AllenLiu's versionchecklib (com.allenliu.versionchecklib, not served here; there is no download
// service here): shows the update dialog (the app's own, else one with the UIData's title and content); when the
// user asks to update, the download is reported as failed.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

public class DownloadBuilder {

    private final UIData mVersionBundle;
    private CustomVersionDialogListener mCustomVersionDialogListener;
    private APKDownloadListener mApkDownloadListener;
    /**
     * Stored but never read here; in the library it makes the APK download again even when one is
     * already present.
     */
    private boolean mForceRedownload;
    /**
     * Never read here; in the library, true shows a progress dialog while the APK downloads.
     */
    private boolean mShowDownloadingDialog = true;

    public DownloadBuilder(UIData versionBundle) {
        mVersionBundle = versionBundle;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        mCustomVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener listener) {
        mApkDownloadListener = listener;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        mForceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        mShowDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public void executeMission(Context context) {
        if (mCustomVersionDialogListener == null) {
            new AlertDialog.Builder(context)
                    .setTitle(mVersionBundle.getTitle())
                    .setMessage(mVersionBundle.getContent())
                    .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            downloadFailed();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
            return;
        }
        // The app's dialog names its buttons as the library asks: versionchecklib_version_dialog_commit/_cancel.
        final Dialog dialog = mCustomVersionDialogListener.getCustomVersionDialog(context, mVersionBundle);
        dialog.show();
        View commit = findView(context, dialog, "versionchecklib_version_dialog_commit");
        View cancel = findView(context, dialog, "versionchecklib_version_dialog_cancel");
        if (commit != null) {
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    downloadFailed();
                }
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    private static View findView(Context context, Dialog dialog, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void downloadFailed() {
        if (mApkDownloadListener != null) mApkDownloadListener.onDownloadFail();
    }
}
