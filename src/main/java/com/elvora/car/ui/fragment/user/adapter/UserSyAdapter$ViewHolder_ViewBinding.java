/*
 * Fills the three text fields of a UserSyAdapter.ViewHolder from a view tree and later clears
 * them. The constructor does the lookups, and unbind releases them, so unbind can only follow
 * construction.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class UserSyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserSyAdapter.ViewHolder target;

  @UiThread
  public UserSyAdapter$ViewHolder_ViewBinding(UserSyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so it may be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
