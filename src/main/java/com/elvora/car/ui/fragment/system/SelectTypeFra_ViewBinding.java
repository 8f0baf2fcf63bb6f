/*
 * Binds SelectTypeFra's list, the three NoData views and the refresh container to the fragment,
 * and clears them on unbind. tvNoData, ivNoData and llNoData are separate fields, so each can be
 * changed on its own.
 */
package com.elvora.car.ui.fragment.system;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectTypeFra_ViewBinding implements Unbinder {
  private SelectTypeFra target;

  @UiThread
  public SelectTypeFra_ViewBinding(SelectTypeFra target, View source) {
    this.target = target;

    // xRecyclerView is cast to the plain RecyclerView class, so the layout view must be a
    // RecyclerView or a subclass of it.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // The refresh container must be a SmartRefreshLayout; like the other lookups it is required
    // and throws on a missing id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTypeFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw.
    this.target = null;

    target.xRecyclerView = null;
    target.tvNoData = null;
    target.ivNoData = null;
    target.llNoData = null;
    target.refreshLayout = null;
  }
}
