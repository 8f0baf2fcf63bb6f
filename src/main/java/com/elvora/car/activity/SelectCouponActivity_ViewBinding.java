/*
 * Connects SelectCouponActivity to its layout: it assigns the coupon RecyclerView field and routes
 * clicks on the not-use button to onViewClicked. It keeps that button in a field so unbind can
 * detach the listener. unbind may run once; a second call throws because target is already null.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  private View btnNotuseView;

  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mRecSelectCoupon = Utils.findRequiredViewAsType(source, R.id.rec_select_coupon, "field 'mRecSelectCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_notuse, "method 'onViewClicked'");
    btnNotuseView = view;
    // The debouncing listener suppresses rapid repeat clicks before it calls into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecSelectCoupon = null;

    btnNotuseView.setOnClickListener(null);
    btnNotuseView = null;
  }
}
