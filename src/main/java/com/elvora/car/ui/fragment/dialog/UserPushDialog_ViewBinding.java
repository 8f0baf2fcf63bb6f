/*
 * Binds the five views of a UserPushDialog from its inflated root into the dialog's fields, and
 * nulls them again on unbind. Construction runs on the UI thread, and each binding object can be
 * unbound once.
 */
package com.elvora.car.ui.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class UserPushDialog_ViewBinding implements Unbinder {
  private UserPushDialog target;

  @UiThread
  public UserPushDialog_ViewBinding(UserPushDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must hold
    // all five views.
    target.llBxgx = Utils.findRequiredViewAsType(source, R.id.llBxgx, "field 'llBxgx'", LinearLayout.class);
    target.llXsp = Utils.findRequiredViewAsType(source, R.id.llXsp, "field 'llXsp'", LinearLayout.class);
    target.llJtcg = Utils.findRequiredViewAsType(source, R.id.llJtcg, "field 'llJtcg'", LinearLayout.class);
    target.llHyzx = Utils.findRequiredViewAsType(source, R.id.llHyzx, "field 'llHyzx'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPushDialog target = this.target;
    // A null target means unbind already ran, so a second call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBxgx = null;
    target.llXsp = null;
    target.llJtcg = null;
    target.llHyzx = null;
    target.tvCancel = null;
  }
}
