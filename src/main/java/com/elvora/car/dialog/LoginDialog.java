/*
 * Shows a centered dialog that loads an image from a URL into a clickable view. Tapping the image
 * calls an optional listener and then dismisses the dialog, while tapping the close view only
 * dismisses it. The URL is saved in the instance state so the image can be loaded again after the
 * dialog is recreated.
 */
package com.elvora.car.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selmeria.library.base.BaseCenterDialog;
import com.elvora.car.R;
import com.elvora.car.utils.SPUserUtils;

/**
 * 登录弹窗
 */

@SuppressLint("ValidFragment")
public class LoginDialog extends BaseCenterDialog {

    @BindView(R.id.ll_center)
    ImageView mLlCenter;
    /**
     * Stays null until setOnItemClickListener is called, so the click handler checks it before
     * calling it.
     */
    private ExclusiveVipDialog.onItemClickListener onItemClickListener;
    private SPUserUtils config;

    private Context context;
    private String imgurl;

    public LoginDialog() {
    }

    public LoginDialog(Context context , String imgurl) {
        this.context = context;
        this.imgurl = imgurl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the no-argument constructor runs, so imgurl is null here; it is read
        // back from the bundle, and the activity is used as the context that Glide needs in
        // initView.
        if (savedInstanceState != null && imgurl == null) {
            context = getActivity();
            imgurl = savedInstanceState.getString("imgurl");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imgurl", imgurl);
    }

    @Override
    public void initView(View view) {
        config = SPUserUtils.sharedInstance();
        Glide.with(context).load(imgurl).into(mLlCenter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_login;
    }

    @OnClick({R.id.ll_center, R.id.ll_close })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                dismiss();
                break;
            case R.id.ll_center:
                // The listener runs before the dialog is dismissed.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick();
                }
                dismiss();
                break;


        }
    }

    /**
     * Only imgurl is put in the saved state, so a recreated dialog has no listener until this is
     * called again.
     */
    public void setOnItemClickListener(ExclusiveVipDialog.onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick();
    }
}
