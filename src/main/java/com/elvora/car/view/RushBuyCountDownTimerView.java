/*
 * The widget-package countdown view of the same name, made available in the view package with only
 * the XML constructor.
 */
package com.elvora.car.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 抢购倒计时 (新版页面用的同一个控件)
 */
public class RushBuyCountDownTimerView extends com.elvora.car.widget.RushBuyCountDownTimerView {

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
