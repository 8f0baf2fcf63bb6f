/*
 * Binds CancelOrderFra's reason list and confirm button from its view, and nulls both on unbind;
 * the binding can be cleared only once.
 */
package com.elvora.car.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class CancelOrderFra_ViewBinding implements Unbinder {
  private CancelOrderFra target;

  @UiThread
  public CancelOrderFra_ViewBinding(CancelOrderFra target, View source) {
    this.target = target;

    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rvReason, "field 'rvReason'", RecyclerView.class);
    // Both lookups are required, so a layout lacking rvReason or tvConfirm fails here rather than
    // later in the fragment.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderFra target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReason = null;
    target.tvConfirm = null;
  }
}
