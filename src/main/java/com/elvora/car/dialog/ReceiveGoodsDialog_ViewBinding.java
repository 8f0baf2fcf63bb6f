/*
 * Connects ReceiveGoodsDialog to its layout. Six views are looked up by id and stored in the
 * dialog's fields. Four of them, the two empty areas plus cancel and confirm, get debounced
 * listeners that forward to onViewClicked, which decides by view id what to do. Each clickable
 * view is also kept here so that unbind can remove its listener after clearing the dialog's
 * fields.
 */
package com.elvora.car.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class ReceiveGoodsDialog_ViewBinding implements Unbinder {
  private ReceiveGoodsDialog target;

  private View emptyView1;
  private View cancelView;
  private View confirmView;
  private View emptyView2;

  @UiThread
  public ReceiveGoodsDialog_ViewBinding(final ReceiveGoodsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_empty_1, "field 'mViewEmpty1' and method 'onViewClicked'");
    target.mViewEmpty1 = view;
    emptyView1 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run. A quick double tap on confirm therefore reaches the dialog once.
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
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // context and ll_center are bound without listeners because they are not among the click
    // targets.
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.context, "field 'tvContext'", TextView.class);
    target.mLlCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_empty_2, "field 'mViewEmpty2' and method 'onViewClicked'");
    target.mViewEmpty2 = view;
    emptyView2 = view;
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
    ReceiveGoodsDialog target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewEmpty1 = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.tvContext = null;
    target.mLlCenter = null;
    target.mViewEmpty2 = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so these views no
    // longer keep it reachable.
    emptyView1.setOnClickListener(null);
    emptyView1 = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    emptyView2.setOnClickListener(null);
    emptyView2 = null;
  }
}
