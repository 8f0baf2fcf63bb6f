/*
 * Binds SelectAddressFra's city label, address input and confirm button from its view, and nulls
 * them on unbind; a second unbind throws IllegalStateException.
 */
package com.elvora.car.ui.fragment.map;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class SelectAddressFra_ViewBinding implements Unbinder {
  private SelectAddressFra target;

  @UiThread
  public SelectAddressFra_ViewBinding(SelectAddressFra target, View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    // The confirm button is only looked up here; its click listener is attached by the fragment
    // itself in onCreateView.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.etAddress = null;
    target.tvSure = null;
  }
}
