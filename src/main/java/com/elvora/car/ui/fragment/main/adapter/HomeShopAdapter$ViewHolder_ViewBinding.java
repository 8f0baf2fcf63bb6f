/*
 * Implements Butter Knife's Unbinder for a HomeShopAdapter.ViewHolder. The constructor looks up
 * eight views by id in the row view and stores them in the holder's fields. unbind() sets those
 * fields back to null, and it can succeed only once.
 */
package com.elvora.car.ui.fragment.main.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between binding and unbind(); a null value marks the bindings as already
   * cleared.
   */
  private HomeShopAdapter.ViewHolder target;

  @UiThread
  public HomeShopAdapter$ViewHolder_ViewBinding(HomeShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so an id that is absent from the row layout, or a view of another
    // type, fails at once with an error that names the field in quotes.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", RoundedImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvintegral = Utils.findRequiredViewAsType(source, R.id.tvintegral, "field 'tvintegral'", TextView.class);
    target.tvorderNum = Utils.findRequiredViewAsType(source, R.id.tvorderNum, "field 'tvorderNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.ivDh = Utils.findRequiredViewAsType(source, R.id.ivDh, "field 'ivDh'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeShopAdapter.ViewHolder target = this.target;
    // A second call to unbind() throws instead of doing nothing, which brings repeated cleanup to
    // light.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer holds the
    // holder once unbind() returns.
    this.target = null;

    target.ivIcon = null;
    target.tvname = null;
    target.tvintegral = null;
    target.tvorderNum = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.ivDh = null;
    target.llItem = null;
  }
}
