/*
 * Binds XsqgFra's tab strip and view pager from the layout and clears both in unbind(). The pager
 * is found by the lowercase id viewpager, while the field is named viewPager.
 */
package com.elvora.car.ui.fragment.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.google.android.material.tabs.TabLayout;

public class XsqgFra_ViewBinding implements Unbinder {
  private XsqgFra target;

  @UiThread
  public XsqgFra_ViewBinding(XsqgFra target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XsqgFra target = this.target;
    // Calling unbind() twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
  }
}
