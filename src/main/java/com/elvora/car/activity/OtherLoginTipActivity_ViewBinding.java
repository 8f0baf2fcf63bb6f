/*
 * Connects OtherLoginTipActivity to its layout. For each of five views, the constructor finds it
 * in source, casts it into the activity's field, stores it in a handle and attaches a debouncing
 * listener that calls target.onClick with the tapped view. unbind reverses this, clearing the
 * activity fields first and then the listeners. The layout must be in source before construction,
 * and a second unbind throws.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class OtherLoginTipActivity_ViewBinding implements Unbinder {
    private OtherLoginTipActivity target;
    /**
     * One handle per clickable view, used only so unbind can remove that view's listener.
     */
    private View view2131296364;
    private View view2131297297;
    private View view2131297301;
    private View view2131296649;
    private View view2131296393;

    @UiThread
    public OtherLoginTipActivity_ViewBinding(OtherLoginTipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All five ids are required: a missing id, or a view of a different type, throws during
     * construction.
     */
    @UiThread
    public OtherLoginTipActivity_ViewBinding(final OtherLoginTipActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.business, "field 'mBusiness' and method 'onClick'");
        target.mBusiness = Utils.castView(view, R.id.business, "field 'mBusiness'", TextView.class);
        view2131296364 = view;
        // All five listeners forward to the single onClick, which switches on the view id. Views
        // whose id onClick does not handle still get a listener, so their taps are consumed there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        view2131297297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        view2131297301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_center, "field 'mLlCenter' and method 'onClick'");
        target.mLlCenter = Utils.castView(view, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_all, "field 'mCloseAll' and method 'onClick'");
        target.mCloseAll = Utils.castView(view, R.id.close_all, "field 'mCloseAll'", LinearLayout.class);
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherLoginTipActivity target = this.target;
        // Checked and cleared first, so a repeated unbind throws before it touches handles that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBusiness = null;
        target.mTvCancel = null;
        target.mTvConfirm = null;
        target.mLlCenter = null;
        target.mCloseAll = null;

        // Detaching the listeners releases the activity, which each listener reaches through the
        // captured target.
        view2131296364.setOnClickListener(null);
        view2131296364 = null;
        view2131297297.setOnClickListener(null);
        view2131297297 = null;
        view2131297301.setOnClickListener(null);
        view2131297301 = null;
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
    }
}
