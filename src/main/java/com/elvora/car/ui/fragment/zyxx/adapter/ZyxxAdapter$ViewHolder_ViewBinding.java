/*
 * Connects the view fields of ZyxxAdapter.ViewHolder to the matching child views in one item
 * layout, and later releases them. The constructor finds each view by its resource ID inside the
 * source view, casts it to the field's type and stores it on the holder. unbind sets every one of
 * those fields back to null. The constructor must run first, and unbind can succeed only once per
 * binding object.
 */
package com.elvora.car.ui.fragment.zyxx.adapter;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class ZyxxAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private ZyxxAdapter.ViewHolder target;

  @UiThread
  public ZyxxAdapter$ViewHolder_ViewBinding(ZyxxAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the ID is absent or the view is not
    // the requested type; the quoted text names the field in that message.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", CircleImageView.class);
    target.tvnickName = Utils.findRequiredViewAsType(source, R.id.tvnickName, "field 'tvnickName'", TextView.class);
    target.tvcreateDate = Utils.findRequiredViewAsType(source, R.id.tvcreateDate, "field 'tvcreateDate'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tvClassify, "field 'tvClassify'", TextView.class);
    target.tvAttend = Utils.findRequiredViewAsType(source, R.id.tvAttend, "field 'tvAttend'", TextView.class);
    target.tvcontent = Utils.findRequiredViewAsType(source, R.id.tvcontent, "field 'tvcontent'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.tvpinglunNum = Utils.findRequiredViewAsType(source, R.id.tvpinglunNum, "field 'tvpinglunNum'", TextView.class);
    target.ivXing = Utils.findRequiredViewAsType(source, R.id.ivXing, "field 'ivXing'", ImageView.class);
    target.tvhongxinNum = Utils.findRequiredViewAsType(source, R.id.tvhongxinNum, "field 'tvhongxinNum'", TextView.class);
    target.llXing = Utils.findRequiredViewAsType(source, R.id.llXing, "field 'llXing'", LinearLayout.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.tvshoucangNum = Utils.findRequiredViewAsType(source, R.id.tvshoucangNum, "field 'tvshoucangNum'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.llZan, "field 'llZan'", LinearLayout.class);
    target.tvliulanNum = Utils.findRequiredViewAsType(source, R.id.tvliulanNum, "field 'tvliulanNum'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyxxAdapter.ViewHolder target = this.target;
    // A second call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    // Dropping these references lets the views be garbage collected; code that reads the holder's
    // fields afterwards gets null.
    target.ivHeadImg = null;
    target.tvnickName = null;
    target.tvcreateDate = null;
    target.tvClassify = null;
    target.tvAttend = null;
    target.tvcontent = null;
    target.rvImage = null;
    target.tvpinglunNum = null;
    target.ivXing = null;
    target.tvhongxinNum = null;
    target.llXing = null;
    target.ivZan = null;
    target.tvshoucangNum = null;
    target.llZan = null;
    target.tvliulanNum = null;
    target.llItem = null;
  }
}
