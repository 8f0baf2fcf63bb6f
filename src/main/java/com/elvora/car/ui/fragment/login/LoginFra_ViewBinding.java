/*
 * Attaches LoginFra's ten view fields to the inflated layout. The constructor looks each id up in
 * the source view and assigns it, throwing if a view is missing or has another type, and unbind
 * clears the same ten fields. LoginFra keeps this binder and calls unbind in onDestroyView, so the
 * fields are non-null only between onCreateView and that call.
 */
package com.elvora.car.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class LoginFra_ViewBinding implements Unbinder {
  private LoginFra target;

  @UiThread
  public LoginFra_ViewBinding(LoginFra target, View source) {
    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    // etPsw and llPswLogin belong to password mode, and etCode, tvGetCode and llCodeLogin to code
    // mode; all of them are bound whichever mode is visible.
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", EditText.class);
    target.llPswLogin = Utils.findRequiredViewAsType(source, R.id.llPswLogin, "field 'llPswLogin'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.llCodeLogin = Utils.findRequiredViewAsType(source, R.id.llCodeLogin, "field 'llCodeLogin'", LinearLayout.class);
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tvLoginType, "field 'tvLoginType'", TextView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tvForget, "field 'tvForget'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFra target = this.target;
    // Because target is nulled before the fields, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPsw = null;
    target.llPswLogin = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.llCodeLogin = null;
    target.tvLoginType = null;
    target.tvForget = null;
    target.tvLogin = null;
    target.tvRegister = null;
  }
}
