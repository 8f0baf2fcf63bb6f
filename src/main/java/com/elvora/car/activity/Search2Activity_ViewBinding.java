/*
 * Wires Search2Activity's views. It fills the fields mTvSearch, mToolbarRightTv and mFl, and
 * attaches debounced click listeners to three views: toolbar_right_tv, toolbar_left_iv and delete.
 * All three listeners forward to the same onViewClicked(View), passing the tapped view. unbind
 * clears the fields and detaches every listener, so the views stop calling into the activity.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.elvora.car.R;

public class Search2Activity_ViewBinding implements Unbinder {
  private Search2Activity target;

  /**
   * Click targets are kept in these fields only so that unbind can remove their listeners.
   */
  private View toolbarRightTvView;

  private View toolbarLeftIvView;

  private View deleteView;

  @UiThread
  public Search2Activity_ViewBinding(Search2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Search2Activity_ViewBinding(final Search2Activity target, View source) {
    this.target = target;

    View view;
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'mTvSearch'", EditText.class);
    // toolbar_right_tv is both a field and a click source. It is therefore fetched as a plain View
    // first and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onViewClicked'");
    target.mToolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    toolbarRightTvView = view;
    // DebouncingOnClickListener calls doClick instead of onClick, so rapid repeated taps are
    // filtered before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFl'", FlowLayout.class);
    // toolbar_left_iv and delete only carry listeners. They have no matching field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.toolbar_left_iv, "method 'onViewClicked'");
    toolbarLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    deleteView = view;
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
    Search2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mToolbarRightTv = null;
    target.mFl = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    toolbarLeftIvView.setOnClickListener(null);
    toolbarLeftIvView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
