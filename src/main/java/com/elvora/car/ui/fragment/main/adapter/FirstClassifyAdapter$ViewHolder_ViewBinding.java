/*
 * Binds the tvName text view of a FirstClassifyAdapter row holder from its item view, and clears
 * that field again on unbind.
 */
package com.elvora.car.ui.fragment.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class FirstClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FirstClassifyAdapter.ViewHolder target;

  @UiThread
  public FirstClassifyAdapter$ViewHolder_ViewBinding(FirstClassifyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup is required, so an item layout without R.id.tvName, or with a view there that is
    // not a TextView, fails as soon as the holder is built.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstClassifyAdapter.ViewHolder target = this.target;
    // Because the target is nulled on the first unbind, a second unbind throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
