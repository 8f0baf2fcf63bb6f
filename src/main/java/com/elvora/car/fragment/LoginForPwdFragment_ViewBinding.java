/*
 * Binds a LoginForPwdFragment to its layout. The two edit fields and the forgot and register
 * labels are assigned to fragment fields. The two labels and the login button all feed
 * onViewClicked(View), which switches on the view's id. unbind sets the four fields to null,
 * detaches the three listeners through the saved views, and throws if the bindings were already
 * cleared.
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

public class LoginForPwdFragment_ViewBinding implements Unbinder {
  private LoginForPwdFragment target;

  /**
   * The saved views let unbind detach every listener, including the login button's, which has no
   * fragment field.
   */
  private View tvForgetView;

  private View tvRegisterView;

  private View btnLoginView;

  @UiThread
  public LoginForPwdFragment_ViewBinding(final LoginForPwdFragment target, View source) {
    this.target = target;

    View view;
    target.mEdUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'mEdUsername'", EditText.class);
    target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'mEdPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'mTvForget' and method 'onViewClicked'");
    target.mTvForget = Utils.castView(view, R.id.tv_forget, "field 'mTvForget'", TextView.class);
    tvForgetView = view;
    // The listener captures the final target parameter, so it keeps calling this fragment until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    LoginForPwdFragment target = this.target;
    // A second unbind finds target null here and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdUsername = null;
    target.mEdPassword = null;
    target.mTvForget = null;
    target.mTvRegister = null;

    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
