/*
 * Wires an SmrzFra to its layout: the input block llRz, the name and id-card inputs, the confirm
 * button and the status label. SmrzFra's ButterKnife.bind call creates this binding, and its
 * onDestroyView calls unbind.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class SmrzFra_ViewBinding implements Unbinder {
  private SmrzFra target;

  @UiThread
  public SmrzFra_ViewBinding(SmrzFra target, View source) {
    this.target = target;

    // llRz and tvState must both exist in the layout even though initView shows only one of them
    // at a time.
    target.llRz = Utils.findRequiredViewAsType(source, R.id.llRz, "field 'llRz'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmrzFra target = this.target;
    // Because SmrzFra calls unbind from onDestroyView, a second destroy on the same binding would
    // throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRz = null;
    target.etName = null;
    target.etIdCard = null;
    target.tvConfirm = null;
    target.tvState = null;
  }
}
