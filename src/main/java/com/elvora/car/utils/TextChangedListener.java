/*
 * Attaches a watcher that strips every character except ASCII letters and digits after each edit.
 * For example, ab c! becomes abc.
 */
package com.elvora.car.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框只留字母和数字(密码)
 */
public class TextChangedListener {

    public static void StringWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String clean = text.replaceAll("[^A-Za-z0-9]", "");
                if (!clean.equals(text)) {
                    // setText fires the watcher again, but the cleaned text then equals itself,
                    // which stops the recursion. The cursor is then moved to the end.
                    editText.setText(clean);
                    editText.setSelection(clean.length());
                }
            }
        });
    }
}
