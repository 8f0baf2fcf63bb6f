/*
 * Looks up DljyFra's AMap MapView, its ViewPager and its ivToMy image by id, failing if any is
 * missing or of another type. unbind nulls all three fields and throws if it is called twice.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.amap.api.maps.MapView;

public class DljyFra_ViewBinding implements Unbinder {
  private DljyFra target;

  @UiThread
  public DljyFra_ViewBinding(DljyFra target, View source) {
    this.target = target;

    // The map field must be the AMap MapView type in the layout, or this lookup fails.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivToMy = Utils.findRequiredViewAsType(source, R.id.ivToMy, "field 'ivToMy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DljyFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.viewPager = null;
    target.ivToMy = null;
  }
}
