/*
 * Binds a LoginForPhoneFragment to its layout. The two edit fields are looked up and assigned.
 * Both the code label and the login button send clicks to one onViewClicked(View), which tells
 * them apart by the view passed in. unbind clears the fields, detaches both listeners, and throws
 * if it is called a second time.
 */
package com.elvora.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class LoginForPhoneFragment_ViewBinding implements Unbinder {
  private LoginForPhoneFragment target;

  private View tvCodeView;

  private View btnLoginView;

  @UiThread
  public LoginForPhoneFragment_ViewBinding(final LoginForPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.mEdUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'mEdUsername'", EditText.class);
    target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'mEdPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button has no field on the fragment, so btnLoginView is the only reference kept
    // for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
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
    LoginForPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdUsername = null;
    target.mEdPassword = null;
    target.mTvCode = null;

    // Listeners are removed through the saved views because target.mTvCode was already set to null
    // above.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
