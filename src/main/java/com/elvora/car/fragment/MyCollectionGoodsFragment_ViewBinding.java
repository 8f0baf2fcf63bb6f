/*
 * Fills the fragment's list and refresh-layout fields with views looked up by ID in a given root
 * view, and clears them again on unbind. Construction binds both fields, and unbind may run only
 * once after it.
 */
package com.elvora.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionGoodsFragment_ViewBinding implements Unbinder {
  private MyCollectionGoodsFragment target;

  @UiThread
  public MyCollectionGoodsFragment_ViewBinding(MyCollectionGoodsFragment target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view has another type; the quoted label names the field
    // in that error.
    target.mMyCollectionGoods = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMyCollectionGoods'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored fragment first makes any repeat call fail at the check above.
    this.target = null;

    target.mMyCollectionGoods = null;
    target.smartLayout = null;
  }
}
