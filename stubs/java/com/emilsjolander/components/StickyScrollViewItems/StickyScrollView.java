// Stand-in for emilsjolander's StickyScrollViewItems (not served here): a ScrollView whose children tagged
// "sticky" stay at its top once scrolled past.
package com.emilsjolander.components.StickyScrollViewItems;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class StickyScrollView extends ScrollView {

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            for (int i = 0; i < content.getChildCount(); i++) {
                View child = content.getChildAt(i);
                Object tag = child.getTag();
                // Only direct children of the first child are checked for the tag, while the
                // library searches all descendants.
                if (tag != null && tag.toString().contains("sticky")) {
                    child.setTranslationY(Math.max(0, t - child.getTop()));
                    child.bringToFront();
                }
            }
        }
    }
}
