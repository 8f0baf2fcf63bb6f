/*
 * Shows a titled screen whose body is a single UserTsListFra placed into a container layout.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.elvora.car.R;
import com.elvora.car.ui.fragment.TitleFragment;

/**
 * 我的投诉: 我对版型的投诉
 */
public class UserTsFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "我的投诉";
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_container, container, false);
        // This runs only on a fresh start. After recreation the child fragment manager restores
        // the earlier list, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.flContent, new UserTsListFra()).commit();
        }
        return rootView;
    }
}
