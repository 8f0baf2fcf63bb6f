/*
 * Connects a CoupoFragment to its coupon layout. The constructor finds each required view in
 * source, stores it in the matching fragment field, and sends clicks on the use row to
 * onViewClicked. unbind undoes all of this and may run only once, because a second call finds
 * target already null and throws.
 */
package com.elvora.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class CoupoFragment_ViewBinding implements Unbinder {
  private CoupoFragment target;

  /**
   * Kept apart from target.mLlUse so that unbind can still reach the row and remove its listener
   * after the fragment fields are cleared.
   */
  private View llUseView;

  @UiThread
  public CoupoFragment_ViewBinding(final CoupoFragment target, View source) {
    this.target = target;

    View view;
    target.mCouponBg = Utils.findRequiredViewAsType(source, R.id.coupon_bg, "field 'mCouponBg'", ImageView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    target.mTvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'mTvUse'", TextView.class);
    // This view is both a field and a click source, so it is looked up once and then cast, rather
    // than found twice.
    view = Utils.findRequiredView(source, R.id.ll_use, "field 'mLlUse' and method 'onViewClicked'");
    target.mLlUse = Utils.castView(view, R.id.ll_use, "field 'mLlUse'", LinearLayout.class);
    llUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCoupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'mCoupon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw above, instead of clearing the
    // fields again.
    this.target = null;

    target.mCouponBg = null;
    target.mMoney = null;
    target.mPrice = null;
    target.mTvType = null;
    target.mTvTime = null;
    target.mTvShop = null;
    target.mTvUse = null;
    target.mLlUse = null;
    target.mCoupon = null;

    // Removing the listener drops the anonymous listener's hold on the fragment, which it keeps
    // through the captured target.
    llUseView.setOnClickListener(null);
    llUseView = null;
  }
}
