/*
 * Ties SetPswFra's tvPayPsw field to the TextView with that id in the given root view, and nulls
 * the field again on unbind.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class SetPswFra_ViewBinding implements Unbinder {
  private SetPswFra target;

  @UiThread
  public SetPswFra_ViewBinding(SetPswFra target, View source) {
    this.target = target;

    target.tvPayPsw = Utils.findRequiredViewAsType(source, R.id.tvPayPsw, "field 'tvPayPsw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPswFra target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayPsw = null;
  }
}
