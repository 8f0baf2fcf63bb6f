// Stand-in for lancewu's GraceViewPager (com.lancewu.graceviewpager, not served here): an AndroidX ViewPager
// that shows its neighbours' edges (pages narrower than the pager, children not clipped).
package com.lancewu.graceviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class GraceViewPager extends ViewPager {

    public GraceViewPager(Context context) {
        this(context, null);
    }

    public GraceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setOffscreenPageLimit(3);
    }
}
