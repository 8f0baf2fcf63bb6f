/*
 * Binds the five views of a home-page sale item to its holder: cover, name, price, old price and
 * the row layout. The constructor fails if an id is missing or has the wrong type. unbind clears
 * them after checking that it has not already run.
 */
package com.elvora.car.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class XsqgHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XsqgHomeAdapter.ViewHolder target;

  @UiThread
  public XsqgHomeAdapter$ViewHolder_ViewBinding(XsqgHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XsqgHomeAdapter.ViewHolder target = this.target;
    // target is set to null before the fields, so the check fails on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are set to null, so the holder keeps no reference to the item view's
    // children.
    target.ivCover = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.llItem = null;
  }
}
