/*
 * Writes a bitmap as a JPEG at quality 90 into the app cache directory and returns the file's
 * absolute path. The file is named after the current time in milliseconds. A null bitmap or an
 * IOException returns null, and try-with-resources closes the stream on both paths.
 */
package com.elvora.car.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * 把图片存成缓存目录里的 jpg, 返回文件路径, 失败返回 null
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) return null;
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
