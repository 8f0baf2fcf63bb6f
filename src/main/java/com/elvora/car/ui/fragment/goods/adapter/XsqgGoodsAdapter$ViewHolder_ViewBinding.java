/*
 * Looks up the nine child views of one goods list row by resource ID and stores them in the
 * matching fields of the XsqgGoodsAdapter.ViewHolder. It later clears them again. The constructor
 * does the lookups and unbind() releases them; unbind may run only once per binding.
 */
package com.elvora.car.ui.fragment.goods.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class XsqgGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XsqgGoodsAdapter.ViewHolder target;

  /**
   * Each lookup fails at once if the ID is missing from the row layout or the view is not of the
   * expected class; the quoted field name shows up in that error.
   */
  @UiThread
  public XsqgGoodsAdapter$ViewHolder_ViewBinding(XsqgGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.pbEndorsementTaskCompletionDegree = Utils.findRequiredViewAsType(source, R.id.pb_endorsement_task_completion_degree, "field 'pbEndorsementTaskCompletionDegree'", ProgressBar.class);
    target.tvEndorsementTaskCompletionDegree = Utils.findRequiredViewAsType(source, R.id.tv_endorsement_task_completion_degree, "field 'tvEndorsementTaskCompletionDegree'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.tvRightNow = Utils.findRequiredViewAsType(source, R.id.tv_right_now, "field 'tvRightNow'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    target.llCartChild = Utils.findRequiredViewAsType(source, R.id.llCartChild, "field 'llCartChild'", LinearLayout.class);
  }

  /**
   * Nulls every field the constructor set, so the holder keeps no references to views of a row
   * that is being discarded.
   */
  @Override
  @CallSuper
  public void unbind() {
    XsqgGoodsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing, so a
    // double unbind shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled. This local copy is what lets the
    // method keep working on the holder after marking the binding spent.
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.pbEndorsementTaskCompletionDegree = null;
    target.tvEndorsementTaskCompletionDegree = null;
    target.oldPrice = null;
    target.payPrice = null;
    target.tvRightNow = null;
    target.llGoods = null;
    target.llCartChild = null;
  }
}
