// Stand-in for AllenLiu's versionchecklib (com.allenliu.versionchecklib, not served here): the app's own update
// dialog for the given UIData.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {

    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
