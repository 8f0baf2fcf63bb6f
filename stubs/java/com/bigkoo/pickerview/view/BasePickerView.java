// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): a dialog at the bottom of the screen with a title bar (cancel, title, confirm) over the wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final LinearLayout wheelsLayout;
    private Dialog mDialog;
    private final LinearLayout contentView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        float density = options.context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        contentView = new LinearLayout(options.context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        LinearLayout titleBar = new LinearLayout(options.context);
        titleBar.setBackgroundColor(options.bgColorTitle);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(options.textContentCancel, options.textColorCancel, padding);
        TextView title = new TextView(options.context);
        title.setText(options.textContentTitle);
        title.setTextColor(options.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(options.textContentConfirm, options.textColorConfirm, padding);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
        wheelsLayout = new LinearLayout(options.context);
        contentView.addView(titleBar);
        contentView.addView(wheelsLayout);
    }

    private TextView button(String text, int color, int padding) {
        TextView button = new TextView(mPickerOptions.context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    protected WheelView addWheel(boolean cyclic) {
        WheelView wheel = new WheelView(mPickerOptions.context);
        wheel.setCyclic(cyclic);
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
                mPickerOptions.context.getResources().getDisplayMetrics()));
        wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Hands the chosen values to the listener when confirmed. */
    protected abstract void returnData(View v);

    /**
     * Always shows the picker in a Dialog at the bottom of the screen, whereas the library by
     * default adds it to the activity's decor view and uses a dialog only when asked to.
     */
    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(mPickerOptions.context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(contentView);
            mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }
}
