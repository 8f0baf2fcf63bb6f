/*
 * Looks up each view of a detail screen's layout by resource id and stores it in the matching
 * field of the given fragment, then clears those fields again on unbind. The constructor runs on
 * the UI thread once the layout's root view exists. Unbind is meant to be called once; afterwards
 * every bound view field is null and a second call fails.
 */
package com.elvora.car.ui.fragment.zyxx;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZyxxDetailFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private ZyxxDetailFra target;

  @UiThread
  public ZyxxDetailFra_ViewBinding(ZyxxDetailFra target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from source or the view has a different class,
    // the lookup throws and names the field in its message, so binding fails at once instead of
    // leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvleixing = Utils.findRequiredViewAsType(source, R.id.tvleixing, "field 'tvleixing'", TextView.class);
    target.ivheadimg = Utils.findRequiredViewAsType(source, R.id.ivheadimg, "field 'ivheadimg'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.tvcreateDate = Utils.findRequiredViewAsType(source, R.id.tvcreateDate, "field 'tvcreateDate'", TextView.class);
    target.tvAttend = Utils.findRequiredViewAsType(source, R.id.tvAttend, "field 'tvAttend'", TextView.class);
    target.tvcontent = Utils.findRequiredViewAsType(source, R.id.tvcontent, "field 'tvcontent'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.tvpinglunNum = Utils.findRequiredViewAsType(source, R.id.tvpinglunNum, "field 'tvpinglunNum'", TextView.class);
    target.tvliulanNum = Utils.findRequiredViewAsType(source, R.id.tvliulanNum, "field 'tvliulanNum'", TextView.class);
    target.tvshoucangNum = Utils.findRequiredViewAsType(source, R.id.tvshoucangNum, "field 'tvshoucangNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.llZan, "field 'llZan'", LinearLayout.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyxxDetailFra target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binder no longer references the fragment.
    this.target = null;

    // Nulling every view field lets the view hierarchy be released even if the fragment object is
    // kept; code that reads these fields afterwards sees null.
    target.tvTitle = null;
    target.tvleixing = null;
    target.ivheadimg = null;
    target.tvnickname = null;
    target.tvcreateDate = null;
    target.tvAttend = null;
    target.tvcontent = null;
    target.rvImage = null;
    target.tvpinglunNum = null;
    target.tvliulanNum = null;
    target.tvshoucangNum = null;
    target.rvComment = null;
    target.etContent = null;
    target.tvComment = null;
    target.refreshLayout = null;
    target.llZan = null;
    target.ivZan = null;
  }
}
