/*
 * Binds the views of an activity's layout to its fields and routes clicks on five navigation
 * containers to one handler, then undoes both. The constructor looks up each view under the source
 * view, casts it to the field's type and assigns it. For each of the five containers it also keeps
 * its own reference and attaches a debouncing listener that passes the clicked view to
 * onViewClicked. unbind is meant to run once after construction: it nulls the activity's fields,
 * then detaches the listeners and drops the held references.
 */
package com.elvora.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.widget.NoAnimationViewPager;

/**
 * Holds the bound activity until unbind; a null target marks the bindings as already cleared.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These five references are kept apart from the activity's fields so unbind can still reach the
   * clickable views after those fields have been nulled.
   */
  private View mClassifyView;
  private View mHomeView;
  private View mFindView;
  private View mCartView;
  private View mMyView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // type; the quoted string only names the field in that error.
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", NoAnimationViewPager.class);
    target.mIvNavigationClassify = Utils.findRequiredViewAsType(source, R.id.iv_navigation_classify, "field 'mIvNavigationClassify'", ImageView.class);
    target.mTvNavigationClassify = Utils.findRequiredViewAsType(source, R.id.tv_navigation_classify, "field 'mTvNavigationClassify'", TextView.class);
    // Found untyped first so the same view can be both cast into the field and given a click
    // listener below.
    view = Utils.findRequiredView(source, R.id.ll_navigation_classify, "field 'mLlNavigationClassify' and method 'onViewClicked'");
    target.mLlNavigationClassify = Utils.castView(view, R.id.ll_navigation_classify, "field 'mLlNavigationClassify'", LinearLayout.class);
    mClassifyView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // quick double tap reaches onViewClicked once; all five tabs share that handler, which tells
    // them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvNavigationHome = Utils.findRequiredViewAsType(source, R.id.iv_navigation_home, "field 'mIvNavigationHome'", ImageView.class);
    target.mTvNavigationHome = Utils.findRequiredViewAsType(source, R.id.tv_navigation_home, "field 'mTvNavigationHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_navigation_home, "field 'mLlNavigationHome' and method 'onViewClicked'");
    target.mLlNavigationHome = Utils.castView(view, R.id.ll_navigation_home, "field 'mLlNavigationHome'", LinearLayout.class);
    mHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvNavigationFind = Utils.findRequiredViewAsType(source, R.id.iv_navigation_find, "field 'mIvNavigationFind'", ImageView.class);
    target.mTvNavigationFind = Utils.findRequiredViewAsType(source, R.id.tv_navigation_find, "field 'mTvNavigationFind'", TextView.class);
    // The find tab binds an extra image besides its icon and label, so unbind must clear one more
    // field for it.
    target.mIvNavigationFindName = Utils.findRequiredViewAsType(source, R.id.iv_navigation_find_name, "field 'mIvNavigationFindName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_navigation_find, "field 'mLlNavigationFind' and method 'onViewClicked'");
    target.mLlNavigationFind = Utils.castView(view, R.id.ll_navigation_find, "field 'mLlNavigationFind'", LinearLayout.class);
    mFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvNavigationCart = Utils.findRequiredViewAsType(source, R.id.iv_navigation_cart, "field 'mIvNavigationCart'", ImageView.class);
    target.mTvNavigationCart = Utils.findRequiredViewAsType(source, R.id.tv_navigation_cart, "field 'mTvNavigationCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_navigation_cart, "field 'mLlNavigationCart' and method 'onViewClicked'");
    target.mLlNavigationCart = Utils.castView(view, R.id.ll_navigation_cart, "field 'mLlNavigationCart'", LinearLayout.class);
    mCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvNavigationMy = Utils.findRequiredViewAsType(source, R.id.iv_navigation_my, "field 'mIvNavigationMy'", ImageView.class);
    target.mTvNavigationMy = Utils.findRequiredViewAsType(source, R.id.tv_navigation_my, "field 'mTvNavigationMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_navigation_my, "field 'mLlNavigationMy' and method 'onViewClicked'");
    target.mLlNavigationMy = Utils.castView(view, R.id.ll_navigation_my, "field 'mLlNavigationMy'", LinearLayout.class);
    mMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity once unbinding
    // starts.
    this.target = null;

    target.mContentVp = null;
    target.mIvNavigationClassify = null;
    target.mTvNavigationClassify = null;
    target.mLlNavigationClassify = null;
    target.mIvNavigationHome = null;
    target.mTvNavigationHome = null;
    target.mLlNavigationHome = null;
    target.mIvNavigationFind = null;
    target.mTvNavigationFind = null;
    target.mIvNavigationFindName = null;
    target.mLlNavigationFind = null;
    target.mIvNavigationCart = null;
    target.mTvNavigationCart = null;
    target.mLlNavigationCart = null;
    target.mIvNavigationMy = null;
    target.mTvNavigationMy = null;
    target.mLlNavigationMy = null;

    // Each anonymous listener captures target, so removing them keeps the views from holding the
    // activity after unbind; the five reference fields are then nulled too.
    mClassifyView.setOnClickListener(null);
    mClassifyView = null;
    mHomeView.setOnClickListener(null);
    mHomeView = null;
    mFindView.setOnClickListener(null);
    mFindView = null;
    mCartView.setOnClickListener(null);
    mCartView = null;
    mMyView.setOnClickListener(null);
    mMyView = null;
  }
}
