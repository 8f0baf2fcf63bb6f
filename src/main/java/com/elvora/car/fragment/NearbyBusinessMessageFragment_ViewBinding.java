/*
 * Binds a NearbyBusinessMessageFragment's views to a root view and later releases them. The
 * constructor looks up three LinearLayouts, a TextView and a WebView by id and stores them in the
 * fragment's fields. Clicks on the three layouts all go to the fragment's single onViewClicked
 * handler. unbind reverses this and may run only once.
 */
package com.elvora.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class NearbyBusinessMessageFragment_ViewBinding implements Unbinder {
  private NearbyBusinessMessageFragment target;

  /**
   * Kept only so unbind can detach the click listener after the fragment's field is nulled.
   */
  private View tvLl1ClickView;

  private View tvLl2ClickView;

  private View tvLl3ClickView;

  @UiThread
  public NearbyBusinessMessageFragment_ViewBinding(final NearbyBusinessMessageFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_ll1, "field 'mTvLl1' and method 'onViewClicked'");
    target.mTvLl1 = Utils.castView(view, R.id.tv_ll1, "field 'mTvLl1'", LinearLayout.class);
    tvLl1ClickView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs. The clicked
    // view is passed along so onViewClicked can tell the three layouts apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ll2, "field 'mTvLl2' and method 'onViewClicked'");
    target.mTvLl2 = Utils.castView(view, R.id.tv_ll2, "field 'mTvLl2'", LinearLayout.class);
    tvLl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ll3, "field 'mTvLl3' and method 'onViewClicked'");
    target.mTvLl3 = Utils.castView(view, R.id.tv_ll3, "field 'mTvLl3'", LinearLayout.class);
    tvLl3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyBusinessMessageFragment target = this.target;
    // A second unbind finds target already null and fails here rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLl1 = null;
    target.mTvLl2 = null;
    target.mTvLl3 = null;
    target.mAddress = null;
    target.webView = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    tvLl1ClickView.setOnClickListener(null);
    tvLl1ClickView = null;
    tvLl2ClickView.setOnClickListener(null);
    tvLl2ClickView = null;
    tvLl3ClickView.setOnClickListener(null);
    tvLl3ClickView = null;
  }
}
