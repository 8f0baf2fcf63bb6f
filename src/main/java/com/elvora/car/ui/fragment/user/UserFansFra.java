/*
 * Inflates a container layout and, on first creation only, places a UserFansListFra into
 * R.id.flFans with the userId value passed as "otherId". The title is supplied through
 * getTitleName.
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
 * 我的粉丝
 */
public class UserFansFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "我的粉丝";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user_fans, container, false);
        // On a restore, the child fragment manager brings back the list it added before. Adding
        // another here would put a second copy into flFans.
        if (savedInstanceState == null) {
            UserFansListFra fsFra = new UserFansListFra();
            Bundle fs = new Bundle();
            fs.putString("otherId", userId);
            fsFra.setArguments(fs);
            // The child fragment manager ties the list's lifecycle to this fragment.
            getChildFragmentManager().beginTransaction().add(R.id.flFans, fsFra).commit();
        }
        return rootView;
    }
}
