/*
 * Binds the rounded ivImage view of a home-page item to its holder. The constructor fails if the
 * id is missing or is not a RoundedImageView. unbind clears the field once.
 */
package com.elvora.car.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class JcdzHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JcdzHomeAdapter.ViewHolder target;

  @UiThread
  public JcdzHomeAdapter$ViewHolder_ViewBinding(JcdzHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JcdzHomeAdapter.ViewHolder target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
