/*
 * Static confirmation screen titled "提交成功" that only shows its layout; both init methods are
 * empty.
 */
package com.elvora.car.activity;

import android.os.Bundle;

import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;

/**
 * 申请成为商家：提交成功，等待审核
 */
public class HandInSuccessActivity extends BaseTooBarActivity {

    @Override
    public int setContentViewID() {
        return R.layout.activity_hand_in_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initTooBar() {
        setTitle("提交成功");
    }

    @Override
    public void initData() {

    }
}
