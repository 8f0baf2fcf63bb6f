/*
 * Builds a row of five tappable star characters. Tapping a star highlights it and every star
 * before it, then reports the new score to the listener. setSelectedNumber recolors the stars from
 * a score set in code without notifying anyone.
 */
package com.elvora.car.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可点选的五星评分
 */
public class RatingBar2 extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private OnStarChangeListener onStarChangeListener;

    public RatingBar2(Context context) {
        this(context, null);
    }

    public RatingBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // A final copy of the loop index for the click lambda, which cannot capture the
            // changing i.
            final int position = i;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(22);
            star.setGravity(Gravity.CENTER);
            star.setPadding(4, 0, 4, 0);
            star.setOnClickListener(v -> {
                setSelectedNumber(position + 1);
                if (onStarChangeListener != null) {
                    // Passes the score as mark (1 to 5) along with its zero-based position (0 to
                    // 4).
                    onStarChangeListener.OnStarChanged(position + 1, position);
                }
            });
            addView(star);
        }
        setSelectedNumber(0);
    }

    public void setSelectedNumber(float selectedNumber) {
        // Star i is highlighted while i < selectedNumber, so 3 lights stars 0–2, and a fractional
        // 2.5 also lights three.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < selectedNumber ? Color.parseColor("#FFFF9900") : Color.parseColor("#FFDDDDDD"));
        }
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    public interface OnStarChangeListener {
        void OnStarChanged(float mark, int position);
    }
}
