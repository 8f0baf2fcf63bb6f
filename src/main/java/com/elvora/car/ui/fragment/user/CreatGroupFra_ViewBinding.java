/*
 * Looks up CreatGroupFra's RecyclerView, its RoundedImageView head image and its confirm button by
 * id, failing if any is missing or of another type. unbind nulls all three fields and may run only
 * once.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CreatGroupFra_ViewBinding implements Unbinder {
  private CreatGroupFra target;

  @UiThread
  public CreatGroupFra_ViewBinding(CreatGroupFra target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The layout must use RoundedImageView at ivHeadImg, or the type check fails.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatGroupFra target = this.target;
    // Once target is null, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ivHeadImg = null;
    target.tvConfirm = null;
  }
}
