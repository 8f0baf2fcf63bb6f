/*
 * Assigns the notification activity's TabLayout and NoAnimationViewPager from its layout and
 * clears both in unbind. Lookups fail at once on a missing id or wrong type, and a second unbind
 * throws.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.widget.NoAnimationViewPager;

public class NotificationMessageActivity_ViewBinding implements Unbinder {
  private NotificationMessageActivity target;

  @UiThread
  public NotificationMessageActivity_ViewBinding(NotificationMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationMessageActivity_ViewBinding(NotificationMessageActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // The cast requires the viewpager id in the layout to be a NoAnimationViewPager, otherwise
    // binding fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoAnimationViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationMessageActivity target = this.target;
    // Binding can be cleared only once, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
