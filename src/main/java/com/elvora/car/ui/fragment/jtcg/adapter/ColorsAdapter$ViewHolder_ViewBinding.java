/*
 * Connects a ColorsAdapter.ViewHolder to its row layout: the constructor looks up etColor in the
 * row view and stores it on the holder, and unbind drops that reference again.
 */
package com.elvora.car.ui.fragment.jtcg.adapter;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class ColorsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColorsAdapter.ViewHolder target;

  @UiThread
  public ColorsAdapter$ViewHolder_ViewBinding(ColorsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.etColor = Utils.findRequiredViewAsType(source, R.id.etColor, "field 'etColor'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etColor = null;
  }
}
