/*
 * Fills the view fields of a list-row ViewHolder from a row layout, and clears them again on
 * unbind. The constructor looks up each child view by id under the given root view and stores it
 * in the matching holder field. unbind() nulls those same fields and drops the holder reference,
 * and it may run only once per binding.
 */
package com.elvora.car.ui.fragment.jtcg.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserJtcgAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; set to null by unbind(), which is how a second unbind is
   * detected.
   */
  private UserJtcgAdapter.ViewHolder target;

  @UiThread
  public UserJtcgAdapter$ViewHolder_ViewBinding(UserJtcgAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and checks the view's class; if the view is missing
    // or has another type, ButterKnife throws with the quoted field name in the message, so the
    // row layout must contain all seventeen ids.
    target.ivheadimg = Utils.findRequiredViewAsType(source, R.id.ivheadimg, "field 'ivheadimg'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.tvcreateDate = Utils.findRequiredViewAsType(source, R.id.tvcreateDate, "field 'tvcreateDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvjiaodiankuanxingName = Utils.findRequiredViewAsType(source, R.id.tvjiaodiankuanxingName, "field 'tvjiaodiankuanxingName'", TextView.class);
    target.rvImageZbwj = Utils.findRequiredViewAsType(source, R.id.rvImageZbwj, "field 'rvImageZbwj'", RecyclerView.class);
    target.rvImageYpsp = Utils.findRequiredViewAsType(source, R.id.rvImageYpsp, "field 'rvImageYpsp'", RecyclerView.class);
    target.tvzhuanfaNum = Utils.findRequiredViewAsType(source, R.id.tvzhuanfaNum, "field 'tvzhuanfaNum'", TextView.class);
    target.flShare = Utils.findRequiredViewAsType(source, R.id.flShare, "field 'flShare'", FrameLayout.class);
    target.ivXing = Utils.findRequiredViewAsType(source, R.id.ivXing, "field 'ivXing'", ImageView.class);
    target.tvXingxingNum = Utils.findRequiredViewAsType(source, R.id.tvXingxingNum, "field 'tvXingxingNum'", TextView.class);
    target.llXing = Utils.findRequiredViewAsType(source, R.id.llXing, "field 'llXing'", LinearLayout.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.tvHongxinNum = Utils.findRequiredViewAsType(source, R.id.tvHongxinNum, "field 'tvHongxinNum'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.llZan, "field 'llZan'", LinearLayout.class);
    target.tvLiulanNum = Utils.findRequiredViewAsType(source, R.id.tvLiulanNum, "field 'tvLiulanNum'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the holder into a local first lets this.target be cleared before the fields are
    // nulled.
    UserJtcgAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here mirror the constructor's list; a field added there must also be
    // cleared here, or the holder keeps a reference to the old row view.
    target.ivheadimg = null;
    target.tvnickname = null;
    target.tvcreateDate = null;
    target.tvState = null;
    target.tvjiaodiankuanxingName = null;
    target.rvImageZbwj = null;
    target.rvImageYpsp = null;
    target.tvzhuanfaNum = null;
    target.flShare = null;
    target.ivXing = null;
    target.tvXingxingNum = null;
    target.llXing = null;
    target.ivZan = null;
    target.tvHongxinNum = null;
    target.llZan = null;
    target.tvLiulanNum = null;
    target.llItem = null;
  }
}
