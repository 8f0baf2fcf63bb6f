// Stand-in for Tiny (com.zxy.tiny, not served here): pictures scaled down to at most 1280 px on their longer side and written again as
// JPEG (quality 76) to temporary files, off the main thread; the callback runs on the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Tiny {

    private static final Tiny INSTANCE = new Tiny();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Source source(File file) {
        return new Source(new String[]{file.getAbsolutePath()});
    }

    public Source source(String path) {
        return new Source(new String[]{path});
    }

    public Source source(String[] paths) {
        return new Source(paths);
    }

    public static class FileCompressOptions {
        public int quality = 76;
        public int maxSide = 1280;
    }

    public static class Source {
        private final String[] paths;
        private FileCompressOptions options = new FileCompressOptions();

        Source(String[] paths) {
            this.paths = paths;
        }

        /**
         * Returns this same Source, where the library hands back a separate file compress engine;
         * this stub uses one Source for both single and batch compression.
         */
        public Source asFile() {
            return this;
        }

        public Source batchAsFile() {
            return this;
        }

        public Source withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void compress(final FileWithBitmapCallback callback) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final Bitmap bitmap = decode(paths[0]);
                        final String out = write(bitmap);
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.callback(true, bitmap, out, null);
                            }
                        });
                    } catch (final IOException e) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.callback(false, null, null, e);
                            }
                        });
                    }
                }
            }).start();
        }

        public void batchCompress(final FileBatchCallback callback) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final String[] outs = new String[paths.length];
                        for (int i = 0; i < paths.length; i++) {
                            outs[i] = write(decode(paths[i]));
                        }
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.callback(true, outs, null);
                            }
                        });
                    } catch (final IOException e) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.callback(false, null, e);
                            }
                        });
                    }
                }
            }).start();
        }

        private Bitmap decode(String path) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > options.maxSide) {
                sample *= 2;
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
            if (bitmap == null) throw new IOException("cannot read picture " + path);
            return bitmap;
        }

        private String write(Bitmap bitmap) throws IOException {
            // Output always goes to a new file from File.createTempFile, since this stub's options
            // have no output path as the library's do.
            File out = File.createTempFile("tiny-", ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, stream);
            }
            return out.getAbsolutePath();
        }
    }
}
