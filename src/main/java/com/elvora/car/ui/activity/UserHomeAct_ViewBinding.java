/*
 * Looks up UserHomeAct's seven views, a back image, two texts around a circular head image, a
 * nickname and phone text, a SlidingTabLayout and a ViewPager, and stores them in its fields;
 * unbind sets all seven back to null. Either constructor can be used: one roots the lookups at the
 * activity's decor view, the other at a view the caller passes.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class UserHomeAct_ViewBinding implements Unbinder {
  private UserHomeAct target;

  @UiThread
  public UserHomeAct_ViewBinding(UserHomeAct target) {
    // Roots the lookups at the decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomeAct_ViewBinding(UserHomeAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, so tabLayout
    // must be a SlidingTabLayout and ivHeadimg a CircleImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvAttend = Utils.findRequiredViewAsType(source, R.id.tvAttend, "field 'tvAttend'", TextView.class);
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.ivHeadimg, "field 'ivHeadimg'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomeAct target = this.target;
    // A second unbind throws because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAttend = null;
    target.ivHeadimg = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
