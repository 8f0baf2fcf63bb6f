/*
 * Fills the five view fields of TgAdapter.ViewHolder, the row container, image, title, price and
 * original price, from the row view by id. findRequiredViewAsType fails on a missing id or a wrong
 * view type. unbind nulls all five fields and throws if it is called again.
 */
package com.elvora.car.ui.fragment.tg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class TgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TgAdapter.ViewHolder target;

  @UiThread
  public TgAdapter$ViewHolder_ViewBinding(TgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // tvYuanjia is the view that TgAdapter strikes through to show the original price.
    target.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tvYuanjia, "field 'tvYuanjia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TgAdapter.ViewHolder target = this.target;
    // The guard makes unbind a one-time call, since target is nulled right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvYuanjia = null;
  }
}
