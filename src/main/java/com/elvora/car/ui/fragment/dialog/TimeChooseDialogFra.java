/*
 * Presents a date picker and a 24-hour time picker in a bottom dialog fragment. On confirm, it
 * formats the chosen moment into one string for the listener set through the chained setter.
 * Cancel only dismisses; confirm calls the listener if one was set and then dismisses.
 */
package com.elvora.car.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elvora.car.R;

import java.util.Locale;

/**
 * 选择日期和时间, 确定后回传 yyyy-MM-dd HH:mm
 */
public class TimeChooseDialogFra extends DialogFragment {

    private OnConfirmClick onConfirmClick;

    /**
     * Returns this so the setter can chain onto construction before show is called.
     */
    public TimeChooseDialogFra setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    public interface OnConfirmClick {
        void onConform(String selectTime);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_time_choose, container, false);
        final DatePicker datePicker = view.findViewById(R.id.datePicker);
        final TimePicker timePicker = view.findViewById(R.id.timePicker);
        // Shows 24-hour wheels, so what the user sees matches the HH value sent back.
        timePicker.setIs24HourView(true);
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // DatePicker months are zero-based, hence the +1. For example, month index 2, day 5,
            // hour 9 and minute 7 give "-03-05 09:07" after the year.
            String selectTime = String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d", datePicker.getYear(),
                    datePicker.getMonth() + 1, datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute());
            if (onConfirmClick != null) {
                onConfirmClick.onConform(selectTime);
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Gravity and size are applied here, once the dialog is showing, so the full-width bottom
        // layout replaces the window's default size.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
