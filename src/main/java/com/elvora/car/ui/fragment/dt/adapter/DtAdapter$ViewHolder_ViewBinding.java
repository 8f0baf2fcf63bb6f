/*
 * Looks up each view a DtAdapter row needs by resource id inside the inflated row and stores it
 * into the matching ViewHolder field, then clears those fields again on unbind. The constructor
 * does every lookup at once, so a row layout missing any of the sixteen ids, or holding one with
 * the wrong view class, fails when the holder is built rather than later during binding. Each
 * instance can be unbound only once, because target is set to null first and a second call throws.
 */
package com.elvora.car.ui.fragment.dt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DtAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled; kept so unbind can reach it, and set to null to mark the
   * binding as cleared.
   */
  private DtAdapter.ViewHolder target;

  /**
   * Must run on the UI thread; source is the row's root view, and each field is found by searching
   * it for one id.
   */
  @UiThread
  public DtAdapter$ViewHolder_ViewBinding(DtAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted description only appears in the exception message when the id is missing or the
    // view is not a CircleImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    target.tvnickName = Utils.findRequiredViewAsType(source, R.id.tvnickName, "field 'tvnickName'", TextView.class);
    target.tvcreateTime = Utils.findRequiredViewAsType(source, R.id.tvcreateTime, "field 'tvcreateTime'", TextView.class);
    target.tvcityName = Utils.findRequiredViewAsType(source, R.id.tvcityName, "field 'tvcityName'", TextView.class);
    target.tvdynamicContent = Utils.findRequiredViewAsType(source, R.id.tvdynamicContent, "field 'tvdynamicContent'", TextView.class);
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'nineGrid'", NineGridView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.tvlikes = Utils.findRequiredViewAsType(source, R.id.tvlikes, "field 'tvlikes'", TextView.class);
    target.llDz = Utils.findRequiredViewAsType(source, R.id.llDz, "field 'llDz'", LinearLayout.class);
    target.tvcomments = Utils.findRequiredViewAsType(source, R.id.tvcomments, "field 'tvcomments'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.tvShareVolume = Utils.findRequiredViewAsType(source, R.id.tvShareVolume, "field 'tvShareVolume'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.llCommentGroup = Utils.findRequiredViewAsType(source, R.id.llCommentGroup, "field 'llCommentGroup'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  /**
   * Releases the holder's view references so the row's views can be collected; copying target to a
   * local lets the field be nulled before the holder's fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DtAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same sixteen fields the constructor set; a field added there but not here would
    // keep its view referenced.
    target.ivHead = null;
    target.tvnickName = null;
    target.tvcreateTime = null;
    target.tvcityName = null;
    target.tvdynamicContent = null;
    target.nineGrid = null;
    target.tvComment = null;
    target.ivZan = null;
    target.tvlikes = null;
    target.llDz = null;
    target.tvcomments = null;
    target.llComment = null;
    target.tvShareVolume = null;
    target.llShare = null;
    target.llCommentGroup = null;
    target.llItem = null;
  }
}
