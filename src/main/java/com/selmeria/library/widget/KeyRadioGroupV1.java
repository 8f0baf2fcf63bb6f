/*
 * Keeps one RadioButton checked among the radio buttons found anywhere under this layout once it
 * is inflated. When a button becomes checked, the group unchecks the one it last recorded and then
 * notifies the listener with the new id.
 */
package com.selmeria.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：RadioButton可以放在任意层级的子布局里，同时只有一个被选中
 */
public class KeyRadioGroupV1 extends LinearLayout {

    private int mCheckedId = View.NO_ID;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public KeyRadioGroupV1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only buttons present when inflation finishes are wired; views added later are not
        // tracked.
        bind(this);
    }

    private void bind(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Uncheck events are ignored, so the setChecked(false) call in check,
                        // which fires this listener again, does not recurse.
                        if (isChecked) {
                            check(buttonView.getId());
                        }
                    }
                });
                if (((RadioButton) child).isChecked()) {
                    // If several buttons start checked, the last one found in depth-first order is
                    // recorded.
                    mCheckedId = child.getId();
                }
            } else if (child instanceof ViewGroup) {
                bind((ViewGroup) child);
            }
        }
    }

    private void check(int id) {
        if (mCheckedId != View.NO_ID && mCheckedId != id) {
            // findViewById searches the whole subtree, so nested buttons are found; each button
            // needs a distinct id for this lookup to hit the right one.
            View last = findViewById(mCheckedId);
            if (last instanceof RadioButton) {
                ((RadioButton) last).setChecked(false);
            }
        }
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(KeyRadioGroupV1 group, int checkedId);
    }
}
