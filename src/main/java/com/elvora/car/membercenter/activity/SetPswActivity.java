/*
 * Password-setup screen offering two routes. Tapping tv_ll1 opens FindPasswordActivity, and
 * tapping tv_ll2 opens PhoneActivity; each receives a Bundle with a "type" string. The layout
 * comes from setContentViewID, and clicks reach onViewClicked through the generated view binding.
 */
package com.elvora.car.membercenter.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.activity.FindPasswordActivity;
import com.elvora.car.activity.PhoneActivity;
import com.elvora.car.utils.SPUserUtils;

/**
 * Description:设置密码<br>
 */

public class SetPswActivity extends BaseTooBarActivity {
    private SPUserUtils config;

    private String type;

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();

    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_set_psw;
    }

    @Override
    public void initTooBar() {
        setTitle("设置密码");
    }

    @OnClick({R.id.tv_ll1, R.id.tv_ll2})
    public void onViewClicked(View view) {
        // Both bound ids share this handler, so the clicked view's id picks the route, and any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.tv_ll1:
                Bundle bundle1 = new Bundle();
                // The password screen is started with type "2", while the phone route below passes
                // "1".
                bundle1.putString("type", "2");
                startBaseActivity(FindPasswordActivity.class, bundle1);

                break;
            case R.id.tv_ll2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "1");
                startBaseActivity(PhoneActivity.class, bundle2);


                break;
        }
    }
}
