package com.elvora.car.membercenter.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.utils.AppUtils;

/**
 * 版本更新：当前版本
 */
public class UpdateActivity extends BaseTooBarActivity {

    @Override
    public int setContentViewID() {
        return R.layout.activity_update;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText("当前版本：" + AppUtils.getVersionCode(this) + "，已是最新版本");
    }

    @Override
    public void initTooBar() {
        setTitle("版本更新");
    }

    @Override
    public void initData() {

    }
}
