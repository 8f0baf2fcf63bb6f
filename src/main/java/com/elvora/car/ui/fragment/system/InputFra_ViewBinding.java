/*
 * Binds InputFra's confirm text and content input to the fragment and clears both on unbind.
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

public class InputFra_ViewBinding implements Unbinder {
  private InputFra target;

  /**
   * Both views are required, and a missing id or a different widget class throws during
   * construction.
   */
  @UiThread
  public InputFra_ViewBinding(InputFra target, View source) {
    this.target = target;

    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw.
    this.target = null;

    target.tvConfirm = null;
    target.etContent = null;
  }
}
