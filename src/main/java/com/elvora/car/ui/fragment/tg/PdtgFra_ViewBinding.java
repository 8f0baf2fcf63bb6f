/*
 * Looks up PdtgFra's MagicIndicator and ViewPager fields by id in the fragment's view, failing if
 * either is missing or of another type. unbind nulls both fields and may run only once. The
 * constructor is marked @UiThread, and any override of unbind must call this one because of
 * @CallSuper.
 */
package com.elvora.car.ui.fragment.tg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PdtgFra_ViewBinding implements Unbinder {
  private PdtgFra target;

  @UiThread
  public PdtgFra_ViewBinding(PdtgFra target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdtgFra target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
