/*
 * Binds LoginDialog's ll_center image to its field and sends clicks on ll_center and ll_close to
 * its onViewClicked through debouncing listeners. unbind nulls the field and removes both
 * listeners, and it throws if called a second time.
 */
package com.elvora.car.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class LoginDialog_ViewBinding implements Unbinder {
    private LoginDialog target;

    private View mLlCenterView;
    /**
     * ll_close has no field on the dialog, so this handle exists only so unbind can remove its
     * listener.
     */
    private View mLlCloseView;

    @UiThread
    public LoginDialog_ViewBinding(final LoginDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_center, "field 'mLlCenter' and method 'onViewClicked'");
        target.mLlCenter = Utils.castView(view, R.id.ll_center, "field 'mLlCenter'", ImageView.class);
        mLlCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description names only the method, since this view is required for the click handler
        // but is not stored on the target.
        view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
        mLlCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginDialog target = this.target;
        // A null target means unbind already ran; a second call throws instead of touching the
        // views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlCenter = null;

        mLlCenterView.setOnClickListener(null);
        mLlCenterView = null;
        mLlCloseView.setOnClickListener(null);
        mLlCloseView = null;
    }
}
