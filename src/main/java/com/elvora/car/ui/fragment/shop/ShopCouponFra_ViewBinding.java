/*
 * Fills ShopCouponFra's five TextView fields from its layout when constructed and sets them all to
 * null in unbind. Each lookup throws when its id is missing or its view is not a TextView, and a
 * second unbind throws IllegalStateException because target has already been cleared.
 */
package com.elvora.car.ui.fragment.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class ShopCouponFra_ViewBinding implements Unbinder {
  private ShopCouponFra target;

  @UiThread
  public ShopCouponFra_ViewBinding(ShopCouponFra target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tvGet, "field 'tvGet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCouponFra target = this.target;
    // A null target here means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvEndDate = null;
    target.tvGet = null;
  }
}
