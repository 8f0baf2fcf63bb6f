/*
 * Binds ChooseCxFra's brand header, its RecyclerView and two info texts to the fragment, and
 * clears them on unbind. Each view is found by id and cast to the field's type in one required
 * step.
 */
package com.elvora.car.ui.fragment.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class ChooseCxFra_ViewBinding implements Unbinder {
  private ChooseCxFra target;

  /**
   * Fails with an exception naming the field if any of the five ids is missing from the inflated
   * layout or belongs to another widget class.
   */
  @UiThread
  public ChooseCxFra_ViewBinding(ChooseCxFra target, View source) {
    this.target = target;

    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.ivBrandLogo, "field 'ivBrandLogo'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", TextView.class);
    target.rvCxs = Utils.findRequiredViewAsType(source, R.id.rvCxs, "field 'rvCxs'", RecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCxFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes repeated unbinds detectable.
    this.target = null;

    target.ivBrandLogo = null;
    target.tvBrandName = null;
    target.rvCxs = null;
    target.tvInfo = null;
    target.tvHint = null;
  }
}
