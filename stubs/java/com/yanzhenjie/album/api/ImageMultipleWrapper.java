// Stand-in for yanzhenjie's Album (com.yanzhenjie.album, not loadable here): choose up to selectCount pictures.
package com.yanzhenjie.album.api;

import android.content.Context;

public class ImageMultipleWrapper extends BasicChoiceWrapper<ImageMultipleWrapper> {

    ImageMultipleWrapper(Context context) {
        super(context, Integer.MAX_VALUE);
    }

    public ImageMultipleWrapper selectCount(int count) {
        mLimit = count;
        return this;
    }
}
