/*
 * Connects the activity's header, tab and toolbar views to its fields and sends clicks on five
 * views to the activity's onViewClicked, then undoes both in unbind. The one-argument constructor
 * binds against the window's decor view, and the two-argument one looks up each id under the given
 * root, failing at once if a required view is missing or has the wrong type. Clickable views are
 * also kept in this object's own fields so unbind can detach their listeners after clearing the
 * activity's fields. unbind works once; a second call throws.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.widget.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class NearbyBusinessShopActivity_ViewBinding implements Unbinder {
  private NearbyBusinessShopActivity target;

  /**
   * Click targets are held here rather than read back from the activity, because iv_shop_back and
   * ll_msg have no activity field yet their listeners must still be removed in unbind.
   */
  private View viewCollect;

  private View viewTvSearch;

  private View viewIvMessageNearby;

  private View viewIvShopBack;

  private View viewLlMsg;

  @UiThread
  public NearbyBusinessShopActivity_ViewBinding(NearbyBusinessShopActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyBusinessShopActivity_ViewBinding(final NearbyBusinessShopActivity target,
      View source) {
    this.target = target;

    View view;
    // The string only names the field in the error message thrown when the view is absent or
    // cannot be cast.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.mLlCategory = Utils.findRequiredViewAsType(source, R.id.llCategory, "field 'mLlCategory'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRbBbms = Utils.findRequiredViewAsType(source, R.id.rbBbms, "field 'mRbBbms'", RatingBar.class);
    // collect is both a field and a click target, so it is found untyped first, then cast for the
    // field, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.collect, "field 'mCollect' and method 'onViewClicked'");
    target.mCollect = Utils.castView(view, R.id.collect, "field 'mCollect'", TextView.class);
    viewCollect = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // clicking, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, so onViewClicked must tell the views apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message_nearby, "field 'mIvMessageNearby' and method 'onViewClicked'");
    target.mIvMessageNearby = Utils.castView(view, R.id.iv_message_nearby, "field 'mIvMessageNearby'", ImageView.class);
    viewIvMessageNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mMAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mMAppBarLayout'", AppBarLayout.class);
    target.mShopClick = Utils.findRequiredViewAsType(source, R.id.shop_click, "field 'mShopClick'", RoundedImageView.class);
    // This view has a click handler but no field, so the reference saved just below is the only
    // one that unbind can reach.
    view = Utils.findRequiredView(source, R.id.iv_shop_back, "method 'onViewClicked'");
    viewIvShopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onViewClicked'");
    viewLlMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling target first makes a repeated unbind throw instead of clearing
    // fields a second time.
    NearbyBusinessShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mLlCategory = null;
    target.mTvTitle = null;
    target.mRbBbms = null;
    target.mCollect = null;
    target.mTvSearch = null;
    target.mIvMessageNearby = null;
    target.mLlTop = null;
    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mMAppBarLayout = null;
    target.mShopClick = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvMessageNearby.setOnClickListener(null);
    viewIvMessageNearby = null;
    viewIvShopBack.setOnClickListener(null);
    viewIvShopBack = null;
    viewLlMsg.setOnClickListener(null);
    viewLlMsg = null;
  }
}
