/*
 * An AppCompat radio button with only the constructor that layout inflation calls.
 */
package com.selmeria.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 放在 KeyRadioGroupV1 里的单选按钮
 */
public class MyRadioButton extends AppCompatRadioButton {

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
