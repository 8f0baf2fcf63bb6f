/*
 * Fills the three TextView fields of WuLiuInfoDialogFra from a view tree and clears them again on
 * unbind. The constructor runs on the UI thread, and unbind can be called once per binder.
 */
package com.elvora.car.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class WuLiuInfoDialogFra_ViewBinding implements Unbinder {
  private WuLiuInfoDialogFra target;

  @UiThread
  public WuLiuInfoDialogFra_ViewBinding(WuLiuInfoDialogFra target, View source) {
    this.target = target;

    // A missing id, or a view at that id that is not a TextView, makes the lookup throw with the
    // quoted field name in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvTell = Utils.findRequiredViewAsType(source, R.id.tvTell, "field 'tvTell'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuLiuInfoDialogFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvTell = null;
  }
}
