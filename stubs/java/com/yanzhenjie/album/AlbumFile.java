// Stand-in for yanzhenjie's Album (com.yanzhenjie.album, not loadable here): a chosen picture, by its file path.
package com.yanzhenjie.album;

public class AlbumFile {

    private final String mPath;

    public AlbumFile(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
