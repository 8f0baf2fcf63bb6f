/*
 * Butter Knife binding for LqypFra. The constructor finds seven views in the inflated layout and
 * stores them into the fragment's fields, and unbind() sets those same fields to null. The
 * constructor runs on the UI thread against the layout that holds every id, and unbind() may be
 * called only once.
 */
package com.elvora.car.ui.fragment.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elvora.car.R;

public class LqypFra_ViewBinding implements Unbinder {
  private LqypFra target;

  @UiThread
  public LqypFra_ViewBinding(LqypFra target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws at bind time, and
    // the quoted string names the field in that error.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etCompanyTitle = Utils.findRequiredViewAsType(source, R.id.etCompanyTitle, "field 'etCompanyTitle'", EditText.class);
    target.etLinkman = Utils.findRequiredViewAsType(source, R.id.etLinkman, "field 'etLinkman'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etScope = Utils.findRequiredViewAsType(source, R.id.etScope, "field 'etScope'", EditText.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tvGet, "field 'tvGet'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LqypFra target = this.target;
    // The target reference works as a once-only flag, so a second unbind() finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;
    target.etCompanyTitle = null;
    target.etLinkman = null;
    target.etMobile = null;
    target.etScope = null;
    target.tvGet = null;
    target.tvGoodsName = null;
  }
}
