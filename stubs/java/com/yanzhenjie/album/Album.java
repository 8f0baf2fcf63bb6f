// Stand-in for yanzhenjie's Album (com.yanzhenjie.album; the served 2.1.3 is built on the old support library and
// cannot load here): choosing pictures from the device (AlbumActivity) and previewing pictures (GalleryWrapper).
package com.yanzhenjie.album;

import android.content.Context;

import com.yanzhenjie.album.api.GalleryWrapper;
import com.yanzhenjie.album.api.ImageChoice;

public final class Album {

    private Album() {
    }

    public static ImageChoice image(Context context) {
        return new ImageChoice(context);
    }

    public static GalleryWrapper gallery(Context context) {
        return new GalleryWrapper(context);
    }
}
