/*
 * Assigns the activity's recycler view and refresh layout from the inflated layout and clears them
 * again in unbind. Each lookup fails at once if its id is missing or has the wrong type, so
 * initView can use both fields without null checks. A second unbind throws.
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

public class NewProductLaunchActivity_ViewBinding implements Unbinder {
  private NewProductLaunchActivity target;

  @UiThread
  public NewProductLaunchActivity_ViewBinding(NewProductLaunchActivity target) {
    // The window's decor view is used as the root so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductLaunchActivity_ViewBinding(NewProductLaunchActivity target, View source) {
    this.target = target;

    target.mRecNewProduct = Utils.findRequiredViewAsType(source, R.id.rec_new_product, "field 'mRecNewProduct'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductLaunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as cleared. That is what makes the check above reject a
    // repeated call.
    this.target = null;

    target.mRecNewProduct = null;
    target.smartLayout = null;
  }
}
