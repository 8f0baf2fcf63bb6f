/*
 * Assigns UserZdAct's back image, two text views, SlidingTabLayout and ViewPager from the layout
 * and sets them back to null in unbind. The one-argument constructor searches the decor view; any
 * missing id or wrong view class makes the lookup throw.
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

import com.elvora.car.R;
import com.flyco.tablayout.SlidingTabLayout;

public class UserZdAct_ViewBinding implements Unbinder {
  private UserZdAct target;

  @UiThread
  public UserZdAct_ViewBinding(UserZdAct target) {
    // Must run after the content view is set, because the decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserZdAct_ViewBinding(UserZdAct target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvCz = Utils.findRequiredViewAsType(source, R.id.tvCz, "field 'tvCz'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserZdAct target = this.target;
    // unbind may be called once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBalance = null;
    target.tvCz = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
