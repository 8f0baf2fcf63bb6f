/*
 * Binds UserWalletAct's toolbar, collapsing toolbar, tab layout, pager and three text views by id
 * and releases them in unbind. The toolbar field needs the project's SimpleToolbar class in the
 * layout and collapsing needs Material's CollapsingToolbarLayout, because each lookup checks the
 * view's class. The one-argument constructor roots the search at the decor view.
 */
package com.elvora.car.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.view.SimpleToolbar;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class UserWalletAct_ViewBinding implements Unbinder {
  private UserWalletAct target;

  @UiThread
  public UserWalletAct_ViewBinding(UserWalletAct target) {
    // Needs the content view already set, since the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWalletAct_ViewBinding(UserWalletAct target, View source) {
    this.target = target;

    // A view of another class or a missing id makes this lookup throw, leaving fields bound so far
    // assigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.tvBalanceCommission = Utils.findRequiredViewAsType(source, R.id.tvBalanceCommission, "field 'tvBalanceCommission'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.tvTx = Utils.findRequiredViewAsType(source, R.id.tvTx, "field 'tvTx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWalletAct target = this.target;
    // A second unbind throws IllegalStateException; target is nulled just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsing = null;
    target.tvBalanceCommission = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvFans = null;
    target.tvTx = null;
  }
}
