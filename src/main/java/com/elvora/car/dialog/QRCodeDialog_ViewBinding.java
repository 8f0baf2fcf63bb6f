/*
 * Attaches QRCodeDialog to its layout. The constructor fills mLlCenter and mTvStore by id and
 * sends close_all clicks to onViewClicked, and unbind reverses this once. close_all has no field
 * in the dialog, so its view is held here only to detach the listener later.
 */
package com.elvora.car.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class QRCodeDialog_ViewBinding implements Unbinder {
  private QRCodeDialog target;

  private View closeAllView;

  @UiThread
  public QRCodeDialog_ViewBinding(final QRCodeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class, and
    // the message names the field.
    target.mLlCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mLlCenter'", ImageView.class);
    target.mTvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'mTvStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_all, "method 'onViewClicked'");
    closeAllView = view;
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
    QRCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlCenter = null;
    target.mTvStore = null;

    closeAllView.setOnClickListener(null);
    closeAllView = null;
  }
}
