/*
 * Wires AddAddressActivity to its layout: the constructor finds each required view by id, stores
 * it in the activity's field and routes the save button's clicks to onViewClicked; unbind undoes
 * all of it. The one-argument constructor searches from the window's decor view.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View btnSaveView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails here rather than later as a null field.
    target.mEdName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mEdName'", EditText.class);
    target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mEdPhone'", EditText.class);
    target.mEdProvince = Utils.findRequiredViewAsType(source, R.id.ed_province, "field 'mEdProvince'", EditText.class);
    target.mEdCity = Utils.findRequiredViewAsType(source, R.id.ed_city, "field 'mEdCity'", EditText.class);
    target.mEdTown = Utils.findRequiredViewAsType(source, R.id.ed_town, "field 'mEdTown'", EditText.class);
    target.mEdAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'mEdAddress'", EditText.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'mCbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdName = null;
    target.mEdPhone = null;
    target.mEdProvince = null;
    target.mEdCity = null;
    target.mEdTown = null;
    target.mEdAddress = null;
    target.mCbDefault = null;

    // Removing the listener drops its reference to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
