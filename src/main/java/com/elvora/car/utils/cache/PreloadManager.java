/*
 * Downloads the first 512 KB of remote videos into a video-cache folder under the app cache
 * directory, working on one background thread. Callers queue a URL with addPreloadTask and cancel
 * it with removePreloadTask; both lock the same instance and share the URL-to-Future map. Each
 * task writes one file named from the URL's hash and skips URLs whose file already exists.
 * Interrupted or failed downloads delete their partial file, so a file that exists was written by
 * a loop that ended normally.
 */
package com.elvora.car.utils.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 视频预加载：翻页时先把视频开头的一段下载到缓存目录，划到该页时播放起步更快
 */
public class PreloadManager {
    /** 每个视频预加载的字节数 */
    public static final int PRELOAD_LENGTH = 512 * 1024;

    private static PreloadManager sPreloadManager;

    /**
     * A single thread means downloads never overlap; tasks queued behind a running one wait in
     * submission order.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Keyed by URL, and an entry stays after its download ends, so adding that URL again is
     * ignored until removePreloadTask drops it.
     */
    private final Map<String, Future<?>> mPreloadTasks = new LinkedHashMap<>();
    private final File mCacheDir;

    private PreloadManager(Context context) {
        mCacheDir = new File(context.getCacheDir(), "video-cache");
    }

    /**
     * Holds only the application context, so no Activity passed in is kept alive by the singleton.
     */
    public static PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            synchronized (PreloadManager.class) {
                if (sPreloadManager == null) {
                    sPreloadManager = new PreloadManager(context.getApplicationContext());
                }
            }
        }
        return sPreloadManager;
    }

    /**
     * 开始预加载一个视频
     *
     * @param rawUrl   视频地址
     * @param position 在列表中的位置
     */
    public synchronized void addPreloadTask(String rawUrl, int position) {
        // Skips null URLs, URLs not starting with "http" (the prefix also admits https) and URLs
        // that are already in the map.
        if (rawUrl == null || !rawUrl.startsWith("http") || mPreloadTasks.containsKey(rawUrl)) return;
        mPreloadTasks.put(rawUrl, mExecutorService.submit(() -> preload(rawUrl)));
    }

    /**
     * 停止预加载一个视频
     */
    public synchronized void removePreloadTask(String rawUrl) {
        Future<?> task = mPreloadTasks.remove(rawUrl);
        // cancel(true) drops a task that is still queued, or interrupts a running one, which the
        // read loop checks before each chunk.
        if (task != null) task.cancel(true);
    }

    private void preload(String rawUrl) {
        // The file name is the hex form of String.hashCode; for example a hash of 255 gives the
        // name "ff".
        File file = new File(mCacheDir, Integer.toHexString(rawUrl.hashCode()));
        if (file.exists()) return;
        mCacheDir.mkdirs();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(rawUrl).openConnection();
            // Range bytes=0-524287 asks the server for exactly PRELOAD_LENGTH bytes. If the server
            // ignores it, the loop below still stops after about that many.
            connection.setRequestProperty("Range", "bytes=0-" + (PRELOAD_LENGTH - 1));
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8 * 1024];
                int total = 0, read;
                // Count and interrupt are checked before each read, so a cancel stops at the next
                // chunk. A partial read can let total pass 524288 by less than one 8 KB buffer.
                while (total < PRELOAD_LENGTH && !Thread.currentThread().isInterrupted()
                        && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                }
            }
            // An interrupted download leaves a short file; deleting it stops the exists() check
            // from treating it as cached later.
            if (Thread.currentThread().isInterrupted()) file.delete();
        } catch (Exception e) {
            // Any network or file error also removes the partial file, so a later task for the
            // same URL retries from scratch.
            file.delete();
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
