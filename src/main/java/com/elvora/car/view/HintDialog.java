/*
 * The same one-button notice as CustomHintDialog under another name; it passes every argument
 * through unchanged.
 */
package com.elvora.car.view;

import android.content.Context;

/**
 * 提示弹窗：标题、说明和一个确定按钮
 */
public class HintDialog extends CustomHintDialog {

    public HintDialog(Context context, String title, String content, String buttonText) {
        super(context, title, content, buttonText);
    }
}
