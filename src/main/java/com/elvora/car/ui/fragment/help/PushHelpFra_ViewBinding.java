/*
 * Binds the nine view fields of a PushHelpFra to views found in an inflated layout, then clears
 * them again. The constructor fills every field from the source view, and unbind sets them all to
 * null and drops the target, so each binding can be unbound only once.
 */
package com.elvora.car.ui.fragment.help;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.view.FeedBackGridView;

public class PushHelpFra_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks this binding as already
   * cleared.
   */
  private PushHelpFra target;

  @UiThread
  public PushHelpFra_ViewBinding(PushHelpFra target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type, so a layout change shows up at bind time.
    target.llHy = Utils.findRequiredViewAsType(source, R.id.llHy, "field 'llHy'", LinearLayout.class);
    target.rbGong = Utils.findRequiredViewAsType(source, R.id.rbGong, "field 'rbGong'", RadioButton.class);
    target.rbXu = Utils.findRequiredViewAsType(source, R.id.rbXu, "field 'rbXu'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.gvImages = Utils.findRequiredViewAsType(source, R.id.gvImages, "field 'gvImages'", FeedBackGridView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tvIndustry, "field 'tvIndustry'", TextView.class);
    target.etHelpTitle = Utils.findRequiredViewAsType(source, R.id.etHelpTitle, "field 'etHelpTitle'", EditText.class);
    target.etHelpContent = Utils.findRequiredViewAsType(source, R.id.etHelpContent, "field 'etHelpContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushHelpFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.llHy = null;
    target.rbGong = null;
    target.rbXu = null;
    target.radioGroup = null;
    target.gvImages = null;
    target.tvAddress = null;
    target.tvIndustry = null;
    target.etHelpTitle = null;
    target.etHelpContent = null;
  }
}
