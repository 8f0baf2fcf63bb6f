/*
 * Connects a UserBxAdapter.ViewHolder to the six child views of its row layout and later
 * disconnects them. The constructor looks up each view by id in source and stores it in the
 * matching holder field; unbind() clears those fields and the stored target, and can succeed only
 * once per binding.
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

public class UserBxAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserBxAdapter.ViewHolder target;

  @UiThread
  public UserBxAdapter$ViewHolder_ViewBinding(UserBxAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from source or the view is not of the given class.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvOneName = Utils.findRequiredViewAsType(source, R.id.tvOneName, "field 'tvOneName'", TextView.class);
    target.tvTwoName = Utils.findRequiredViewAsType(source, R.id.tvTwoName, "field 'tvTwoName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBxAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws here rather than clearing the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivImage = null;
    target.tvOneName = null;
    target.tvTwoName = null;
    target.tvPrice = null;
    target.tvCreateDate = null;
  }
}
