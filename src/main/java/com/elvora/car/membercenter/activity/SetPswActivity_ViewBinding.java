/*
 * Wires clicks on tv_ll1 and tv_ll2 in the SetPswActivity layout to the activity's onViewClicked.
 * Neither view is stored on the activity. The binding keeps its own references so that unbind can
 * detach both listeners, and unbind can run only once.
 */
package com.elvora.car.membercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class SetPswActivity_ViewBinding implements Unbinder {
  private SetPswActivity target;

  /**
   * Held only for unbind; the activity itself has no field for these views.
   */
  private View tvLl1View;

  private View tvLl2View;

  @UiThread
  public SetPswActivity_ViewBinding(SetPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPswActivity_ViewBinding(final SetPswActivity target, View source) {
    this.target = target;

    View view;
    // A method-only binding, so the view is looked up but never cast or assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_ll1, "method 'onViewClicked'");
    tvLl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the activity's switch on its id can tell the two rows
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ll2, "method 'onViewClicked'");
    tvLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPswActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvLl1View.setOnClickListener(null);
    tvLl1View = null;
    tvLl2View.setOnClickListener(null);
    tvLl2View = null;
  }
}
