/*
 * Binds WdscFra's pager and tab strip by id, pager first, and nulls both in unbind, which refuses
 * to run a second time.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import com.flyco.tablayout.SlidingTabLayout;

public class WdscFra_ViewBinding implements Unbinder {
  private WdscFra target;

  @UiThread
  public WdscFra_ViewBinding(WdscFra target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // This must be a SlidingTabLayout in the layout; any other view class fails the typed lookup.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WdscFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
