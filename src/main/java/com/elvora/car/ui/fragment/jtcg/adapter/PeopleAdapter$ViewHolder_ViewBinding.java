/*
 * Binds a PeopleAdapter.ViewHolder. The constructor looks up llItem, ivIcon, tvnickname and tvTime
 * in the row view and stores them on the holder, throwing if an id is absent or has another view
 * type. unbind clears the same four fields.
 */
package com.elvora.car.ui.fragment.jtcg.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PeopleAdapter.ViewHolder target;

  @UiThread
  public PeopleAdapter$ViewHolder_ViewBinding(PeopleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivIcon = null;
    target.tvnickname = null;
    target.tvTime = null;
  }
}
