/*
 * Binds four views of a ShopHomeFra from its inflated root view into the fragment's fields: a
 * banner, a coupon pager and two lists. unbind then nulls those fields so the fragment stops
 * holding the views.
 */
package com.elvora.car.ui.fragment.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elvora.car.R;

public class ShopHomeFra_ViewBinding implements Unbinder {
  private ShopHomeFra target;

  @UiThread
  public ShopHomeFra_ViewBinding(ShopHomeFra target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted string names the field
    // in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.viewPagerCoupon = Utils.findRequiredViewAsType(source, R.id.viewPagerCoupon, "field 'viewPagerCoupon'", ViewPager.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rvClassify, "field 'rvClassify'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeFra target = this.target;
    // One binding can be unbound only once, because target is nulled just below and a second call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.viewPagerCoupon = null;
    target.rvClassify = null;
    target.rvGoods = null;
  }
}
