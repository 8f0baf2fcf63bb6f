/*
 * Connects CouponActivity's RecyclerView field to the view with id rec_coupon, looked up from the
 * activity's decor view or from a given root, and clears the field on unbind.
 * Utils.findRequiredViewAsType fails if the view is missing or has another type.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    target.mRecShopCoupon = Utils.findRequiredViewAsType(source, R.id.rec_coupon, "field 'mRecShopCoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // The target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecShopCoupon = null;
  }
}
