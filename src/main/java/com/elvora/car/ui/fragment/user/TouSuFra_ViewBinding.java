/*
 * Wires a TouSuFra to its layout: the title and content inputs and the submit button. TouSuFra's
 * ButterKnife.bind creates this binding, and its onDestroyView calls unbind to release the fields.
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

public class TouSuFra_ViewBinding implements Unbinder {
  private TouSuFra target;

  @UiThread
  public TouSuFra_ViewBinding(TouSuFra target, View source) {
    this.target = target;

    // The fragment reads both inputs as text, so these ids must stay EditText views in the layout.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouSuFra target = this.target;
    // The first unbind clears this.target; a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.tvSubmit = null;
  }
}
