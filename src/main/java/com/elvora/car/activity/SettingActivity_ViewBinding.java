/*
 * Links SettingActivity to its layout: two TextView fields are assigned, and ten views get click
 * listeners that all call the single onViewClicked(View) handler with the clicked view. Each
 * clickable view is also kept in a field so unbind can remove its listener and drop the reference.
 * The constructor needs the content view to exist already, and unbind may be called only once.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One field per clickable view; these exist only so unbind can clear their listeners.
   */
  private View tvXinxiView;

  private View tvLl1View;

  private View tvLl2View;

  private View tvLl3View;

  private View tvLl4View;

  private View btnLogoutView;

  private View tvClearView;

  private View tvZhuxiaoView;

  private View tvYszcView;

  private View tvYhxyView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // mTvClear comes from clear_cache_tv, a different id from the clickable tv_clear below, so
    // here it is only assigned and gets no listener.
    target.mTvClear = Utils.findRequiredViewAsType(source, R.id.clear_cache_tv, "field 'mTvClear'", TextView.class);
    // tv_xinxi is the only view that is both a field and a click target; castView checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_xinxi, "field 'mTvXinxi' and method 'onViewClicked'");
    target.mTvXinxi = Utils.castView(view, R.id.tv_xinxi, "field 'mTvXinxi'", TextView.class);
    tvXinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the shared handler tell which view was clicked; every listener
        // below does the same.
        target.onViewClicked(p0);
      }
    });
    // A required lookup throws an exception naming the field or method when the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.tv_ll1, "method 'onViewClicked'");
    tvLl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.tv_ll3, "method 'onViewClicked'");
    tvLl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ll4, "method 'onViewClicked'");
    tvLl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuxiao, "method 'onViewClicked'");
    tvZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yszc, "method 'onViewClicked'");
    tvYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onViewClicked'");
    tvYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling target first means a repeat call hits the check above and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClear = null;
    target.mTvXinxi = null;

    // Each listener is removed before its reference is dropped, so later clicks no longer call
    // into the activity.
    tvXinxiView.setOnClickListener(null);
    tvXinxiView = null;
    tvLl1View.setOnClickListener(null);
    tvLl1View = null;
    tvLl2View.setOnClickListener(null);
    tvLl2View = null;
    tvLl3View.setOnClickListener(null);
    tvLl3View = null;
    tvLl4View.setOnClickListener(null);
    tvLl4View = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvZhuxiaoView.setOnClickListener(null);
    tvZhuxiaoView = null;
    tvYszcView.setOnClickListener(null);
    tvYszcView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
  }
}
