/*
 * Connects MyTeamActivity's annotated fields to views from its layout and routes clicks on the
 * commission and withdrawal views to onViewClicked. The constructor looks up each view by ID, with
 * Utils failing if a required view is missing or has the wrong type. It keeps the two clickable
 * views so that unbind can detach their listeners. unbind clears every field and listener and may
 * run only once.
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

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  /**
   * Kept so that unbind can remove the click listener from the commission view.
   */
  private View view2131296400;

  /**
   * Kept so that unbind can remove the click listener from the withdrawal view.
   */
  private View view2131297452;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // When only an activity is given, the window's decor view is the root searched for every ID.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    target.mRecConsume = Utils.findRequiredViewAsType(source, R.id.rec_consume, "field 'mRecConsume'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.mSharePrice = Utils.findRequiredViewAsType(source, R.id.share_price, "field 'mSharePrice'", TextView.class);
    target.mTuiPrice = Utils.findRequiredViewAsType(source, R.id.tui_price, "field 'mTuiPrice'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
    // Found as a plain View first because the same instance is cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.commission, "field 'mCommission' and method 'onViewClicked'");
    target.mCommission = Utils.castView(view, R.id.commission, "field 'mCommission'", TextView.class);
    view2131296400 = view;
    // DebouncingOnClickListener calls doClick, which forwards the clicked view so onViewClicked
    // can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal, "field 'mWithdrawal' and method 'onViewClicked'");
    target.mWithdrawal = Utils.castView(view, R.id.withdrawal, "field 'mWithdrawal'", TextView.class);
    view2131297452 = view;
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
    MyTeamActivity target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecConsume = null;
    target.smartLayout = null;
    target.mSharePrice = null;
    target.mTuiPrice = null;
    target.mMoney = null;
    target.sum = null;
    target.mCommission = null;
    target.mWithdrawal = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
  }
}
