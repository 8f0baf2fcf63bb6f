/*
 * Connects the tvXx TextView of a PriceXxAdapter.ViewHolder to its item view, and later releases
 * that link again.
 */
package com.elvora.car.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class PriceXxAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceXxAdapter.ViewHolder target;

  @UiThread
  public PriceXxAdapter$ViewHolder_ViewBinding(PriceXxAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws if the item view has no R.id.tvXx or that view is not a TextView. The
    // description string names the field in that error.
    target.tvXx = Utils.findRequiredViewAsType(source, R.id.tvXx, "field 'tvXx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceXxAdapter.ViewHolder target = this.target;
    // unbind works once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXx = null;
  }
}
