/*
 * Binds SetNewPswFra's two password inputs and confirm text to the fragment and clears them on
 * unbind.
 */
package com.elvora.car.ui.fragment.system;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class SetNewPswFra_ViewBinding implements Unbinder {
  private SetNewPswFra target;

  @UiThread
  public SetNewPswFra_ViewBinding(SetNewPswFra target, View source) {
    this.target = target;

    // etPsw and etPswAgain are distinct ids, each bound as EditText; both must exist in the layout
    // or binding throws.
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", EditText.class);
    target.etPswAgain = Utils.findRequiredViewAsType(source, R.id.etPswAgain, "field 'etPswAgain'", EditText.class);
    // tvConfirm is only stored; this binding sets no click listener on it.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewPswFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw.
    this.target = null;

    target.etPsw = null;
    target.etPswAgain = null;
    target.tvConfirm = null;
  }
}
