/*
 * Looks up five views of WuLiuInfoFra's layout by id and assigns them to the fragment's fields.
 * unbind clears those fields and the binding's own target reference, and may be called only once.
 */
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

public class WuLiuInfoFra_ViewBinding implements Unbinder {
  private WuLiuInfoFra target;

  @UiThread
  public WuLiuInfoFra_ViewBinding(WuLiuInfoFra target, View source) {
    this.target = target;

    // Every lookup requires the view to exist and to be of the stated class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    // The field is mExpCode while the id is expCode.
    target.mExpCode = Utils.findRequiredViewAsType(source, R.id.expCode, "field 'mExpCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuLiuInfoFra target = this.target;
    // Calling unbind again throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNoData = null;
    target.tvNoData = null;
    target.ivNoData = null;
    target.mExpCode = null;
  }
}
