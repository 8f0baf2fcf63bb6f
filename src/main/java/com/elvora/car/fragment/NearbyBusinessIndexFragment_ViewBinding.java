/*
 * Looks up five views by id in a fragment layout and stores them in fields of a
 * NearbyBusinessIndexFragment, then clears those fields when unbind is called. No click listeners
 * are set, so unbind only has fields to reset.
 */
package com.elvora.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.youth.banner.Banner;

public class NearbyBusinessIndexFragment_ViewBinding implements Unbinder {
  private NearbyBusinessIndexFragment target;

  /**
   * Every lookup is required: a missing id or wrong view class makes construction fail.
   */
  @UiThread
  public NearbyBusinessIndexFragment_ViewBinding(NearbyBusinessIndexFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRecCarType = Utils.findRequiredViewAsType(source, R.id.rec_car_type, "field 'mRecCarType'", RecyclerView.class);
    target.mRecCoupon = Utils.findRequiredViewAsType(source, R.id.mRecCoupon, "field 'mRecCoupon'", RecyclerView.class);
    target.mRecGoods = Utils.findRequiredViewAsType(source, R.id.rec_goods, "field 'mRecGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyBusinessIndexFragment target = this.target;
    // Throws on a second call because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mBanner = null;
    target.mRecCarType = null;
    target.mRecCoupon = null;
    target.mRecGoods = null;
  }
}
