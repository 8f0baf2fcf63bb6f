/*
 * Fills ShopSearchResultFra's fields from its layout: the tab bar and ViewPager for the result
 * pages plus the back button, search box, search button and two containers. unbind sets each field
 * to null and throws IllegalStateException if the bindings were already cleared.
 */
package com.elvora.car.ui.fragment.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ShopSearchResultFra_ViewBinding implements Unbinder {
  private ShopSearchResultFra target;

  @UiThread
  public ShopSearchResultFra_ViewBinding(ShopSearchResultFra target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // These fields use camel-case names while their ids are snake case, such as ivBack on iv_back,
    // so a renamed id in the layout must be changed here and not in the field name.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearchResultFra target = this.target;
    // Stops a second unbind from running, as target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's viewPager, tabLayout and other bound fields are null until the
    // next binding.
    target.viewPager = null;
    target.tabLayout = null;
    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.llTop = null;
  }
}
