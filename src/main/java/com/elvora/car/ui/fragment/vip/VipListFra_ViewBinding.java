/*
 * Connects VipListFra's gvVip field to the R.id.gvVip view when constructed, and clears it on
 * unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.elvora.car.ui.fragment.vip;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class VipListFra_ViewBinding implements Unbinder {
  private VipListFra target;

  @UiThread
  public VipListFra_ViewBinding(VipListFra target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a GridView.
    target.gvVip = Utils.findRequiredViewAsType(source, R.id.gvVip, "field 'gvVip'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipListFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvVip = null;
  }
}
