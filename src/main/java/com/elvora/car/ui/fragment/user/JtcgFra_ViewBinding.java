/*
 * Wires a JtcgFra list screen to its layout: a tab group, a list, the pull-to-refresh container
 * around it and an empty-state panel. The constructor binds all four, and unbind clears them once.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JtcgFra_ViewBinding implements Unbinder {
  private JtcgFra target;

  @UiThread
  public JtcgFra_ViewBinding(JtcgFra target, View source) {
    this.target = target;

    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rgTab, "field 'rgTab'", RadioGroup.class);
    // The field is named recyclerView but is bound from the id xRecyclerView, so renaming that id
    // in the layout requires changing this line.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JtcgFra target = this.target;
    // A second unbind throws here because the first call has already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTab = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llNoData = null;
  }
}
