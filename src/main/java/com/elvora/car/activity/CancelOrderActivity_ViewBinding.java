/*
 * Connects CancelOrderActivity to its layout through ButterKnife's Unbinder contract. The
 * two-argument constructor stores the reason RecyclerView in mCancelList and gives the confirm
 * button a debouncing listener that calls onViewClicked. The one-argument form uses the window's
 * decor view as the lookup root, and unbind clears the field and detaches the listener.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  private View viewBtnSure;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent, so the layout must contain cancelList.
    target.mCancelList = Utils.findRequiredViewAsType(source, R.id.cancelList, "field 'mCancelList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    // Held so unbind can remove the click listener later.
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderActivity target = this.target;
    // A second unbind call fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelList = null;

    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
