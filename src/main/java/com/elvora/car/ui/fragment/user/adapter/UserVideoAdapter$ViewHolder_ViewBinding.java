/*
 * Wires the four row views of a UserVideoAdapter.ViewHolder to its fields from source and clears
 * them in unbind(). ButterKnife.bind in that holder's constructor locates this class by the
 * holder's class name.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class UserVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserVideoAdapter.ViewHolder target;

  @UiThread
  public UserVideoAdapter$ViewHolder_ViewBinding(UserVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    // ivDelete is bound even when hidden, because the adapter toggles its visibility and needs the
    // reference on every bind.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVideoAdapter.ViewHolder target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.ivCover = null;
    target.tvZan = null;
    target.ivDelete = null;
  }
}
