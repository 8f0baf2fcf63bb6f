/*
 * Fills RegisterFra's view fields by looking up each id in the source view and casting it to the
 * declared widget type. The lookup fails when a view is missing or has another type. unbind later
 * sets the same fields back to null.
 */
package com.elvora.car.ui.fragment.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class RegisterFra_ViewBinding implements Unbinder {
  private RegisterFra target;

  @UiThread
  public RegisterFra_ViewBinding(RegisterFra target, View source) {
    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.llCodeLogin = Utils.findRequiredViewAsType(source, R.id.llCodeLogin, "field 'llCodeLogin'", LinearLayout.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tvXy, "field 'tvXy'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tvYszc, "field 'tvYszc'", TextView.class);
    target.etPswAgain = Utils.findRequiredViewAsType(source, R.id.etPswAgain, "field 'etPswAgain'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFra target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding cannot be used again.
    this.target = null;

    target.etAccount = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.llCodeLogin = null;
    target.etPsw = null;
    target.cbAgree = null;
    target.tvXy = null;
    target.tvRegister = null;
    target.tvYszc = null;
    target.etPswAgain = null;
  }
}
