/*
 * Binds UserXyAct's single tvNum text view, searching either the window's decor view or a given
 * root, and unbind nulls it, throwing if called a second time. The lookup throws when tvNum is
 * missing or is not a TextView.
 */
package com.elvora.car.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class UserXyAct_ViewBinding implements Unbinder {
  private UserXyAct target;

  @UiThread
  public UserXyAct_ViewBinding(UserXyAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserXyAct_ViewBinding(UserXyAct target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserXyAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
  }
}
