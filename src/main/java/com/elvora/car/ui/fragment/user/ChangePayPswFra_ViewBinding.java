/*
 * Looks up ChangePayPswFra's account, code and password fields and its get-code and confirm
 * buttons by id, failing if any is missing or of another type. unbind nulls all five fields and
 * works only once.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class ChangePayPswFra_ViewBinding implements Unbinder {
  private ChangePayPswFra target;

  @UiThread
  public ChangePayPswFra_ViewBinding(ChangePayPswFra target, View source) {
    this.target = target;

    // etAccount is bound as a TextView, not an EditText, so the field can stay a TextView even
    // though EditText views also pass this check.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePayPswFra target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etCode = null;
    target.etPsw = null;
    target.tvGetCode = null;
    target.tvConfirm = null;
  }
}
