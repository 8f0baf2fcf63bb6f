/*
 * Binds four views of a UserFwFra fragment from an inflated root view into its fields, and clears
 * them again. The constructor finds each view by id and checks its type, failing if one is
 * missing; unbind then releases the views.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserFwFra_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the fragment's fields; null once unbound.
   */
  private UserFwFra target;

  @UiThread
  public UserFwFra_ViewBinding(UserFwFra target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvZxkf = Utils.findRequiredViewAsType(source, R.id.tvZxkf, "field 'tvZxkf'", TextView.class);
    target.tvDhkf = Utils.findRequiredViewAsType(source, R.id.tvDhkf, "field 'tvDhkf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFwFra target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.tvZxkf = null;
    target.tvDhkf = null;
  }
}
