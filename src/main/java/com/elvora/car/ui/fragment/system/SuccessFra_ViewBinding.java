/*
 * Fills the tvSuccess, tvHint and tvBottom fields of a SuccessFra from an inflated root by id,
 * failing if any view is missing or of the wrong type. unbind sets those fields back to null.
 */
package com.elvora.car.ui.fragment.system;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class SuccessFra_ViewBinding implements Unbinder {
  private SuccessFra target;

  @UiThread
  public SuccessFra_ViewBinding(SuccessFra target, View source) {
    this.target = target;

    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tvSuccess, "field 'tvSuccess'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessFra target = this.target;
    // Nulling target before the fields makes a second unbind throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuccess = null;
    target.tvHint = null;
    target.tvBottom = null;
  }
}
