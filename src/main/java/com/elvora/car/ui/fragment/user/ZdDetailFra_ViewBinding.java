/*
 * Hooks five text views of ZdDetailFra's detail layout up to its fields and releases them in
 * unbind. The constructor needs a root that holds every listed id as a TextView. After unbind
 * these fields are null, so the fragment must not touch them.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class ZdDetailFra_ViewBinding implements Unbinder {
  private ZdDetailFra target;

  @UiThread
  public ZdDetailFra_ViewBinding(ZdDetailFra target, View source) {
    this.target = target;

    // Each id matches its field name, and a missing one stops construction with an exception
    // naming the field.
    target.tvCommissionType = Utils.findRequiredViewAsType(source, R.id.tvCommissionType, "field 'tvCommissionType'", TextView.class);
    target.tvCommissionNum = Utils.findRequiredViewAsType(source, R.id.tvCommissionNum, "field 'tvCommissionNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tvPayMethod, "field 'tvPayMethod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZdDetailFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommissionType = null;
    target.tvCommissionNum = null;
    target.tvCreateTime = null;
    target.tvId = null;
    target.tvPayMethod = null;
  }
}
