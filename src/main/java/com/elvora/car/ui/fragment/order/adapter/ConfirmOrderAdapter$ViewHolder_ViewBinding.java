/*
 * Binds the view fields of a ConfirmOrderAdapter.ViewHolder to views inside a row layout, and
 * later releases them. The constructor looks up each id under the given source view and stores the
 * result on the holder. unbind drops the stored holder and sets those fields back to null, and it
 * may run only once per binding.
 */
package com.elvora.car.ui.fragment.order.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class ConfirmOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderAdapter.ViewHolder target;

  @UiThread
  public ConfirmOrderAdapter$ViewHolder_ViewBinding(ConfirmOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field text goes into that error message.
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tvShopTitle, "field 'tvShopTitle'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    target.tvShopTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvShopTotalPrice, "field 'tvShopTotalPrice'", TextView.class);
    target.tvAllGoods = Utils.findRequiredViewAsType(source, R.id.tvAllGoods, "field 'tvAllGoods'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopTitle = null;
    target.llGoods = null;
    target.tvShopTotalPrice = null;
    target.tvAllGoods = null;
    target.tvFreight = null;
    target.tvCoupon = null;
    target.etRemarks = null;
  }
}
