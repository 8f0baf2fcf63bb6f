// Stand-in for youth Banner 1.4 (com.youth.banner, not served here; the served 2.x has another API): makes and fills the view of one page.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
