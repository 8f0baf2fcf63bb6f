/*
 * Stores a UserEwmFra's image view and its two text views (user name and share) after finding them
 * by id in source. unbind sets all three back to null.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class UserEwmFra_ViewBinding implements Unbinder {
  private UserEwmFra target;

  @UiThread
  public UserEwmFra_ViewBinding(UserEwmFra target, View source) {
    this.target = target;

    // ivEwm must be an ImageView in the layout, because the lookup checks the type as well as the
    // id.
    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.ivEwm, "field 'ivEwm'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEwmFra target = this.target;
    // Prevents a double unbind, since target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEwm = null;
    target.tvUserName = null;
    target.tvShare = null;
  }
}
