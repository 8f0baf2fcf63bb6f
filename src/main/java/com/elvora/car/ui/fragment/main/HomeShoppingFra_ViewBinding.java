/*
 * Finds HomeShoppingFra's tvEdit label, SlidingTabLayout and ViewPager in the root view, throwing
 * at once if an id is missing or has the wrong type; unbind nulls the three fields again.
 */
package com.elvora.car.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import com.flyco.tablayout.SlidingTabLayout;

public class HomeShoppingFra_ViewBinding implements Unbinder {
  private HomeShoppingFra target;

  @UiThread
  public HomeShoppingFra_ViewBinding(HomeShoppingFra target, View source) {
    this.target = target;

    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeShoppingFra target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
