/*
 * Opens an audio source by path and hands its file descriptor, start offset and length to the
 * subclass's prepare, whose result open returns. Paths under the android_asset URL prefix or the
 * flutter_assets/ prefix are read from the app's assets; any other path is opened as a read-only
 * file. The descriptor is closed once prepare returns. An empty path or any exception makes open
 * return false.
 */
package cn.rongcloud.rtc.codec;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileDescriptor;

public abstract class DecoderBase {

    private static final String FLUTTER_ASSETS_PREFIX = "flutter_assets/";

    public boolean open(String filePath, Context context) {
        // e.g. file:///android_asset/audio/sample.m4a

        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        AssetFileDescriptor afd = null;
        ParcelFileDescriptor pfd = null;

        try {
            if (filePath.startsWith("file:///android_asset/")) {
                String path = filePath.substring("file:///android_asset/".length());
                afd = context.getAssets().openFd(path);
                return prepare(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
            }
            if (filePath.startsWith(FLUTTER_ASSETS_PREFIX)) {
                // The whole path is kept here because the Flutter prefix is part of the asset
                // name.
                afd = context.getAssets().openFd(filePath);
                return prepare(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
            }

            File file = new File(filePath);
            pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            // A plain file is read from offset 0 through its full length.
            return prepare(pfd.getFileDescriptor(), 0, file.length());
        } catch (Exception exception) {
        } finally {
            // Closing follows prepare, so prepare must finish using the descriptor before it
            // returns.
            try {
                if (pfd != null) {
                    pfd.close();
                }
                if (afd != null) {
                    afd.close();
                }
            } catch (Exception ex) {
            }
        }

        return false;
    }

    /**
     * @param fd     可使用{@link ParcelFileDescriptor#getFileDescriptor()}创建<p/>
     *               但是注意ParcelFileDescriptor应该至少在这个函数执行完成之前不应该被释放
     * @param offset 直接填0即可，为将要在与媒体数据源关联的文件描述符内播放的数据的偏移量，以字节为单位
     * @param length file.length
     */
    public abstract boolean prepare(FileDescriptor fd, long offset, long length);

    public abstract void start();

    public abstract void stop();

}
