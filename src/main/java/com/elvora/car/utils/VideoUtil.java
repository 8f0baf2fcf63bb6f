/*
 * Grabs one frame of a video, given as a file path or URL, and returns it as a Bitmap for use as a
 * cover, or null when the source cannot be read.
 */
package com.elvora.car.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class VideoUtil {

    /**
     * 视频第一帧作封面
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // With no time argument the retriever picks a representative frame itself, and it may
            // still return null.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Release runs in finally so the retriever is freed on both the success and the
            // failure path.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
