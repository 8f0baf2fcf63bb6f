/*
 * Wires SignDayAdapter.ViewHolder to one day cell: the cell container llDay, the quantity label
 * and the day label. The holder's constructor creates this binding through ButterKnife.bind.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class SignDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignDayAdapter.ViewHolder target;

  @UiThread
  public SignDayAdapter$ViewHolder_ViewBinding(SignDayAdapter.ViewHolder target, View source) {
    this.target = target;

    // All three ids must exist in item_sign_day, or binding throws when the adapter inflates a new
    // cell.
    target.llDay = Utils.findRequiredViewAsType(source, R.id.llDay, "field 'llDay'", LinearLayout.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder does not keep the Unbinder returned by ButterKnife.bind, so this method is never
    // reached through it; the fields stay set as long as the holder lives.
    this.target = null;

    target.llDay = null;
    target.tvQuantity = null;
    target.tvDay = null;
  }
}
