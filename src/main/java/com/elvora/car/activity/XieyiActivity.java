/*
 * Shows a toolbar screen titled "用户协议" over the activity_xieyi layout, with no data loading or
 * view setup of its own.
 */
package com.elvora.car.activity;

import android.os.Bundle;

import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;

public class XieyiActivity extends BaseTooBarActivity {


    @Override
    public void initTooBar() {
        setTitle("用户协议");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_xieyi;
    }
}
