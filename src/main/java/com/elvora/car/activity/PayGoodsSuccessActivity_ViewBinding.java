/*
 * Binds a tap on btn_add in PayGoodsSuccessActivity to its no-argument onViewClicked through a
 * debouncing listener, and unbind removes that listener again.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class PayGoodsSuccessActivity_ViewBinding implements Unbinder {
    private PayGoodsSuccessActivity target;

    private View view2131296346;

    @UiThread
    public PayGoodsSuccessActivity_ViewBinding(PayGoodsSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayGoodsSuccessActivity_ViewBinding(final PayGoodsSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Only a method is bound here, so no activity field is assigned. btn_add is still
        // required, and the lookup throws if the layout lacks it.
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        view2131296346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view p0 is dropped because onViewClicked takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared in place without a local copy, because this binding has no activity
        // fields to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listener releases the activity that the listener captured.
        view2131296346.setOnClickListener(null);
        view2131296346 = null;
    }
}
