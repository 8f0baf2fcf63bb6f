/*
 * Centered confirm dialog. Tapping confirm notifies an optional listener and then dismisses, while
 * cancel or either empty area only dismisses. An optional text given at construction replaces the
 * content text when the view is set up. Otherwise the layout's own text stays.
 */
package com.elvora.car.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmeria.library.base.BaseCenterDialog;
import com.elvora.car.R;

@SuppressLint("ValidFragment")
public class ReceiveGoodsDialog extends BaseCenterDialog {
    @BindView(R.id.view_empty_1)
    View mViewEmpty1;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.context)
    TextView tvContext;
    @BindView(R.id.ll_center)
    LinearLayout mLlCenter;
    @BindView(R.id.view_empty_2)
    View mViewEmpty2;

    private onItemClickListener onItemClickListener;

    private String context;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_receive_goods;
    }

    @Override
    public void initView(View view) {
        // TextUtils.isEmpty covers both null, as left by the no-argument constructor, and "". In
        // either case the layout's text is kept.
        if (!TextUtils.isEmpty(context)) {
            tvContext.setText(context);
        }
    }

    public ReceiveGoodsDialog() {
    }

    public ReceiveGoodsDialog(String context) {
        this.context = context;
    }


    @OnClick({R.id.view_empty_1, R.id.tv_cancel, R.id.tv_confirm, R.id.view_empty_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_empty_1:
            case R.id.view_empty_2:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The listener is optional, and confirm still dismisses when none is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick();
                }
                dismiss();
                break;
        }
    }

    /**
     * Callback for the confirm tap only. Cancel and taps on the empty areas never call it.
     */
    public interface onItemClickListener {
        void onItemClick();
    }

    public void setOnItemClickListener(ReceiveGoodsDialog.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
