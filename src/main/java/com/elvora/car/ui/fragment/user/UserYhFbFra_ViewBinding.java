/*
 * Gives UserYhFbFra its tab layout and pager from the root view at construction. Both fields go
 * back to null when unbind runs, which it may do only once.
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

public class UserYhFbFra_ViewBinding implements Unbinder {
  private UserYhFbFra target;

  @UiThread
  public UserYhFbFra_ViewBinding(UserYhFbFra target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserYhFbFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
