/*
 * Fills a BxgxHomeAdapter.ViewHolder's image, three text labels and item row from the row view
 * passed in as source, and sets those fields to null on unbind. Each lookup is required, so a row
 * layout that lacks one of these ids, or holds the wrong view type there, fails when the holder is
 * bound. Only the two-argument constructor exists, so callers always pass the row view.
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

public class BxgxHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BxgxHomeAdapter.ViewHolder target;

  @UiThread
  public BxgxHomeAdapter$ViewHolder_ViewBinding(BxgxHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tvPinpai, "field 'tvPinpai'", TextView.class);
    target.tvchexi = Utils.findRequiredViewAsType(source, R.id.tvchexi, "field 'tvchexi'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BxgxHomeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvPinpai = null;
    target.tvchexi = null;
    target.tvPrice = null;
    target.llItem = null;
  }
}
