/*
 * Binds the RepaidBalanceActivity layout's amount field, pay button, two payment options with
 * their rows and the radio group onto the activity's fields, and routes pay-button taps to
 * onViewClicked. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. unbind releases everything and can run only once per
 * binding, because it clears target and a second call throws.
 */
package com.elvora.car.membercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmeria.library.widget.KeyRadioGroupV1;
import com.selmeria.library.widget.MyRadioButton;
import com.elvora.car.R;

public class RepaidBalanceActivity_ViewBinding implements Unbinder {
  private RepaidBalanceActivity target;

  /**
   * Kept only so unbind can detach the click listener from the pay button.
   */
  private View btnPayView;

  @UiThread
  public RepaidBalanceActivity_ViewBinding(RepaidBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaidBalanceActivity_ViewBinding(final RepaidBalanceActivity target, View source) {
    this.target = target;

    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", EditText.class);
    View view;
    // The description string only appears in the exception thrown when the id is missing from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    btnPayView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mWxpay = Utils.findRequiredViewAsType(source, R.id.wxpay, "field 'mWxpay'", MyRadioButton.class);
    target.mLlwxpay = Utils.findRequiredViewAsType(source, R.id.llwxpay, "field 'mLlwxpay'", LinearLayout.class);
    target.mAlipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'mAlipay'", MyRadioButton.class);
    target.mLlalipay = Utils.findRequiredViewAsType(source, R.id.llalipay, "field 'mLlalipay'", LinearLayout.class);
    target.mRgBottom = Utils.findRequiredViewAsType(source, R.id.rg_bottom, "field 'mRgBottom'", KeyRadioGroupV1.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaidBalanceActivity target = this.target;
    // target is null only after an earlier unbind, so a repeated unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoney = null;
    target.mBtnPay = null;
    target.mWxpay = null;
    target.mLlwxpay = null;
    target.mAlipay = null;
    target.mLlalipay = null;
    target.mRgBottom = null;

    // Detaches the listener so the button no longer reaches the released activity.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
