// Stand-in for yanzhenjie's Album (com.yanzhenjie.album, not loadable here): picks single or multiple choice.
package com.yanzhenjie.album.api;

import android.content.Context;

public class ImageChoice {

    private final Context mContext;

    public ImageChoice(Context context) {
        mContext = context;
    }

    public ImageMultipleWrapper multipleChoice() {
        return new ImageMultipleWrapper(mContext);
    }

    public ImageSingleWrapper singleChoice() {
        return new ImageSingleWrapper(mContext);
    }
}
