/*
 * ScrollView subclass with only the XML-inflation constructor; it adds no behaviour of its own.
 */
package com.elvora.car.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
