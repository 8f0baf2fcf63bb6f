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
  private UserCenterFragment target;
  private View view2131299597;
  private View view2131299601;
  private View view2131299602;
  private View view2131299603;
  private View view2131299604;
  private View view2131299605;
  private View view2131299606;
  private View view2131299607;
  private View view2131299609;
  private View view2131299610;

  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvUserBalance = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'mTvUserBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    view2131299597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_all, "method 'onViewClicked'");
    view2131299601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_dfk, "method 'onViewClicked'");
    view2131299602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_dfh, "method 'onViewClicked'");
    view2131299603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_dsh, "method 'onViewClicked'");
    view2131299604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_dpj, "method 'onViewClicked'");
    view2131299605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_sh, "method 'onViewClicked'");
    view2131299606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    view2131299607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view2131299609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bought, "method 'onViewClicked'");
    view2131299610 = view;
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
    UserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvUserBalance = null;

    view2131299597.setOnClickListener(null);
    view2131299597 = null;
    view2131299601.setOnClickListener(null);
    view2131299601 = null;
    view2131299602.setOnClickListener(null);
    view2131299602 = null;
    view2131299603.setOnClickListener(null);
    view2131299603 = null;
    view2131299604.setOnClickListener(null);
    view2131299604 = null;
    view2131299605.setOnClickListener(null);
    view2131299605 = null;
    view2131299606.setOnClickListener(null);
    view2131299606 = null;
    view2131299607.setOnClickListener(null);
    view2131299607 = null;
    view2131299609.setOnClickListener(null);
    view2131299609 = null;
    view2131299610.setOnClickListener(null);
    view2131299610 = null;
  }
}
