/*
 * Binds the views of one MsgAdapter.ViewHolder to its fields. The constructor looks up 25 child
 * views of the item's root view by resource id and stores each in the matching holder field, and
 * unbind later sets those same fields back to null. Calls must go constructor first, then unbind
 * at most once. The only state is target, and a null target marks the binding as released.
 */
package com.elvora.car.ui.fragment.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind clears it, so null means the bindings
   * are already released.
   */
  private MsgAdapter.ViewHolder target;

  /**
   * source must contain every id below, because each lookup is required: a missing view, or a view
   * of another class, makes ButterKnife throw with the quoted field name in its message. Adding a
   * field to the holder therefore needs both a layout id and a line here.
   */
  @UiThread
  public MsgAdapter$ViewHolder_ViewBinding(MsgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", CircleImageView.class);
    target.tvnickName = Utils.findRequiredViewAsType(source, R.id.tvnickName, "field 'tvnickName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvcityName = Utils.findRequiredViewAsType(source, R.id.tvcityName, "field 'tvcityName'", TextView.class);
    target.tvdynamicContent = Utils.findRequiredViewAsType(source, R.id.tvdynamicContent, "field 'tvdynamicContent'", TextView.class);
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'nineGrid'", NineGridView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.tvlikes = Utils.findRequiredViewAsType(source, R.id.tvlikes, "field 'tvlikes'", TextView.class);
    target.tvcomments = Utils.findRequiredViewAsType(source, R.id.tvcomments, "field 'tvcomments'", TextView.class);
    target.tvShareVolume = Utils.findRequiredViewAsType(source, R.id.tvShareVolume, "field 'tvShareVolume'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.llDt = Utils.findRequiredViewAsType(source, R.id.llDt, "field 'llDt'", LinearLayout.class);
    // Views for the llDt group and the llHelp group are all bound for every item, so the item
    // layout has to hold both sets of ids.
    target.tvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tvHelpTitle, "field 'tvHelpTitle'", TextView.class);
    target.tvSupplyDemand = Utils.findRequiredViewAsType(source, R.id.tvSupplyDemand, "field 'tvSupplyDemand'", TextView.class);
    target.ivHeadImgHelp = Utils.findRequiredViewAsType(source, R.id.ivHeadImgHelp, "field 'ivHeadImgHelp'", CircleImageView.class);
    target.tvnickNameHelp = Utils.findRequiredViewAsType(source, R.id.tvnickNameHelp, "field 'tvnickNameHelp'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvHelpContent = Utils.findRequiredViewAsType(source, R.id.tvHelpContent, "field 'tvHelpContent'", TextView.class);
    target.nineGridHelp = Utils.findRequiredViewAsType(source, R.id.nineGridHelp, "field 'nineGridHelp'", NineGridView.class);
    target.ivZanHelp = Utils.findRequiredViewAsType(source, R.id.ivZanHelp, "field 'ivZanHelp'", ImageView.class);
    target.tvGiveNum = Utils.findRequiredViewAsType(source, R.id.tvGiveNum, "field 'tvGiveNum'", TextView.class);
    target.tvReplyNum = Utils.findRequiredViewAsType(source, R.id.tvReplyNum, "field 'tvReplyNum'", TextView.class);
    target.tvCreateTimeHelp = Utils.findRequiredViewAsType(source, R.id.tvCreateTimeHelp, "field 'tvCreateTimeHelp'", TextView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.llHelp, "field 'llHelp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgAdapter.ViewHolder target = this.target;
    // target is copied to a local and the field is cleared before the views are released. A second
    // unbind then finds null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the holder from keeping the item's views reachable once
    // it is unbound. Any field added to the constructor should also be cleared here.
    target.rvComment = null;
    target.ivHeadImg = null;
    target.tvnickName = null;
    target.tvCreateTime = null;
    target.tvcityName = null;
    target.tvdynamicContent = null;
    target.nineGrid = null;
    target.ivZan = null;
    target.tvlikes = null;
    target.tvcomments = null;
    target.tvShareVolume = null;
    target.llShare = null;
    target.llDt = null;
    target.tvHelpTitle = null;
    target.tvSupplyDemand = null;
    target.ivHeadImgHelp = null;
    target.tvnickNameHelp = null;
    target.tvInfo = null;
    target.tvHelpContent = null;
    target.nineGridHelp = null;
    target.ivZanHelp = null;
    target.tvGiveNum = null;
    target.tvReplyNum = null;
    target.tvCreateTimeHelp = null;
    target.llHelp = null;
  }
}
