/*
 * Downloads a URL with one shared OkHttpClient and hands the response body to the observer, which
 * writes it to destDir/fileName. Success and failure are posted to the main thread through a
 * main-looper Handler, while saveFile and its progress posts run on OkHttp's worker thread.
 */
package com.elvora.car.http;

import android.os.Handler;
import android.os.Looper;

import com.elvora.car.http.download.FileDownloadObserver;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文件到 destDir/fileName, 结果回到主线程
 */
public class DownloadSubscribe {

    private static OkHttpClient mClient = new OkHttpClient();
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void downloadFile(String url, String destDir, String fileName, FileDownloadObserver<File> observer) {
        Request request = new Request.Builder().url(url).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> observer.onDownLoadFail(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is turned into an IOException, so it takes the same path as
                    // a write error; e.g. a 404 reaches onDownLoadFail with the message "HTTP
                    // 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File file = observer.saveFile(response.body(), destDir, fileName);
                    mHandler.post(() -> observer.onDownLoadSuccess(file));
                } catch (IOException e) {
                    mHandler.post(() -> observer.onDownLoadFail(e));
                } finally {
                    // Closing in finally releases the response whether saving succeeded or threw.
                    response.close();
                }
            }
        });
    }
}
