/*
 * ButterKnife binder for UserCouponFra: the constructor finds rec_coupon in the given view and
 * assigns it to mRecShopCoupon, and unbind clears that field again.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class UserCouponFra_ViewBinding implements Unbinder {
  private UserCouponFra target;

  @UiThread
  public UserCouponFra_ViewBinding(UserCouponFra target, View source) {
    this.target = target;

    target.mRecShopCoupon = Utils.findRequiredViewAsType(source, R.id.rec_coupon, "field 'mRecShopCoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCouponFra target = this.target;
    // unbind can run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecShopCoupon = null;
  }
}
