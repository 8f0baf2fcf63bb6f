/*
 * Shows a centered dialog with a sign-in reward amount and dismisses it on a tap of the confirm
 * text or either spacer view. The amount arrives through the constructor, survives recreation
 * through the saved-state bundle, and is written into its text view in initView.
 */
package com.elvora.car.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmeria.library.base.BaseCenterDialog;
import com.elvora.car.R;

@SuppressLint("ValidFragment")
public class SignSuccessDialog extends BaseCenterDialog {
    @BindView(R.id.view_empty_1)
    View mViewEmpty1;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_center)
    LinearLayout mLlCenter;
    @BindView(R.id.img_top)
    ImageView mImgTop;
    @BindView(R.id.view_empty_2)
    View mViewEmpty2;
    @BindView(R.id.signMoney)
    TextView mSignMoney;

    private String signMoney;

    /**
     * The framework recreates fragments through this public no-arg constructor, which leaves
     * signMoney null until onCreate restores it.
     */
    public SignSuccessDialog() {
    }

    @SuppressLint("ValidFragment")
    public SignSuccessDialog(String signMoney) {
        this.signMoney = signMoney;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when no amount was passed in, so a constructor value is never overwritten.
        if (savedInstanceState != null && signMoney == null) {
            signMoney = savedInstanceState.getString("signMoney");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putString("signMoney", signMoney);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_sigin_success;
    }

    @Override
    public void initView(View view) {
        mSignMoney.setText(signMoney);
    }

    @OnClick({R.id.view_empty_1, R.id.tv_confirm, R.id.view_empty_2})
    public void onViewClicked(View view) {
        // All three ids share one branch, so the spacer views close the dialog just as confirm
        // does.
        switch (view.getId()) {
            case R.id.view_empty_1:
            case R.id.view_empty_2:
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }
}
