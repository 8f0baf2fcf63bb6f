/*
 * Looks up the RecyclerView with id mRecyclerView and the SmartRefreshLayout with id smartLayout,
 * from the activity's decor view or a supplied root, and assigns them to the fields of
 * DetailsCommissionActivity. unbind sets both fields and the target to null, so a second call
 * throws IllegalStateException.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailsCommissionActivity_ViewBinding implements Unbinder {
  private DetailsCommissionActivity target;

  @UiThread
  public DetailsCommissionActivity_ViewBinding(DetailsCommissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsCommissionActivity_ViewBinding(DetailsCommissionActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type, so the
    // layout must declare both views.
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsCommissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMRecyclerView = null;
    target.mSmartLayout = null;
  }
}
