/*
 * Fills the four view fields of a DsAdapter row holder from the inflated item view and nulls them
 * on unbind. It is the counterpart of the ButterKnife.bind call in the holder's constructor, which
 * creates one such binding per holder.
 */
package com.elvora.car.ui.fragment.sjch.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DsAdapter.ViewHolder target;

  @UiThread
  public DsAdapter$ViewHolder_ViewBinding(DsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    // The avatar must be a CircleImageView in the row layout, not a plain ImageView, or the cast
    // here fails.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first lets a second unbind fail on the null check.
    this.target = null;

    target.llItem = null;
    target.ivIcon = null;
    target.tvnickname = null;
    target.tvType = null;
  }
}
