/*
 * Looks up views of a payment-method screen from the activity's layout and stores them in the
 * activity's fields. Clicks on four views (the llyuepay row, the pay button, and the llwxpay and
 * llalipay rows) all go to the activity's single onViewClicked handler through debouncing
 * listeners. The constructor does every lookup and listener setup at once. unbind later clears the
 * activity's view fields and detaches each listener, and it may run only once per binding.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmeria.library.widget.KeyRadioGroupV1;
import com.selmeria.library.widget.MyRadioButton;
import com.elvora.car.R;

public class PaymentMethodActivity_ViewBinding implements Unbinder {
  private PaymentMethodActivity target;

  /**
   * Only views that carry click listeners are kept here, so unbind can detach them; views bound
   * only to activity fields are not stored.
   */
  private View llyuepayView;

  private View btnPayView;

  private View llwxpayView;

  private View llalipayView;

  @UiThread
  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentMethodActivity_ViewBinding(final PaymentMethodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.llyuepay, "field 'llyuepay' and method 'onViewClicked'");
    target.llyuepay = Utils.castView(view, R.id.llyuepay, "field 'llyuepay'", LinearLayout.class);
    llyuepayView = view;
    // The debouncing listener ignores a second click that arrives before the first has finished
    // dispatching, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared handler can tell the four sources apart.
        target.onViewClicked(p0);
      }
    });
    target.mYuepay = Utils.findRequiredViewAsType(source, R.id.yuepay, "field 'mYuepay'", MyRadioButton.class);
    target.mWxpay = Utils.findRequiredViewAsType(source, R.id.wxpay, "field 'mWxpay'", MyRadioButton.class);
    target.mAlipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'mAlipay'", MyRadioButton.class);
    target.mRgBottom = Utils.findRequiredViewAsType(source, R.id.rg_bottom, "field 'mRgBottom'", KeyRadioGroupV1.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.billTotalFee = Utils.findRequiredViewAsType(source, R.id.billTotalFee, "field 'billTotalFee'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // This row has no activity field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.llwxpay, "method 'onViewClicked'");
    llwxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llalipay, "method 'onViewClicked'");
    llalipayView = view;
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
    PaymentMethodActivity target = this.target;
    // A second unbind call fails here instead of clearing already-cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyuepay = null;
    target.mYuepay = null;
    target.mWxpay = null;
    target.mAlipay = null;
    target.mRgBottom = null;
    target.mBtnPay = null;
    target.billTotalFee = null;
    target.balance = null;

    // Removing listeners drops the anonymous classes' captured reference to the activity, so the
    // views no longer keep it reachable.
    llyuepayView.setOnClickListener(null);
    llyuepayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    llwxpayView.setOnClickListener(null);
    llwxpayView = null;
    llalipayView.setOnClickListener(null);
    llalipayView = null;
  }
}
