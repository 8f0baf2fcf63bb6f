/*
 * Attaches a SettingFra to the views of an inflated layout and later detaches it. The constructor
 * looks up fourteen views in the given root by resource id and stores each one in the matching
 * field of the target. unbind clears the stored target and sets those same fields back to null, so
 * the fragment no longer holds the views. The constructor must run first, and unbind may run only
 * once.
 */
package com.elvora.car.ui.fragment.system;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class SettingFra_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private SettingFra target;

  @UiThread
  public SettingFra_ViewBinding(SettingFra target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // field name is used only in the exception raised when the view is absent or of another type.
    target.tvCzdlmm = Utils.findRequiredViewAsType(source, R.id.tvCzdlmm, "field 'tvCzdlmm'", TextView.class);
    target.llSmrz = Utils.findRequiredViewAsType(source, R.id.llSmrz, "field 'llSmrz'", LinearLayout.class);
    target.tvGywm = Utils.findRequiredViewAsType(source, R.id.tvGywm, "field 'tvGywm'", TextView.class);
    target.tvYjfk = Utils.findRequiredViewAsType(source, R.id.tvYjfk, "field 'tvYjfk'", TextView.class);
    target.tvQchc = Utils.findRequiredViewAsType(source, R.id.tvQchc, "field 'tvQchc'", TextView.class);
    target.tvBbgx = Utils.findRequiredViewAsType(source, R.id.tvBbgx, "field 'tvBbgx'", TextView.class);
    target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tvYszc, "field 'tvYszc'", TextView.class);
    target.tvYhxy = Utils.findRequiredViewAsType(source, R.id.tvYhxy, "field 'tvYhxy'", TextView.class);
    target.tvZxzh = Utils.findRequiredViewAsType(source, R.id.tvZxzh, "field 'tvZxzh'", TextView.class);
    target.tvDlsj = Utils.findRequiredViewAsType(source, R.id.tvDlsj, "field 'tvDlsj'", TextView.class);
    target.tvTcdl = Utils.findRequiredViewAsType(source, R.id.tvTcdl, "field 'tvTcdl'", TextView.class);
    target.tvSmState = Utils.findRequiredViewAsType(source, R.id.tvSmState, "field 'tvSmState'", TextView.class);
    target.tvXinxi = Utils.findRequiredViewAsType(source, R.id.tv_xinxi, "field 'tvXinxi'", TextView.class);
    // Although its name starts with tv, this field is looked up as a LinearLayout, so the element
    // with id tv_ll5 must be a LinearLayout or a subclass of it.
    target.tvLl5 = Utils.findRequiredViewAsType(source, R.id.tv_ll5, "field 'tvLl5'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFra target = this.target;
    // A second call finds the field already null and fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCzdlmm = null;
    target.llSmrz = null;
    target.tvGywm = null;
    target.tvYjfk = null;
    target.tvQchc = null;
    target.tvBbgx = null;
    target.tvYszc = null;
    target.tvYhxy = null;
    target.tvZxzh = null;
    target.tvDlsj = null;
    target.tvTcdl = null;
    target.tvSmState = null;
    target.tvXinxi = null;
    target.tvLl5 = null;
  }
}
