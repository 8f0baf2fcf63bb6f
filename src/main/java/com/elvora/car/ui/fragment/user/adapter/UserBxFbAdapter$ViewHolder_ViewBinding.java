/*
 * Binds the seven row views of a UserBxFbAdapter.ViewHolder by id and releases them again. The
 * constructor fills each holder field from source in turn and fails on the first id that is
 * missing or has the wrong view type. unbind() nulls the same seven fields plus its own target
 * reference.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class UserBxFbAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserBxFbAdapter.ViewHolder target;

  @UiThread
  public UserBxFbAdapter$ViewHolder_ViewBinding(UserBxFbAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvOneName = Utils.findRequiredViewAsType(source, R.id.tvOneName, "field 'tvOneName'", TextView.class);
    target.tvTwoName = Utils.findRequiredViewAsType(source, R.id.tvTwoName, "field 'tvTwoName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    // tvShouyi is the one field this holder has beyond the six that the UserBxAdapter holder
    // binds.
    target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tvShouyi, "field 'tvShouyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBxFbAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent, so a repeated unbind() fails at the check
    // above instead of touching the holder again.
    this.target = null;

    target.llItem = null;
    target.ivImage = null;
    target.tvOneName = null;
    target.tvTwoName = null;
    target.tvPrice = null;
    target.tvCreateDate = null;
    target.tvShouyi = null;
  }
}
