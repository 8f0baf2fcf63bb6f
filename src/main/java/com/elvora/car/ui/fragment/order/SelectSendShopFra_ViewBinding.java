// Generated code from Butter Knife. Do not modify!
package com.elvora.car.ui.fragment.order;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects SelectSendShopFra's eight view fields to the views with matching ids under the given
 * root. unbind sets them back to null so the fragment keeps no references to a discarded view.
 */
public class SelectSendShopFra_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind, and null afterwards.
   */
  private SelectSendShopFra target;

  /**
   * Must run on the UI thread with the inflated layout as source. A missing id, or a view of
   * another class, stops binding with an exception naming the field.
   */
  @UiThread
  public SelectSendShopFra_ViewBinding(SelectSendShopFra target, View source) {
    this.target = target;

    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // The recyclerView field comes from id xRecyclerView rather than an id with the same name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvPp = Utils.findRequiredViewAsType(source, R.id.tvPp, "field 'tvPp'", TextView.class);
    target.tvPx = Utils.findRequiredViewAsType(source, R.id.tvPx, "field 'tvPx'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSendShopFra target = this.target;
    // Clearing target first means a repeated unbind fails at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.tvArea = null;
    target.tvPp = null;
    target.tvPx = null;
    target.refreshLayout = null;
    target.ivNoData = null;
  }
}
