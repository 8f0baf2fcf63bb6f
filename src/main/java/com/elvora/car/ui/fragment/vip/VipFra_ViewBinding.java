/*
 * Connects VipFra's annotated view fields to views in the inflated layout and clears them again.
 * ButterKnife.bind in VipFra's onCreateView builds this object, and VipFra keeps it as unbinder.
 * The constructor looks up and casts each view by id. unbind sets the same fields back to null,
 * and a second call throws.
 */
package com.elvora.car.ui.fragment.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lancewu.graceviewpager.GraceViewPager;
import com.elvora.car.R;

public class VipFra_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private VipFra target;

  @UiThread
  public VipFra_ViewBinding(VipFra target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has the wrong view type, and the
    // error names the field.
    target.tvCkxy = Utils.findRequiredViewAsType(source, R.id.tvCkxy, "field 'tvCkxy'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    target.tvMemberName11 = Utils.findRequiredViewAsType(source, R.id.tvMemberName11, "field 'tvMemberName11'", TextView.class);
    target.tvQy1 = Utils.findRequiredViewAsType(source, R.id.tvQy1, "field 'tvQy1'", TextView.class);
    target.tvMemberName1 = Utils.findRequiredViewAsType(source, R.id.tvMemberName1, "field 'tvMemberName1'", TextView.class);
    target.tvMemberName22 = Utils.findRequiredViewAsType(source, R.id.tvMemberName22, "field 'tvMemberName22'", TextView.class);
    target.tvQy2 = Utils.findRequiredViewAsType(source, R.id.tvQy2, "field 'tvQy2'", TextView.class);
    target.tvMemberName2 = Utils.findRequiredViewAsType(source, R.id.tvMemberName2, "field 'tvMemberName2'", TextView.class);
    target.tvMemberName33 = Utils.findRequiredViewAsType(source, R.id.tvMemberName33, "field 'tvMemberName33'", TextView.class);
    target.tvQy3 = Utils.findRequiredViewAsType(source, R.id.tvQy3, "field 'tvQy3'", TextView.class);
    target.tvMemberName3 = Utils.findRequiredViewAsType(source, R.id.tvMemberName3, "field 'tvMemberName3'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", GraceViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFra target = this.target;
    // A second unbind fails here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.tvCkxy = null;
    target.tvOpen = null;
    target.tvMemberName11 = null;
    target.tvQy1 = null;
    target.tvMemberName1 = null;
    target.tvMemberName22 = null;
    target.tvQy2 = null;
    target.tvMemberName2 = null;
    target.tvMemberName33 = null;
    target.tvQy3 = null;
    target.tvMemberName3 = null;
    target.viewPager = null;
  }
}
