// Generated code from Butter Knife. Do not modify!
package com.elvora.car.ui.fragment.bx;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elvora.car.R;
import com.elvora.car.view.FeedBackGridView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the SubmitBxFra view fields to views from the given source and clears them again in
 * unbind. Each instance covers one bind and one unbind.
 */
public class SubmitBxFra_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. Null afterwards marks the binding as already cleared.
   */
  private SubmitBxFra target;

  @UiThread
  public SubmitBxFra_ViewBinding(SubmitBxFra target, View source) {
    this.target = target;

    // Each lookup uses findRequiredViewAsType, which throws if the id is missing from source or
    // its view has another type. The quoted field name goes into the error message.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.etCarNum, "field 'etCarNum'", EditText.class);
    target.etPolicyHolder = Utils.findRequiredViewAsType(source, R.id.etPolicyHolder, "field 'etPolicyHolder'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.tvNature = Utils.findRequiredViewAsType(source, R.id.tvNature, "field 'tvNature'", TextView.class);
    target.tvXz = Utils.findRequiredViewAsType(source, R.id.tvXz, "field 'tvXz'", TextView.class);
    target.tvSyxz = Utils.findRequiredViewAsType(source, R.id.tvSyxz, "field 'tvSyxz'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    // gvPic is typed as the app's FeedBackGridView, so the layout must use that class for this id.
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPic'", FeedBackGridView.class);
    target.ivIDCardZ = Utils.findRequiredViewAsType(source, R.id.ivIDCardZ, "field 'ivIDCardZ'", ImageView.class);
    target.ivIDCardF = Utils.findRequiredViewAsType(source, R.id.ivIDCardF, "field 'ivIDCardF'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitBxFra target = this.target;
    // A second unbind call throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    // Each field is set to null so the fragment no longer holds the views after unbind.
    target.etUserName = null;
    target.etCarNum = null;
    target.etPolicyHolder = null;
    target.etMobile = null;
    target.etSmsCode = null;
    target.tvGetCode = null;
    target.etAmount = null;
    target.tvNature = null;
    target.tvXz = null;
    target.tvSyxz = null;
    target.tvSubmit = null;
    target.gvPic = null;
    target.ivIDCardZ = null;
    target.ivIDCardF = null;
  }
}
