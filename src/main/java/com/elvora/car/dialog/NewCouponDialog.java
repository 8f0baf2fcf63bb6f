/*
 * Shows a centered dialog whose ll_center image is loaded from popImg through GlideUtils. Tapping
 * that image notifies the registered onItemClick listener and closes the dialog, while ll_close
 * only closes it.
 */
package com.elvora.car.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmeria.library.base.BaseCenterDialog;
import com.elvora.car.R;
import com.elvora.car.utils.GlideUtils;

/**
 * 优惠券弹框
 */
@SuppressLint("ValidFragment")
public class NewCouponDialog extends BaseCenterDialog {

    /**
     * Optional callback for taps on the image; when it is null those taps only dismiss.
     */
    private onItemClickListener onItemClickListener;
    @BindView(R.id.ll_center)
    ImageView mLlCenter;//优惠券弹窗背景

    private String popImg ;//优惠券弹窗背景


    @SuppressLint("ValidFragment")
    public NewCouponDialog( String popImg) {
        this.popImg = popImg;
    }

    @Override
    public void initView(View view) {
        // Runs after the layout is bound, so mLlCenter is available as the load target.
        GlideUtils.load(this.getContext(),popImg,mLlCenter);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_new_coupon;
    }


    @OnClick({R.id.ll_close, R.id.ll_center
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                dismiss();
                break;
            case R.id.ll_center:
                // The listener is called before dismiss, so it runs while the dialog is still
                // attached.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick();
                }
                dismiss();
                break;

        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick();
    }
}
