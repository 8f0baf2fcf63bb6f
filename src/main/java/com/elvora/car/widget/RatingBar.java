/*
 * A small-style, read-only five-star indicator; setSelectedNumber simply sets the rating, so touch
 * cannot change the stars.
 */
package com.elvora.car.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 评分星星(只显示)
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
        setNumStars(5);
    }

    public void setSelectedNumber(float number) {
        setRating(number);
    }
}
