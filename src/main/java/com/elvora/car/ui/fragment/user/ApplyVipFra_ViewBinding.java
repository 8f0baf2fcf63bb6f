/*
 * Binds and releases the views of ApplyVipFra. The constructor looks up twelve views by id in the
 * inflated source view and assigns them straight into the fragment's package-visible fields, and
 * unbind clears them again. The binding holds its own reference to the target only between those
 * two calls, and that reference is what lets a second unbind be detected.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class ApplyVipFra_ViewBinding implements Unbinder {
  private ApplyVipFra target;

  @UiThread
  public ApplyVipFra_ViewBinding(ApplyVipFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or the view is not of the
    // given class. A layout edit that drops or retypes one of these views therefore fails here at
    // bind time rather than later at use, and the quoted field name appears in that error.
    target.etgongsiName = Utils.findRequiredViewAsType(source, R.id.etgongsiName, "field 'etgongsiName'", EditText.class);
    target.etgongsiGuimo = Utils.findRequiredViewAsType(source, R.id.etgongsiGuimo, "field 'etgongsiGuimo'", EditText.class);
    target.etjingyingfanwei = Utils.findRequiredViewAsType(source, R.id.etjingyingfanwei, "field 'etjingyingfanwei'", EditText.class);
    target.etxiaoshouqudao = Utils.findRequiredViewAsType(source, R.id.etxiaoshouqudao, "field 'etxiaoshouqudao'", EditText.class);
    target.etgongsiAddress = Utils.findRequiredViewAsType(source, R.id.etgongsiAddress, "field 'etgongsiAddress'", EditText.class);
    target.etgongsiFuzeren = Utils.findRequiredViewAsType(source, R.id.etgongsiFuzeren, "field 'etgongsiFuzeren'", EditText.class);
    target.etphone = Utils.findRequiredViewAsType(source, R.id.etphone, "field 'etphone'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.rbNan = Utils.findRequiredViewAsType(source, R.id.rbNan, "field 'rbNan'", RadioButton.class);
    target.rbNv = Utils.findRequiredViewAsType(source, R.id.rbNv, "field 'rbNv'", RadioButton.class);
    target.radioGroupSex = Utils.findRequiredViewAsType(source, R.id.radioGroupSex, "field 'radioGroupSex'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyVipFra target = this.target;
    // A second unbind finds target already null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etgongsiName = null;
    target.etgongsiGuimo = null;
    target.etjingyingfanwei = null;
    target.etxiaoshouqudao = null;
    target.etgongsiAddress = null;
    target.etgongsiFuzeren = null;
    target.etphone = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.rbNan = null;
    target.rbNv = null;
    target.radioGroupSex = null;
  }
}
