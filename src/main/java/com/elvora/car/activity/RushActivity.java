/*
 * Shows a titled screen with a back button and puts a new RushFragment into the marketing layout's
 * fragment container, replacing whatever the container held.
 */
package com.elvora.car.activity;

import android.os.Bundle;

import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.fragment.RushFragment;

/**
 * 限时抢购
 */
public class RushActivity extends BaseTooBarActivity {

    @Override
    public int setContentViewID() {
        return R.layout.activity_marketing;
    }

    @Override
    public void initTooBar() {
        setTitleAndBack("限时抢购");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frag_base_container, new RushFragment()).commit();
    }
}
