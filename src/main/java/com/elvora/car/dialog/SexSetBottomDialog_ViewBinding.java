/*
 * Ties SexSetBottomDialog to its layout. man, woman and cancel are looked up, cast to TextView and
 * stored in the dialog. Those three plus close_all get debounced listeners that forward to
 * onViewClicked. The four views are also kept here so that unbind, callable once, can clear the
 * dialog's fields and detach every listener.
 */
package com.elvora.car.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class SexSetBottomDialog_ViewBinding implements Unbinder {
  private SexSetBottomDialog target;

  private View manView;
  private View womanView;
  private View cancelView;
  private View closeAllView;

  @UiThread
  public SexSetBottomDialog_ViewBinding(final SexSetBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // TextView. The message names the field and method the view was needed for.
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'mTvMan' and method 'onViewClicked'");
    target.mTvMan = Utils.castView(view, R.id.tv_man, "field 'mTvMan'", TextView.class);
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'mTvWoman' and method 'onViewClicked'");
    target.mTvWoman = Utils.castView(view, R.id.tv_woman, "field 'mTvWoman'", TextView.class);
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // close_all only triggers the handler, so the dialog has no field for it and it is kept only
    // in closeAllView.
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
    SexSetBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.mTvMan = null;
    target.mTvWoman = null;
    target.mTvCancel = null;

    manView.setOnClickListener(null);
    manView = null;
    womanView.setOnClickListener(null);
    womanView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeAllView.setOnClickListener(null);
    closeAllView = null;
  }
}
