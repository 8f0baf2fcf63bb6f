/*
 * Base for download callbacks. saveFile streams a response body into a file and posts progress as
 * a whole percent to the main thread, and subclasses handle progress, success and failure.
 */
package com.elvora.car.http.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 文件下载回调: 把响应写进文件, 在主线程回报进度(百分比)、成功和失败
 */
public abstract class FileDownloadObserver<T> {

    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts at -1 so the first chunk is always reported, even at 0 percent.
     */
    private int lastProgress = -1;

    public abstract void onDownLoadSuccess(T t);

    public abstract void onDownLoadFail(Throwable throwable);

    public abstract void onProgress(int progress, long total);

    public File saveFile(ResponseBody body, String destFileDir, String destFileName) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            // If the directory cannot be made, opening the output stream throws an IOException,
            // which DownloadSubscribe reports through onDownLoadFail.
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        final long total = body.contentLength();
        long sum = 0;
        byte[] buf = new byte[2048];
        int len;
        try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Percent of bytes written so far; e.g. 3072 of 10240 bytes gives 30. An unknown
                // length (-1) or a zero length gives 0 throughout, and only changed values are
                // posted.
                final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    mHandler.post(() -> onProgress(progress, total));
                }
            }
            fos.flush();
        }
        return file;
    }
}
