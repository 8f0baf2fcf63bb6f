/*
 * Binds NewCouponDialog to its inflated layout. The constructor looks up ll_center and ll_close in
 * source, stores ll_center as the dialog's mLlCenter image, and sends clicks on both views to the
 * dialog's onViewClicked. Both views are also kept here so that unbind can detach their listeners,
 * and unbind can run only once per binding.
 */
package com.elvora.car.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class NewCouponDialog_ViewBinding implements Unbinder {
  private NewCouponDialog target;

  /**
   * Held only so that unbind can remove the listener, since the dialog's own field is cleared
   * separately.
   */
  private View llCenterView;
  private View llCloseView;

  @UiThread
  public NewCouponDialog_ViewBinding(final NewCouponDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.ll_center, "field 'mLlCenter' and method 'onViewClicked'");
    target.mLlCenter = Utils.castView(view, R.id.ll_center, "field 'mLlCenter'", ImageView.class);
    llCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
    llCloseView = view;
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
    NewCouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlCenter = null;

    llCenterView.setOnClickListener(null);
    llCenterView = null;
    llCloseView.setOnClickListener(null);
    llCloseView = null;
  }
}
