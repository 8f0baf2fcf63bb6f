/*
 * Small string helpers: a blank check, a random int in a closed range, and a clipboard copy.
 */
package com.selmeria.library.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import java.util.Random;

public class StringUtil {

    public static boolean isEmpty(String str) {
        // The literal text "null" also counts as empty, though " null " does not.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /**
     * [min, max] 之间的随机数
     */
    public static int intRandom(int min, int max) {
        // Adding 1 makes max reachable: intRandom(1, 3) draws nextInt(3) in 0..2 and then adds 1.
        return new Random().nextInt(max - min + 1) + min;
    }

    /**
     * 复制到剪贴板
     */
    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }
}
