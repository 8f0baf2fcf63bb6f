/*
 * Draws one step of a vertical timeline: a line through the horizontal center and a dot in the
 * middle. The change*Style methods choose whether the line spans the full height, starts at the
 * dot (first step, with a distinct dot color) or ends at the dot (last step), and each one
 * triggers a redraw.
 */
package com.elvora.car.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 物流/退款进度的竖线和圆点：第一步红点只画下半段线，最后一步只画上半段线
 */
public class StepProgressLayout extends View {

    private static final int STYLE_NORMAL = 0;
    private static final int STYLE_FIRST = 1;
    private static final int STYLE_END = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style = STYLE_NORMAL;

    public StepProgressLayout(Context context) {
        this(context, null);
    }

    public StepProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void changeFirstStyle() {
        style = STYLE_FIRST;
        invalidate();
    }

    public void changeEndStyle() {
        style = STYLE_END;
        invalidate();
    }

    public void changeNormalStyle() {
        style = STYLE_NORMAL;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        // The dot radius is a quarter of the shorter side, so its diameter is half the width or
        // the height, whichever is shorter.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        paint.setColor(Color.parseColor("#FFDDDDDD"));
        // The line runs from the center for the first style and stops at the center for the end
        // style; the normal style spans the full height.
        canvas.drawLine(x, style == STYLE_FIRST ? y : 0, x, style == STYLE_END ? y : getHeight(), paint);
        paint.setColor(Color.parseColor(style == STYLE_FIRST ? "#FFDD2828" : "#FFAAAAAA"));
        canvas.drawCircle(x, y, radius, paint);
    }
}
