/*
 * Looks up the tab strip, the pager and the tvPush text view in a UserBxFra's view tree, stores
 * them in its fields, and clears those fields again on unbind. The constructor must run before the
 * fragment uses the fields.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import com.flyco.tablayout.SlidingTabLayout;

public class UserBxFra_ViewBinding implements Unbinder {
  private UserBxFra target;

  @UiThread
  public UserBxFra_ViewBinding(UserBxFra target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing or the view has another
    // type. Because of that, the first failing lookup leaves the later fields unset.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBxFra target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvPush = null;
  }
}
