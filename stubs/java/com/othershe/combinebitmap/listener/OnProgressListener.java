// Stand-in for othershe's CombineBitmap (com.othershe.combinebitmap, not served here): told when the combining
// starts and given the combined bitmap when it is done.
package com.othershe.combinebitmap.listener;

import android.graphics.Bitmap;

public interface OnProgressListener {

    void onStart();

    void onComplete(Bitmap bitmap);
}
