/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views found by ID under a
 * root view, and drops those references on unbind. Construction must come first, and a second
 * unbind throws.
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

public class MyCollectionShopFragment_ViewBinding implements Unbinder {
  private MyCollectionShopFragment target;

  @UiThread
  public MyCollectionShopFragment_ViewBinding(MyCollectionShopFragment target, View source) {
    this.target = target;

    // Uses the same two layout IDs as the goods binding, so both fragments expect a layout holding
    // these IDs.
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it holding the views after unbind.
    target.mMRecyclerView = null;
    target.smartLayout = null;
  }
}
