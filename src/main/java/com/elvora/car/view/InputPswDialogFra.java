/*
 * Full-screen payment-password dialog that wraps a PayPsdInputView. When that view reports the
 * input as finished, the dialog closes and hands the entered text to the OnSuccessListener. Both
 * close controls route to this fragment's onClick, which only dismisses. onCreateView saves the
 * window reference, and onStart reuses it to stretch the dialog over the whole screen, so onStart
 * depends on onCreateView having run first.
 */
package com.elvora.car.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elvora.car.R;
import com.elvora.car.widget.PayPsdInputView;

/**
 * 输入支付密码, 输满六位回调 onSuccess
 */
public class InputPswDialogFra extends DialogFragment implements View.OnClickListener {

    View frView;
    Window window;
    OnSuccessListener onSuccessListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_pwd, container, false);
        // Kept in a field so onStart can resize the same window.
        window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        frView.findViewById(R.id.closeall).setOnClickListener(this);
        frView.findViewById(R.id.colse).setOnClickListener(this);
        PayPsdInputView psdInputView = frView.findViewById(R.id.mPayPsdInputView);
        // Only inputFinished acts here; onDifference and onEqual are left empty.
        psdInputView.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }

            @Override
            public void inputFinished(String inputPsd) {
                dismiss();
                // With no listener set, the finished password is dropped after the dialog closes.
                if (onSuccessListener != null) {
                    onSuccessListener.onSuccess(inputPsd);
                }
            }
        });
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // MATCH_PARENT in both directions makes the dialog cover the screen, and the transparent
        // background set earlier lets the layout decide what shows.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        // Every view registered with this listener simply closes the dialog.
        dismiss();
    }

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    public interface OnSuccessListener {
        void onSuccess(String pwd);
    }
}
