/*
 * Binds GoodsEvaluateFra's list, empty-state layout and refresh layout from a root view, and
 * clears them on unbind. A lookup throws if an id is missing or the view is of another type.
 */
package com.elvora.car.ui.fragment.goods;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsEvaluateFra_ViewBinding implements Unbinder {
  private GoodsEvaluateFra target;

  @UiThread
  public GoodsEvaluateFra_ViewBinding(GoodsEvaluateFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsEvaluateFra target = this.target;
    // Only one unbind per binder; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are nulled after target is released, leaving the fragment without view
    // references.
    target.recyclerView = null;
    target.llNoData = null;
    target.refreshLayout = null;
  }
}
