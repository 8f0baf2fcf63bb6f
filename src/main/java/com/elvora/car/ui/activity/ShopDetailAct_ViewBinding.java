/*
 * Binds ShopDetailAct's nine view fields to views in a layout and clears them again. The
 * one-argument constructor searches the activity's window decor view; the two-argument one
 * searches whatever root it is given. Each lookup uses ButterKnife's findRequiredViewAsType, which
 * fails when the id is missing or the view has a different type, naming the field in the message.
 */
package com.elvora.car.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elvora.car.R;
import com.elvora.car.view.SearchToolbar;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ShopDetailAct_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that is how a second unbind is detected.
   */
  private ShopDetailAct target;

  @UiThread
  public ShopDetailAct_ViewBinding(ShopDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailAct_ViewBinding(ShopDetailAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SearchToolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivStoreBg = Utils.findRequiredViewAsType(source, R.id.ivStoreBg, "field 'ivStoreBg'", ImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", MaterialRatingBar.class);
    target.tvCollections = Utils.findRequiredViewAsType(source, R.id.tvCollections, "field 'tvCollections'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivStoreBg = null;
    target.tvname = null;
    target.tvCollect = null;
    target.ivShare = null;
    target.integral = null;
    target.tvCollections = null;
  }
}
