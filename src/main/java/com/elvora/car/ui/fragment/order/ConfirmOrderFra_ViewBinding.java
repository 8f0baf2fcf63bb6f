/*
 * Fills eight view fields of ConfirmOrderFra from the fragment's view and nulls the same eight on
 * unbind: the goods list, the address block and its text, the user name and phone, the order
 * price, the submit button and the total goods text. No click listeners are set here.
 */
package com.elvora.car.ui.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class ConfirmOrderFra_ViewBinding implements Unbinder {
  private ConfirmOrderFra target;

  @UiThread
  public ConfirmOrderFra_ViewBinding(ConfirmOrderFra target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type throws during binding,
    // before any field is read.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvTotalGoods = Utils.findRequiredViewAsType(source, R.id.tvTotalGoods, "field 'tvTotalGoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderFra target = this.target;
    // The target is nulled on the first unbind, so a repeated unbind ends with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the order they were bound, so adding or removing a view means
    // editing both lists in step.
    target.recyclerView = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvOrderPrice = null;
    target.tvSubmit = null;
    target.tvTotalGoods = null;
  }
}
