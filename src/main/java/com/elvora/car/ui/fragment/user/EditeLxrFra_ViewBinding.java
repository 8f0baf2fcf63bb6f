/*
 * Wires an EditeLxrFra to its inflated layout. The constructor finds etName, etPhone and tvConfirm
 * under the root view and stores them in the fragment's fields, and unbind clears them again.
 * unbind may run only once per binding.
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

public class EditeLxrFra_ViewBinding implements Unbinder {
  private EditeLxrFra target;

  @UiThread
  public EditeLxrFra_ViewBinding(EditeLxrFra target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source, so the layout must contain all three
    // views with these exact types.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditeLxrFra target = this.target;
    // this.target is cleared before the fields are nulled, so a second unbind call fails this
    // check and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvConfirm = null;
  }
}
