/*
 * Binds UserCenterFragment's views from an inflated layout and later releases those bindings. The
 * constructor finds four display views and stores them in the fragment's fields. It then finds
 * fourteen clickable views, keeps each in its own field, and routes their clicks through a
 * debouncing listener to the fragment's single onViewClicked method. unbind is meant to run once
 * after construction: it clears the fragment's fields, detaches every click listener and drops the
 * stored views.
 */
package com.elvora.car.membercenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind checks it for null to detect a second call.
   */
  private UserCenterFragment target;
  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener and then
   * release it.
   */
  private View view2131299723;
  private View view2131299727;
  private View view2131299728;
  private View view2131299729;
  private View view2131299730;
  private View view2131299731;
  private View view2131299732;
  private View view2131299733;
  private View view2131299735;
  private View view2131299736;
  private View view2131299737;
  private View view2131299738;
  private View view2131299739;
  private View view2131299740;

  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each lookup before the view is copied into its own field.
    View view;
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvUserBalance = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'mTvUserBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    view2131299723 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // handled click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same fragment method with the clicked view, so
        // onViewClicked has to tell the views apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_all, "method 'onViewClicked'");
    view2131299727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_dfk, "method 'onViewClicked'");
    view2131299728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_dfh, "method 'onViewClicked'");
    view2131299729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_dsh, "method 'onViewClicked'");
    view2131299730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_dpj, "method 'onViewClicked'");
    view2131299731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_sh, "method 'onViewClicked'");
    view2131299732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    view2131299733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view2131299735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bought, "method 'onViewClicked'");
    view2131299736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    view2131299737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    view2131299740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team, "method 'onViewClicked'");
    view2131299738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    view2131299739 = view;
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
    // The target is copied to a local before the field is cleared, so the fragment's fields can
    // still be nulled below. A second call finds the field null and throws IllegalStateException.
    UserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references keeps the fragment from holding views of a layout that has been
    // torn down.
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvUserBalance = null;

    // Each listener is removed before its view reference is dropped, so the view stops referencing
    // a listener that captures the fragment.
    view2131299723.setOnClickListener(null);
    view2131299723 = null;
    view2131299727.setOnClickListener(null);
    view2131299727 = null;
    view2131299728.setOnClickListener(null);
    view2131299728 = null;
    view2131299729.setOnClickListener(null);
    view2131299729 = null;
    view2131299730.setOnClickListener(null);
    view2131299730 = null;
    view2131299731.setOnClickListener(null);
    view2131299731 = null;
    view2131299732.setOnClickListener(null);
    view2131299732 = null;
    view2131299733.setOnClickListener(null);
    view2131299733 = null;
    view2131299735.setOnClickListener(null);
    view2131299735 = null;
    view2131299736.setOnClickListener(null);
    view2131299736 = null;
    view2131299737.setOnClickListener(null);
    view2131299737 = null;
    view2131299738.setOnClickListener(null);
    view2131299738 = null;
    view2131299739.setOnClickListener(null);
    view2131299739 = null;
    view2131299740.setOnClickListener(null);
    view2131299740 = null;
  }
}
