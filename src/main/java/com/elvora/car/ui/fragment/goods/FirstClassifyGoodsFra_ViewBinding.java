/*
 * Fills nineteen view fields of FirstClassifyGoodsFra from its root view: a banner, image,
 * linear-layout and text views, two RecyclerViews and a SmartRefreshLayout. All nineteen are
 * cleared on unbind. The constructor runs on the UI thread after the layout is inflated, and each
 * binder can be unbound only once.
 */
package com.elvora.car.ui.fragment.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FirstClassifyGoodsFra_ViewBinding implements Unbinder {
  private FirstClassifyGoodsFra target;

  @UiThread
  public FirstClassifyGoodsFra_ViewBinding(FirstClassifyGoodsFra target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.ivAddCar = Utils.findRequiredViewAsType(source, R.id.ivAddCar, "field 'ivAddCar'", ImageView.class);
    // Some fields differ from their ids: ivBack reads iv_back, llSearch reads ll_search and llTop
    // reads ll_top. Renaming one of these ids in the layout means changing the matching constant
    // here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.ivBrandLogo, "field 'ivBrandLogo'", ImageView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.llCar, "field 'llCar'", LinearLayout.class);
    target.llNoCar = Utils.findRequiredViewAsType(source, R.id.llNoCar, "field 'llNoCar'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rvClassify, "field 'rvClassify'", RecyclerView.class);
    // Two TextViews come from similar ids: search is bound to tvSearch, while tvSearch is bound to
    // tv_search, so the two must not be swapped.
    target.search = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'search'", TextView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tvCarInfo, "field 'tvCarInfo'", TextView.class);
    target.tvChangeCar = Utils.findRequiredViewAsType(source, R.id.tvChangeCar, "field 'tvChangeCar'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // This list and rvClassify are both plain RecyclerViews, told apart only by id.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    // Checked as a SmartRefreshLayout at lookup, like the other typed fields.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstClassifyGoodsFra target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the nineteen fields is nulled, so the fragment keeps no reference to views from
    // a destroyed layout.
    target.banner = null;
    target.ivAddCar = null;
    target.ivBack = null;
    target.ivBrandLogo = null;
    target.ivNoData = null;
    target.llCar = null;
    target.llNoCar = null;
    target.llNoData = null;
    target.llSearch = null;
    target.llTop = null;
    target.rvClassify = null;
    target.search = null;
    target.tvBrandName = null;
    target.tvCarInfo = null;
    target.tvChangeCar = null;
    target.tvNoData = null;
    target.tvSearch = null;
    target.xRecyclerView = null;
    target.refreshLayout = null;
  }
}
