/*
 * Binds the six views of a YhBmUserAdapter row holder by resource ID when the holder is built, and
 * clears them again on unbind. The constructor keeps the holder so that unbind can null the same
 * fields later, and unbind may run only once per binding.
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

// ButterKnife finds this binding by the holder's binary class name plus "_ViewBinding".
public class YhBmUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YhBmUserAdapter.ViewHolder target;

  @UiThread
  public YhBmUserAdapter$ViewHolder_ViewBinding(YhBmUserAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if source lacks the ID
    // or the view is not of the given class, so item_user_bm must contain all six views.
    target.ivicon = Utils.findRequiredViewAsType(source, R.id.ivicon, "field 'ivicon'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvYy = Utils.findRequiredViewAsType(source, R.id.tvYy, "field 'tvYy'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhBmUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before its fields makes a second unbind fail at the check above
    // instead of running again.
    this.target = null;

    target.ivicon = null;
    target.tvnickname = null;
    target.ivVip = null;
    target.tvCreateDate = null;
    target.tvYy = null;
    target.llItem = null;
  }
}
