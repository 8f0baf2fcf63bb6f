/*
 * Binds the brand name, brand logo and RecyclerView of a ChoosePinPaiChildFra and releases them on
 * unbind. It uses the same three view ids as ChooseCxFra_ViewBinding but binds no info or hint
 * text.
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

public class ChoosePinPaiChildFra_ViewBinding implements Unbinder {
  private ChoosePinPaiChildFra target;

  @UiThread
  public ChoosePinPaiChildFra_ViewBinding(ChoosePinPaiChildFra target, View source) {
    // Lookups are required, so all three ids must exist in this fragment's layout with matching
    // classes.
    this.target = target;

    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", TextView.class);
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.ivBrandLogo, "field 'ivBrandLogo'", ImageView.class);
    target.rvCxs = Utils.findRequiredViewAsType(source, R.id.rvCxs, "field 'rvCxs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePinPaiChildFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A cleared target marks the binding as released, so calling unbind again throws.
    this.target = null;

    target.tvBrandName = null;
    target.ivBrandLogo = null;
    target.rvCxs = null;
  }
}
