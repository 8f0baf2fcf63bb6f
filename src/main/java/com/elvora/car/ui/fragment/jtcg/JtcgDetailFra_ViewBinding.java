/*
 * Fills the view fields of a JtcgDetailFra from a view tree, covering text labels, a LinearLayout,
 * several RecyclerViews and a SmartRefreshLayout. unbind then nulls every one of those fields and
 * drops the fragment reference. The constructor has to come first, and unbind may run only once
 * because the cleared reference makes a later call throw.
 */
package com.elvora.car.ui.fragment.jtcg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JtcgDetailFra_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads it to detect a repeated call.
   */
  private JtcgDetailFra target;

  /**
   * All lookups run eagerly in the constructor, so a missing id or a widget of the wrong class
   * throws here with the quoted field name in the message, instead of leaving a null field to fail
   * later.
   */
  @UiThread
  public JtcgDetailFra_ViewBinding(JtcgDetailFra target, View source) {
    this.target = target;

    target.tvgongsiName = Utils.findRequiredViewAsType(source, R.id.tvgongsiName, "field 'tvgongsiName'", TextView.class);
    target.tvgongsiFuzeren = Utils.findRequiredViewAsType(source, R.id.tvgongsiFuzeren, "field 'tvgongsiFuzeren'", TextView.class);
    target.tvyaoqiu = Utils.findRequiredViewAsType(source, R.id.tvyaoqiu, "field 'tvyaoqiu'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvnum = Utils.findRequiredViewAsType(source, R.id.tvnum, "field 'tvnum'", TextView.class);
    target.rvImageZbwj = Utils.findRequiredViewAsType(source, R.id.rvImageZbwj, "field 'rvImageZbwj'", RecyclerView.class);
    target.rvImageYpsp = Utils.findRequiredViewAsType(source, R.id.rvImageYpsp, "field 'rvImageYpsp'", RecyclerView.class);
    target.tvJb = Utils.findRequiredViewAsType(source, R.id.tvJb, "field 'tvJb'", TextView.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rvPeople, "field 'rvPeople'", RecyclerView.class);
    target.rvPeopleBz = Utils.findRequiredViewAsType(source, R.id.rvPeopleBz, "field 'rvPeopleBz'", RecyclerView.class);
    // The found view must be a SmartRefreshLayout or a subclass, or the typed lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvYtb = Utils.findRequiredViewAsType(source, R.id.tvYtb, "field 'tvYtb'", TextView.class);
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.tvFail, "field 'tvFail'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tvSuccess, "field 'tvSuccess'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tvWx, "field 'tvWx'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tvQQ, "field 'tvQQ'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.llSuccess, "field 'llSuccess'", LinearLayout.class);
    target.tvJbz = Utils.findRequiredViewAsType(source, R.id.tvJbz, "field 'tvJbz'", TextView.class);
    target.tvYanse = Utils.findRequiredViewAsType(source, R.id.tvYanse, "field 'tvYanse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first while the view fields are still reachable
    // through the copy.
    JtcgDetailFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind hits the check above and
    // throws.
    this.target = null;

    // Each field is cleared independently, so order carries no meaning here, but a field added to
    // the constructor needs its own line below or its view stays referenced.
    target.tvgongsiName = null;
    target.tvgongsiFuzeren = null;
    target.tvyaoqiu = null;
    target.tvPrice = null;
    target.tvnum = null;
    target.rvImageZbwj = null;
    target.rvImageYpsp = null;
    target.tvJb = null;
    target.rvPeople = null;
    target.rvPeopleBz = null;
    target.refreshLayout = null;
    target.tvYtb = null;
    target.tvFail = null;
    target.tvSuccess = null;
    target.tvWx = null;
    target.tvQQ = null;
    target.tvPhone = null;
    target.llSuccess = null;
    target.tvJbz = null;
    // This is the last of the twenty fields bound in the constructor; after it the fragment no
    // longer refers to any bound view.
    target.tvYanse = null;
  }
}
