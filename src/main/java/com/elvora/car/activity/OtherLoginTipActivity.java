/*
 * Shows a tip screen from layout other_login and calls hitToolBar instead of setting a title.
 * Tapping cancel closes the screen, and tapping confirm opens LoginActivity.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;

public class OtherLoginTipActivity extends BaseTooBarActivity {


    /**
     * These fields are package-private because OtherLoginTipActivity_ViewBinding assigns them
     * directly; making one private breaks that binding.
     */
    @BindView(R.id.business)
    TextView mBusiness;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_center)
    LinearLayout mLlCenter;
    @BindView(R.id.close_all)
    LinearLayout mCloseAll;

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initTooBar() {
        hitToolBar();
    }

    @Override
    public int setContentViewID() {
        return R.layout.other_login;
    }


    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.business, R.id.close_all, R.id.ll_center})
    public void onClick(View view) {
        // Confirm starts LoginActivity without calling finish(), unlike cancel. Taps on business,
        // close_all and ll_center reach default and do nothing here.
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                startBaseActivity(LoginActivity.class);
                break;
            default:
                break;
        }
    }

}
