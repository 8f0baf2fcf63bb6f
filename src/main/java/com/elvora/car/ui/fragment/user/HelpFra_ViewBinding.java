/*
 * Wires a HelpFra to its layout by looking up six views by id and storing them in the fragment's
 * package-visible fields. unbind later nulls the same six fields so the fragment stops holding
 * views from a destroyed layout. Views bound in the constructor must match the fields cleared in
 * unbind, one for one.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HelpFra_ViewBinding implements Unbinder {
  private HelpFra target;

  @UiThread
  public HelpFra_ViewBinding(HelpFra target, View source) {
    this.target = target;

    // ivLogo is requested as a RoundedImageView, so the layout element with this id must be that
    // class or a subclass, not a plain ImageView.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", RoundedImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.tvLxsj = Utils.findRequiredViewAsType(source, R.id.tvLxsj, "field 'tvLxsj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFra target = this.target;
    // Guards against double release: the first call nulls this.target, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvDistance = null;
    target.tvStoreName = null;
    target.tvAddress = null;
    target.llItem = null;
    target.tvLxsj = null;
  }
}
