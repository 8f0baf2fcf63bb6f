/*
 * Fills the view fields of a UserXhwdAdapter.ViewHolder by looking each one up by id inside a row
 * view, and sets them back to null on unbind. The constructor runs on the UI thread before the
 * holder's fields are read, and each binding can be unbound only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class UserXhwdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserXhwdAdapter.ViewHolder target;

  @UiThread
  public UserXhwdAdapter$ViewHolder_ViewBinding(UserXhwdAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes the call throw, and
    // the quoted field name tells which binding failed.
    target.ivicon = Utils.findRequiredViewAsType(source, R.id.ivicon, "field 'ivicon'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivcategory = Utils.findRequiredViewAsType(source, R.id.ivcategory, "field 'ivcategory'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserXhwdAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the null check above and
    // throws.
    this.target = null;

    target.ivicon = null;
    target.tvnickname = null;
    target.ivVip = null;
    target.tvContent = null;
    target.ivcategory = null;
    target.llItem = null;
  }
}
