/*
 * Binds four views from the fragment's layout into UserSyFra's fields and later releases them. The
 * constructor finds each view by id inside source and casts it to the field's type. unbind clears
 * the stored target before nulling the fields, so each binding instance can be released only once.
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

public class UserSyFra_ViewBinding implements Unbinder {
  private UserSyFra target;

  @UiThread
  public UserSyFra_ViewBinding(UserSyFra target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view has a different class, and
    // the error message uses the quoted field description.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvTx = Utils.findRequiredViewAsType(source, R.id.tvTx, "field 'tvTx'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSyFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvTx = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
