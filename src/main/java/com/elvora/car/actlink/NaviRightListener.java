/*
 * Provides the text for the right-hand item of a title bar and handles taps on it.
 */
package com.elvora.car.actlink;

import android.view.View;

/**
 * 标题栏右边的文字
 */
public interface NaviRightListener {
    int rightText();

    void onRightClicked(View v);
}
