/*
 * Passes the title, content and button text straight to CustomHintDialog and adds no behaviour of
 * its own.
 */
package com.elvora.car.view;

import android.content.Context;

/**
 * 设计出行首页的温馨提示：标题、说明和一个确定按钮
 */
public class sjch_Dialog extends CustomHintDialog {

    public sjch_Dialog(Context context, String title, String content, String buttonText) {
        super(context, title, content, buttonText);
    }
}
