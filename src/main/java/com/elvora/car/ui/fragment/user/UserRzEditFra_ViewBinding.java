/*
 * Wires views from an inflated layout into the fields of a UserRzEditFra and later clears them
 * again. The constructor finds each view in source by its resource id and stores it in the
 * matching target field. unbind drops the target and nulls those same fields, so it is meant to be
 * called once, after the constructor.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class UserRzEditFra_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, and null once unbind has run; that null value is how a repeated
   * unbind is detected.
   */
  private UserRzEditFra target;

  @UiThread
  public UserRzEditFra_ViewBinding(UserRzEditFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted field name only goes into that error message.
    target.etuserName = Utils.findRequiredViewAsType(source, R.id.etuserName, "field 'etuserName'", EditText.class);
    target.etpostName = Utils.findRequiredViewAsType(source, R.id.etpostName, "field 'etpostName'", EditText.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tvIndustry, "field 'tvIndustry'", TextView.class);
    target.llHy = Utils.findRequiredViewAsType(source, R.id.llHy, "field 'llHy'", LinearLayout.class);
    target.tvhjcs = Utils.findRequiredViewAsType(source, R.id.tvhjcs, "field 'tvhjcs'", TextView.class);
    target.llHjcs = Utils.findRequiredViewAsType(source, R.id.llHjcs, "field 'llHjcs'", LinearLayout.class);
    target.tvxjcs = Utils.findRequiredViewAsType(source, R.id.tvxjcs, "field 'tvxjcs'", TextView.class);
    target.llXjcs = Utils.findRequiredViewAsType(source, R.id.llXjcs, "field 'llXjcs'", LinearLayout.class);
    target.rbYse = Utils.findRequiredViewAsType(source, R.id.rbYse, "field 'rbYse'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rbNo, "field 'rbNo'", RadioButton.class);
    target.rgJr = Utils.findRequiredViewAsType(source, R.id.rgJr, "field 'rgJr'", RadioGroup.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ivBusinessLicense, "field 'ivBusinessLicense'", ImageView.class);
    target.ivFrontCard = Utils.findRequiredViewAsType(source, R.id.ivFrontCard, "field 'ivFrontCard'", ImageView.class);
    target.ivReverseCard = Utils.findRequiredViewAsType(source, R.id.ivReverseCard, "field 'ivReverseCard'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.ivMp = Utils.findRequiredViewAsType(source, R.id.ivMp, "field 'ivMp'", ImageView.class);
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.ivOther, "field 'ivOther'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRzEditFra target = this.target;
    // A second unbind throws here instead of passing quietly, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the fragment before clearing fields, so after this
    // call it holds nothing.
    this.target = null;

    // Each field bound in the constructor is nulled here, so the fragment keeps no references to
    // views from the released layout.
    target.etuserName = null;
    target.etpostName = null;
    target.tvIndustry = null;
    target.llHy = null;
    target.tvhjcs = null;
    target.llHjcs = null;
    target.tvxjcs = null;
    target.llXjcs = null;
    target.rbYse = null;
    target.rbNo = null;
    target.rgJr = null;
    target.ivBusinessLicense = null;
    target.ivFrontCard = null;
    target.ivReverseCard = null;
    target.tvSubmit = null;
    target.ivMp = null;
    target.ivOther = null;
  }
}
