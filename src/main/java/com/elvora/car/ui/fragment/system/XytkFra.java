/*
 * Presents three agreement links, each of which opens WebFra with a fixed address from Url and a
 * title. onCreateView inflates the layout and binds the views, and initView routes all three
 * clicks to this fragment's onClick. onClick picks the address and title by the clicked view's id.
 * onDestroyView releases the bound views.
 */
package com.elvora.car.ui.fragment.system;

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
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.WebFra;

public class XytkFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvYhxy)
    TextView tvYhxy;
    @BindView(R.id.tvYsxy)
    TextView tvYsxy;
    @BindView(R.id.tvFwxy)
    TextView tvFwxy;
    /**
     * Holds the binding created in onCreateView. onDestroyView relies on it being set.
     */
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "协议条款";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_xytk, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvYhxy.setOnClickListener(this);
        tvYsxy.setOnClickListener(this);
        tvFwxy.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so this relies on onDestroyView running once for each
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // Each case fills a fresh Bundle with the "url" and "title" keys that WebFra receives. An
        // unmatched id leaves the Bundle unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvYhxy:
                bundle.putString("url", Url.YHXY);
                bundle.putString("title", "用户协议");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvYsxy:
                bundle.putString("url", Url.YSBHXY);
                bundle.putString("title", "隐私保护协议");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvFwxy:
                bundle.putString("url", Url.FWXY);
                bundle.putString("title", "内容服务协议");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
        }
    }
}
