/*
 * Offers a bottom menu of four publishing entries. Each entry opens its publish fragment through
 * ActivitySwitcher and then closes the menu, while cancel only closes it. Views are bound by
 * ButterKnife in onCreateView and unbound in onDestroyView, so the bound fields are usable only
 * between those two calls. onResume makes the window background transparent and sets the window to
 * screen width at the bottom.
 */
package com.elvora.car.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.fragment.banxing.PushBanXingFra;
import com.elvora.car.ui.fragment.jtcg.PushJtcgFra;
import com.elvora.car.ui.fragment.video.PushVideoFra;
import com.elvora.car.ui.fragment.zyxx.PushZyxxFra;
import com.elvora.car.utils.AppUtil;

/**
 * 我要发布: 版型、小视频、集团采购、资源信息
 */
public class UserPushDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Four entry rows and a cancel label, filled by ButterKnife.bind, all using this fragment as
     * their click listener.
     */
    @BindView(R.id.llBxgx)
    LinearLayout llBxgx;
    @BindView(R.id.llXsp)
    LinearLayout llXsp;
    @BindView(R.id.llJtcg)
    LinearLayout llJtcg;
    @BindView(R.id.llHyzx)
    LinearLayout llHyzx;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    /**
     * Kept so onDestroyView can clear the view fields. It is null until onCreateView runs.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_user_push, container, false);
        unbinder = ButterKnife.bind(this, view);
        llBxgx.setOnClickListener(this);
        llXsp.setOnClickListener(this);
        llJtcg.setOnClickListener(this);
        llHyzx.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Clears the default dialog background so only the inflated layout is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // tvCancel has no case, so it goes straight to dismiss. A tapped entry starts its screen
        // via getActivity() before the dialog closes.
        switch (v.getId()) {
            case R.id.llBxgx:
                ActivitySwitcher.startFragment(getActivity(), PushBanXingFra.class);
                break;
            case R.id.llXsp:
                ActivitySwitcher.startFragment(getActivity(), PushVideoFra.class);
                break;
            case R.id.llJtcg:
                ActivitySwitcher.startFragment(getActivity(), PushJtcgFra.class);
                break;
            case R.id.llHyzx:
                ActivitySwitcher.startFragment(getActivity(), PushZyxxFra.class);
                break;
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
