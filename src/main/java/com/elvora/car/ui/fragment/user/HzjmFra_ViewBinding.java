/*
 * Wires an HzjmFra form to its layout: text labels, edit fields for identity, store and contact
 * data, four image slots, the code and submit buttons, the scroll container and an agreement check
 * box. The constructor copies each found view into the fragment, and unbind releases all nineteen
 * in the same order. A field added to the fragment must be added to both methods.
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

public class HzjmFra_ViewBinding implements Unbinder {
  private HzjmFra target;

  @UiThread
  public HzjmFra_ViewBinding(HzjmFra target, View source) {
    this.target = target;

    // Every lookup is required: a missing id throws at bind time, before the fragment can use any
    // of these fields.
    target.tvPp = Utils.findRequiredViewAsType(source, R.id.tvPp, "field 'tvPp'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.etStoreName, "field 'etStoreName'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.etAddressDetail, "field 'etAddressDetail'", EditText.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ivBusinessLicense, "field 'ivBusinessLicense'", ImageView.class);
    target.ivFrontCard = Utils.findRequiredViewAsType(source, R.id.ivFrontCard, "field 'ivFrontCard'", ImageView.class);
    target.ivReverseCard = Utils.findRequiredViewAsType(source, R.id.ivReverseCard, "field 'ivReverseCard'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tvXy, "field 'tvXy'", TextView.class);
    // scrollView and cbAgree come last here but are still bound before the constructor returns, so
    // the fragment can use all fields together once binding finishes.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HzjmFra target = this.target;
    // Taking a local copy and nulling this.target first makes unbind one-shot; a repeated call
    // throws rather than clearing fields on an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the destroyed view tree; any
    // fragment code that touches them after unbind sees null.
    target.tvPp = null;
    target.tvService = null;
    target.etIdCard = null;
    target.etStoreName = null;
    target.tvAddress = null;
    target.etAddressDetail = null;
    target.ivLogo = null;
    target.ivBusinessLicense = null;
    target.ivFrontCard = null;
    target.ivReverseCard = null;
    target.etUserName = null;
    target.etName = null;
    target.etMobile = null;
    target.etSmsCode = null;
    target.tvGetCode = null;
    target.tvSubmit = null;
    target.tvXy = null;
    target.scrollView = null;
    target.cbAgree = null;
  }
}
