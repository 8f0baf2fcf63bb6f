/*
 * Binds the eight views of a JbzAdapter.ViewHolder row. The constructor resolves each id in the
 * row view and assigns it to the matching holder field, throwing if a view is missing or has
 * another type. unbind nulls the same eight fields. The ids here must match the holder's @BindView
 * fields and the item_jtcg_people layout.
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

public class JbzAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JbzAdapter.ViewHolder target;

  @UiThread
  public JbzAdapter$ViewHolder_ViewBinding(JbzAdapter.ViewHolder target, View source) {
    this.target = target;

    // llItem is the row's tap area; tvJj and tvPd are the two action labels that JbzAdapter shows
    // only for state "0".
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llDo = Utils.findRequiredViewAsType(source, R.id.llDo, "field 'llDo'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvJj = Utils.findRequiredViewAsType(source, R.id.tvJj, "field 'tvJj'", TextView.class);
    target.tvPd = Utils.findRequiredViewAsType(source, R.id.tvPd, "field 'tvPd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JbzAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of touching a
    // holder it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivIcon = null;
    target.tvnickname = null;
    target.tvTime = null;
    target.llDo = null;
    target.tvState = null;
    target.tvJj = null;
    target.tvPd = null;
  }
}
