/*
 * Shows a countdown as hours, minutes and seconds in three two-digit boxes separated by colons.
 * setTime stores the total seconds and displays them. start runs a CountDownTimer from that total
 * and rewrites the boxes every second, and stop or detaching from the window cancels it.
 */
package com.elvora.car.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 限时抢购的倒计时 时:分:秒
 */
public class RushBuyCountDownTimerView extends LinearLayout {

    private final TextView mTvHour;
    private final TextView mTvMinute;
    private final TextView mTvSecond;
    private CountDownTimer mTimer;
    /**
     * Remaining seconds, which the timer updates on each tick, so calling start again resumes from
     * where it was stopped.
     */
    private long mSeconds;

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvHour = addNumber(context);
        addColon(context);
        mTvMinute = addNumber(context);
        addColon(context);
        mTvSecond = addNumber(context);
    }

    private TextView addNumber(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(0xFFFFFFFF);
        tv.setBackgroundColor(0xFF333333);
        tv.setTextSize(12);
        tv.setPadding(6, 0, 6, 0);
        tv.setText("00");
        addView(tv);
        return tv;
    }

    private void addColon(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(0xFF333333);
        tv.setTextSize(12);
        tv.setText(":");
        addView(tv);
    }

    public void setTime(int hours, int minutes, int seconds) {
        // Long arithmetic avoids int overflow; e.g. 1, 2, 3 gives 3600 + 120 + 3 = 3723.
        mSeconds = hours * 3600L + minutes * 60L + seconds;
        show();
    }

    public void start() {
        stop();
        mTimer = new CountDownTimer(mSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4999 ms left shows as 4 seconds.
                mSeconds = millisUntilFinished / 1000;
                show();
            }

            @Override
            public void onFinish() {
                mSeconds = 0;
                show();
            }
        };
        mTimer.start();
    }

    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void show() {
        // Hours are not capped at 24; e.g. 3723 shows 01:02:03.
        mTvHour.setText(String.format(Locale.CHINA, "%02d", mSeconds / 3600));
        mTvMinute.setText(String.format(Locale.CHINA, "%02d", mSeconds % 3600 / 60));
        mTvSecond.setText(String.format(Locale.CHINA, "%02d", mSeconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops ticks from updating a view that is no longer shown.
        stop();
        super.onDetachedFromWindow();
    }
}
