/*
 * A numeric password field drawn as six bordered cells, with a dot for each typed digit in place
 * of the digit. The length filter caps input at six characters, and onDraw redraws the cells and
 * dots from the current text. onTextChanged hands the complete string to the listener once it
 * reaches exactly six digits.
 */
package com.elvora.car.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 支付密码输入框：6个格子，输入的数字显示为圆点，输满6位回调
 */
public class PayPsdInputView extends AppCompatEditText {

    private static final int MAX_COUNT = 6;

    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onPasswordListener mListener;

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        setCursorVisible(false);
        // The transparent background and hidden cursor leave only the custom cells and dots
        // visible, while the EditText still holds the text.
        setBackgroundColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.parseColor("#cccccc"));
        dotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / MAX_COUNT;
        for (int i = 0; i < MAX_COUNT; i++) {
            // Each cell is width/6 wide with a 1px inset; e.g. a 600px view draws cells from 1 to
            // 99, 101 to 199, and so on.
            canvas.drawRect(i * cell + 1, 1, (i + 1) * cell - 1, getHeight() - 1, borderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < length; i++) {
            // Dot i is centred in cell i, with a radius of one eighth of the cell width, e.g.
            // 12.5px for 100px cells.
            canvas.drawCircle(i * cell + cell / 2, getHeight() / 2f, cell / 8, dotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires only at exactly six characters, so deleting back to five and retyping calls
        // inputFinished again.
        if (mListener == null || text.length() != MAX_COUNT) {
            return;
        }
        mListener.inputFinished(text.toString());
    }

    public void setComparePassword(onPasswordListener listener) {
        mListener = listener;
    }

    public String getPasswordString() {
        return getText() == null ? "" : getText().toString();
    }

    public interface onPasswordListener {

        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);

        void inputFinished(String inputPsd);
    }
}
