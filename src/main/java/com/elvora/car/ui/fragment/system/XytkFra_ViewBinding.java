/*
 * Binds the tvYhxy, tvYsxy and tvFwxy text views of an inflated root into an XytkFra by id,
 * failing if one is absent or of another type. XytkFra calls unbind from onDestroyView, which sets
 * them back to null.
 */
package com.elvora.car.ui.fragment.system;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class XytkFra_ViewBinding implements Unbinder {
  private XytkFra target;

  @UiThread
  public XytkFra_ViewBinding(XytkFra target, View source) {
    this.target = target;

    target.tvYhxy = Utils.findRequiredViewAsType(source, R.id.tvYhxy, "field 'tvYhxy'", TextView.class);
    target.tvYsxy = Utils.findRequiredViewAsType(source, R.id.tvYsxy, "field 'tvYsxy'", TextView.class);
    target.tvFwxy = Utils.findRequiredViewAsType(source, R.id.tvFwxy, "field 'tvFwxy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XytkFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvYhxy = null;
    target.tvYsxy = null;
    target.tvFwxy = null;
  }
}
