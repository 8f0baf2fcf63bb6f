// Stand-in for Tiny (com.zxy.tiny, not served here): told the compressed picture and its file.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface FileWithBitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
