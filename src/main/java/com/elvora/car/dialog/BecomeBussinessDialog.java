/*
 * Dialog that explains the user's merchant application status, read as a string from the
 * SPUserUtils shared instance. "0", "1" and "2" each select a status message. On confirm, "0" or
 * "1" simply close the dialog, while "2" opens BecomeBusinessActivity and then closes. Cancel and
 * the close area just dismiss.
 */
package com.elvora.car.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmeria.library.base.BaseCenterDialog;
import com.elvora.car.R;
import com.elvora.car.activity.BecomeBusinessActivity;
import com.elvora.car.utils.SPUserUtils;

public class BecomeBussinessDialog extends BaseCenterDialog {
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_center)
    LinearLayout mLlCenter;
    @BindView(R.id.business)
    TextView mBusiness;
    private onItemClickListener onItemClickListener;
    /**
     * Assigned in initView and reused by onViewClicked, so clicks depend on initView having run
     * first.
     */
    private SPUserUtils config;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_become_business;
    }

    @Override
    public void initView(View view) {
        config = SPUserUtils.sharedInstance();
        // Any value other than "0", "1" or "2" leaves the layout's default text in place.
        if(config.getIsApply().equals("0")){
            mBusiness.setText("人工审核中，审核时间1~7个工作日");
        }else if(config.getIsApply().equals("1")){
            mBusiness.setText("店铺已审核成功，请装修您的店铺");
        }else if(config.getIsApply().equals("2")){
            mBusiness.setText("您的资质不符合平台要求，详细情况请联系客服");
        }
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
                // The status is read again at click time rather than cached from initView.
                if(config.getIsApply().equals("0")||config.getIsApply().equals("1")){
                    dismiss();
                }
                if(config.getIsApply().equals("2")){
                    // Status "2" opens the application screen before the dialog closes; other
                    // statuses never leave this dialog.
                    startBaseActivity(BecomeBusinessActivity.class);
                    dismiss();
                }
                break;
        }
    }
}
