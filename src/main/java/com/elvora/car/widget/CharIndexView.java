/*
 * Draws a vertical A–Z plus # index bar and maps touches to letters. onDraw splits the height into
 * 27 equal rows, and onTouchEvent converts the touch Y to the same row index. The listener hears
 * about each new letter while the finger is down, and gets a null selection when the finger lifts
 * or the gesture is cancelled.
 */
package com.elvora.car.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条：A-Z 和 #，按下或滑动时回调选中的字母
 */
public class CharIndexView extends View {
    private static final String INDEX = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCharIndexChangedListener mListener;
    /**
     * Index of the letter last reported in the current gesture, or -1 between gestures so the
     * first touch always reports.
     */
    private int mSelected = -1;

    public CharIndexView(Context context) {
        this(context, null);
    }

    public CharIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / INDEX.length();
        for (int i = 0; i < INDEX.length(); i++) {
            // The baseline sits at the row top plus half of (row height + text size), roughly
            // centring each glyph vertically in its row.
            canvas.drawText(String.valueOf(INDEX.charAt(i)), getWidth() / 2f,
                    itemHeight * i + (itemHeight + mPaint.getTextSize()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Y as a fraction of the height, times 27; e.g. y=150 on a 270px view gives index 15.
        // Touches above or below the view are clamped to the first or last letter.
        int index = (int) (event.getY() / getHeight() * INDEX.length());
        index = Math.max(0, Math.min(INDEX.length() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != mSelected) {
                    mSelected = index;
                    if (mListener != null) {
                        mListener.onCharIndexChanged(INDEX.charAt(index));
                        mListener.onCharIndexSelected(String.valueOf(INDEX.charAt(index)));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSelected = -1;
                if (mListener != null) {
                    mListener.onCharIndexSelected(null);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        mListener = listener;
    }

    public interface OnCharIndexChangedListener {
        void onCharIndexChanged(char currentIndex);

        void onCharIndexSelected(String currentIndex);
    }
}
