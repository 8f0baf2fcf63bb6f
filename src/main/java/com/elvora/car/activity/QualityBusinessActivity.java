/*
 * Shows a titled screen with a back button and puts a business list fragment, created with
 * argument 3, into the fragment container of the marketing layout.
 */
package com.elvora.car.activity;

import android.os.Bundle;

import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.fragment.NearbyBusinessfragment;

/**
 * 优质商家：商家列表按评价排序
 */
public class QualityBusinessActivity extends BaseTooBarActivity {

    @Override
    public int setContentViewID() {
        return R.layout.activity_marketing;
    }

    @Override
    public void initTooBar() {
        setTitleAndBack("优质商家");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frag_base_container, NearbyBusinessfragment.businessInstance(3)).commit();
    }
}
