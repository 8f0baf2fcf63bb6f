/*
 * Binds MyMoneyActivity's views with ButterKnife. The constructor looks up the required
 * rec_consume list, the my_money text view and the SmartRefreshLayout, and stores them in the
 * activity's fields. A click on tv_recharge goes through a debouncing listener to onViewClicked,
 * which receives the clicked view. unbind clears the fields and the listener. A second call throws
 * because target has already been cleared.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  private View tvRechargeView;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // With no root view given, the views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mRecConsume = Utils.findRequiredViewAsType(source, R.id.rec_consume, "field 'mRecConsume'", RecyclerView.class);
    target.mMyMoney = Utils.findRequiredViewAsType(source, R.id.my_money, "field 'mMyMoney'", TextView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes a View, so the clicked tv_recharge view is passed on as p0.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecConsume = null;
    target.mMyMoney = null;
    target.smartLayout = null;

    // The click listener is removed so the recharge button no longer calls back into the activity.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
