/*
 * Binds the three views of a UserFansAdapter.ViewHolder, a CircleImageView and two TextViews, by
 * id from source, and clears them on unbind(). unbind() can succeed only once; it drops target
 * first, then nulls each holder field.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserFansAdapter.ViewHolder target;

  @UiThread
  public UserFansAdapter$ViewHolder_ViewBinding(UserFansAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if ivIcon is missing from source or is not a CircleImageView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFansAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvnickname = null;
    target.tvContent = null;
  }
}
