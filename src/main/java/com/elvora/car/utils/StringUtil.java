/*
 * Holds a whitespace-aware emptiness check and a clipboard copy. isEmpty trims first, so a string
 * of only spaces counts as empty. copyText stores the text under the label text and then shows a
 * toast.
 */
package com.elvora.car.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 复制到剪贴板
     */
    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.show("已复制");
    }
}
