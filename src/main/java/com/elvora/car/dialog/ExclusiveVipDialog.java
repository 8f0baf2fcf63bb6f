/*
 * Centered dialog with static content from its layout and three actions. Close and cancel only
 * dismiss. Confirm calls an optional onItemClickListener and then dismisses.
 */
package com.elvora.car.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmeria.library.base.BaseCenterDialog;
import com.elvora.car.R;

public class ExclusiveVipDialog extends BaseCenterDialog {
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_center)
    LinearLayout mLlCenter;
    /**
     * Optional; when null, confirm just closes the dialog.
     */
    private onItemClickListener onItemClickListener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_exclusive_vip;
    }

    /**
     * Nothing to initialise; all content comes from the layout.
     */
    @Override
    public void initView(View view) {

    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick();
    }

    @OnClick({R.id.close_all, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_all:
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick();
                }
                dismiss();
                break;
        }
    }
}
