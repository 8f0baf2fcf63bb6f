/*
 * Detects the soft keyboard showing and hiding by reacting to every global layout of the
 * activity's content view. It compares the visible window frame with the root view height. State
 * is tracked whether or not a listener is set, so a listener registered later only hears about
 * later transitions.
 */
package com.elvora.car.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 监听软键盘的弹出与收起: 可见区域比根布局矮出 1/4 以上时视为弹出
 */
public class KeyboardStateObserver {

    private View mChildOfContent;
    private int usableHeightPrevious;
    private boolean isShow;
    private OnKeyboardVisibilityListener listener;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Falls back to the content frame itself when no layout has been set yet, so a view to
        // observe is still found.
        mChildOfContent = content.getChildAt(0);
        if (mChildOfContent == null) {
            mChildOfContent = content;
        }
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // The previous height starts at 0, so the first layout is always evaluated. Later layouts
        // with an unchanged visible height are skipped.
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        // Example: a 2000 px root with 1200 px visible leaves 800, which is above 500, so the
        // keyboard counts as shown. With 1900 px visible the gap is 100, so it counts as hidden.
        // Callbacks fire only when this result differs from the last state, which starts as false.
        boolean show = usableHeightSansKeyboard - usableHeightNow > usableHeightSansKeyboard / 4;
        if (show != isShow && listener != null) {
            if (show) {
                listener.onKeyboardShow();
            } else {
                listener.onKeyboardHide();
            }
        }
        isShow = show;
        usableHeightPrevious = usableHeightNow;
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
