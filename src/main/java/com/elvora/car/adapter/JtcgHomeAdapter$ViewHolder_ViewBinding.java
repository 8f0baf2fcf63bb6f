/*
 * Connects the view fields of JtcgHomeAdapter.ViewHolder to the views inside an item view, and
 * later detaches them. The constructor looks up seven child views by id and stores them in the
 * holder. unbind clears the same seven fields and may be called only once per binding.
 */
package com.elvora.car.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JtcgHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JtcgHomeAdapter.ViewHolder target;

  @UiThread
  public JtcgHomeAdapter$ViewHolder_ViewBinding(JtcgHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated class,
    // so the item layout must hold all seven views.
    target.ivheadimg = Utils.findRequiredViewAsType(source, R.id.ivheadimg, "field 'ivheadimg'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.tvcreateDate = Utils.findRequiredViewAsType(source, R.id.tvcreateDate, "field 'tvcreateDate'", TextView.class);
    target.tvjiaodiankuanxingName = Utils.findRequiredViewAsType(source, R.id.tvjiaodiankuanxingName, "field 'tvjiaodiankuanxingName'", TextView.class);
    target.rvImageZbwj = Utils.findRequiredViewAsType(source, R.id.rvImageZbwj, "field 'rvImageZbwj'", RecyclerView.class);
    target.rvImageYpsp = Utils.findRequiredViewAsType(source, R.id.rvImageYpsp, "field 'rvImageYpsp'", RecyclerView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JtcgHomeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivheadimg = null;
    target.tvnickname = null;
    target.tvcreateDate = null;
    target.tvjiaodiankuanxingName = null;
    target.rvImageZbwj = null;
    target.rvImageYpsp = null;
    target.llItem = null;
  }
}
