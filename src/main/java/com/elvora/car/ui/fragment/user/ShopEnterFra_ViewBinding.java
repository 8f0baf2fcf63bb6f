/*
 * Wires a ShopEnterFra application form to its layout: a scroll container, four text inputs, seven
 * image slots, the submit and agreement text views and the agreement check box. The constructor
 * binds all sixteen views into the fragment's fields. unbind nulls the same sixteen once the
 * layout is gone and may run only once.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class ShopEnterFra_ViewBinding implements Unbinder {
  private ShopEnterFra target;

  @UiThread
  public ShopEnterFra_ViewBinding(ShopEnterFra target, View source) {
    this.target = target;

    // Each call throws if its id is missing or has a different view type, so layout and fields
    // must stay in step.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.applyName = Utils.findRequiredViewAsType(source, R.id.applyName, "field 'applyName'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // The seven ImageView fields from logo to protocolImage are bound in a run. A new image slot
    // needs a line here and a matching null in unbind.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.idUpIcon = Utils.findRequiredViewAsType(source, R.id.idUpIcon, "field 'idUpIcon'", ImageView.class);
    target.idDownIcon = Utils.findRequiredViewAsType(source, R.id.idDownIcon, "field 'idDownIcon'", ImageView.class);
    target.idHandIcon = Utils.findRequiredViewAsType(source, R.id.idHandIcon, "field 'idHandIcon'", ImageView.class);
    target.license = Utils.findRequiredViewAsType(source, R.id.license, "field 'license'", ImageView.class);
    target.attorney = Utils.findRequiredViewAsType(source, R.id.attorney, "field 'attorney'", ImageView.class);
    target.bankImage = Utils.findRequiredViewAsType(source, R.id.bankImage, "field 'bankImage'", ImageView.class);
    target.protocolImage = Utils.findRequiredViewAsType(source, R.id.protocolImage, "field 'protocolImage'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tvXy, "field 'tvXy'", TextView.class);
    // cbAgree is bound as a CheckBox, so the fragment can read its checked state directly.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEnterFra target = this.target;
    // The null check makes unbind one-shot: the first call clears this.target, and a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, which makes a missing pair easy to
    // spot when editing.
    target.scrollView = null;
    target.name = null;
    target.applyName = null;
    target.address = null;
    target.phone = null;
    target.logo = null;
    target.idUpIcon = null;
    target.idDownIcon = null;
    target.idHandIcon = null;
    target.license = null;
    target.attorney = null;
    target.bankImage = null;
    target.protocolImage = null;
    target.tvSubmit = null;
    target.tvXy = null;
    target.cbAgree = null;
  }
}
