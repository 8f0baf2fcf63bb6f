/*
 * Centered dialog that shows an image loaded by GlideUtils from the code string passed in, with
 * the name text beneath it. It closes when close_all is tapped. Both values are fixed at
 * construction and applied in initView.
 */
package com.elvora.car.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selmeria.library.base.BaseCenterDialog;
import com.elvora.car.R;
import com.elvora.car.utils.GlideUtils;

@SuppressLint("ValidFragment")
public class QRCodeDialog extends BaseCenterDialog {

    @BindView(R.id.ll_center)
    ImageView mLlCenter;
    @BindView(R.id.tv_store)
    TextView mTvStore;
    Unbinder unbinder;
    private String code, name;

    @SuppressLint("ValidFragment")
    public QRCodeDialog(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_qr_code;
    }

    @Override
    public void initView(View view) {
        // The code string is handed to GlideUtils.load as the image source for the ll_center view.
        GlideUtils.load(getContext(), code, mLlCenter);
        mTvStore.setText(name);
    }

    /**
     * Only close_all is wired to this handler, so each call dismisses.
     */
    @OnClick(R.id.close_all)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_all:
                dismiss();
                break;
        }
    }

}
