/*
 * Binds ten views of ZyxxSearchFra from its root view and clears them in unbind(). The views are
 * ImageViews, an EditText, TextViews, LinearLayouts, a RecyclerView and a SmartRefreshLayout. The
 * constructor stops at the first required id that is missing or has the wrong type, leaving the
 * later fields unset.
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

public class ZyxxSearchFra_ViewBinding implements Unbinder {
  private ZyxxSearchFra target;

  @UiThread
  public ZyxxSearchFra_ViewBinding(ZyxxSearchFra target, View source) {
    this.target = target;

    // Ids here use snake case such as iv_back while the fields use camel case, so a field name
    // does not always match its layout id.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // The recyclerView field is bound to the id xRecyclerView, another case where the field and id
    // names differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyxxSearchFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() throw, so the ten fields below are cleared
    // only once.
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llTop = null;
    target.llSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llNoData = null;
    target.tvNoData = null;
    target.ivNoData = null;
  }
}
