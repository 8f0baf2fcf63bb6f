/*
 * Bottom sheet for picking a sex. Tapping man or woman dismisses the sheet and then reports the
 * choice through the listener set with setClicklistener. Cancel or close_all only dismisses.
 */
package com.elvora.car.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmeria.library.base.BaseBottomDialog;
import com.elvora.car.R;

public class SexSetBottomDialog extends BaseBottomDialog {

    @BindView(R.id.tv_man)
    TextView mTvMan;
    @BindView(R.id.tv_woman)
    TextView mTvWoman;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    private ClickListenerInterface clickListenerInterface;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_sex_set;
    }

    @Override
    public void initView(View view) {
    }

    @OnClick({R.id.tv_man, R.id.tv_woman, R.id.tv_cancel, R.id.close_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The sheet is dismissed before the callback runs, so the listener is called after the
            // dismiss request.
            case R.id.tv_man:
                dismiss();
                clickListenerInterface.selectMan();
                break;
            case R.id.tv_woman:
                dismiss();
                clickListenerInterface.selectWoman();
                break;
            case R.id.close_all:
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Receives one call per man or woman tap. Cancel and close_all make no call.
     */
    public interface ClickListenerInterface {
        void selectMan();

        void selectWoman();
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

}
