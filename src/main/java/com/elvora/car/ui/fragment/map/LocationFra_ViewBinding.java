/*
 * Binds LocationFra's MapView and its iv_center image view from the fragment's view, and nulls
 * both when unbound.
 */
package com.elvora.car.ui.fragment.map;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.elvora.car.R;

public class LocationFra_ViewBinding implements Unbinder {
  private LocationFra target;

  @UiThread
  public LocationFra_ViewBinding(LocationFra target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // The field ivCenter is paired with the layout id iv_center, so renaming either side requires
    // changing this pairing.
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFra target = this.target;
    // The target is nulled on the first unbind, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.ivCenter = null;
  }
}
