// Stand-in for yanzhenjie's Album (com.yanzhenjie.album, not loadable here): choose one picture.
package com.yanzhenjie.album.api;

import android.content.Context;

public class ImageSingleWrapper extends BasicChoiceWrapper<ImageSingleWrapper> {

    ImageSingleWrapper(Context context) {
        super(context, 1);
    }
}
