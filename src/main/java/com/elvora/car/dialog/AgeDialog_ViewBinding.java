/*
 * ButterKnife-style binding for AgeDialog. The constructor looks up each required view in the
 * inflated source, casts it into the dialog's field and attaches a debounced click listener that
 * calls onViewClicked. unbind reverses this by nulling the fields, detaching the listeners and
 * dropping the target. It may run only once per binding.
 */
package com.elvora.car.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.elvora.car.R;

public class AgeDialog_ViewBinding implements Unbinder {
  private AgeDialog target;

  /**
   * The views are held here so unbind can still detach their listeners after the target's fields
   * are nulled.
   */
  private View wheelViewView;

  private View closeAllView;

  @UiThread
  public AgeDialog_ViewBinding(AgeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.wheelview, "field 'wheelView' and method 'onViewClicked'");
    target.wheelView = Utils.castView(view, R.id.wheelview, "field 'wheelView'", WheelView.class);
    wheelViewView = view;
    // The debouncing listener ignores clicks arriving in rapid succession, so a double tap cannot
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_all, "field 'mCloseAll' and method 'onViewClicked'");
    target.mCloseAll = Utils.castView(view, R.id.close_all, "field 'mCloseAll'", LinearLayout.class);
    closeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgeDialog target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelView = null;
    target.mCloseAll = null;

    // Clearing the listeners removes the anonymous classes' references to the dialog.
    wheelViewView.setOnClickListener(null);
    wheelViewView = null;
    closeAllView.setOnClickListener(null);
    closeAllView = null;
  }
}
