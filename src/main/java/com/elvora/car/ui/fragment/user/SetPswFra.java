/*
 * Shows the password settings screen, which holds one entry for changing the pay password.
 * onCreateView inflates the layout, binds tvPayPsw and registers the fragment as its click
 * listener. A click opens YzsfFra with type 1 in its arguments, and onDestroyView releases the
 * binding.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.system.YzsfFra;

/**
 * 密码设置
 */
public class SetPswFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvPayPsw)
    TextView tvPayPsw;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "密码设置";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_set_psw, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The fragment itself handles the click, so onClick must switch on the view id to tell
        // this entry apart from any later ones.
        tvPayPsw.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPayPsw:
                //修改支付密码: 先验证身份
                Bundle bundle = new Bundle();
                // type 1 is the only argument YzsfFra receives from here.
                bundle.putInt("type", 1);
                ActivitySwitcher.startFragment(act, YzsfFra.class, bundle);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, so this assumes the view was created before it is
        // destroyed; afterwards tvPayPsw is null.
        unbinder.unbind();
    }
}
