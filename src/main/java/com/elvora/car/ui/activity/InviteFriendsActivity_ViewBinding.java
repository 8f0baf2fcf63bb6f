/*
 * Binds five views of InviteFriendsActivity's layout into the activity's fields and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view, and the
 * two-argument one searches from any given root. Each lookup fails with an exception that names
 * the field when the id is absent or the view has the wrong type. unbind may run only once.
 */
package com.elvora.car.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Searching from the decor view covers all of the Activity's content, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
    target.tvInviteLink = Utils.findRequiredViewAsType(source, R.id.tvInviteLink, "field 'tvInviteLink'", TextView.class);
    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.ivEwm, "field 'ivEwm'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then nulls the activity's view fields so they no
    // longer hold views.
    this.target = null;

    target.ivBack = null;
    target.tvInviteCode = null;
    target.tvInviteLink = null;
    target.ivEwm = null;
    target.tvShare = null;
  }
}
