/*
 * Connects CashWithdrawalActivity to its layout through ButterKnife's Unbinder contract. The
 * two-argument constructor fills three EditText fields and the mBtnBind TextView from the source
 * view. It routes clicks on that button through a debouncing listener to onViewClicked. The
 * one-argument form searches the activity's decor view, and unbind nulls every bound field and
 * detaches the listener.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  private CashWithdrawalActivity target;

  private View viewBtnBind;

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout, so all three inputs are required.
    target.mEdUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'mEdUsername'", EditText.class);
    target.mEdPayname = Utils.findRequiredViewAsType(source, R.id.ed_payname, "field 'mEdPayname'", EditText.class);
    target.mEdMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'mEdMoney'", EditText.class);
    // One lookup serves two purposes: the view is cast into the mBtnBind field and also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onViewClicked'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind, "field 'mBtnBind'", TextView.class);
    viewBtnBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithdrawalActivity target = this.target;
    // Guards against double unbinding; target is nulled straight after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdUsername = null;
    target.mEdPayname = null;
    target.mEdMoney = null;
    target.mBtnBind = null;

    // Detaching the listener stops further clicks from reaching an activity whose fields are now
    // null.
    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;
  }
}
