/*
 * Finds eleven views in the GoodsSkuDialog layout and stores them in the dialog's fields, then
 * sets those fields back to null in unbind. It follows the same order as the other binding: build
 * it with the inflated root view, then call unbind once. Only view references are stored; the
 * dialog sets up adapters, listeners and content itself.
 */
package com.elvora.car.ui.fragment.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsSkuDialog_ViewBinding implements Unbinder {
  private GoodsSkuDialog target;

  @UiThread
  public GoodsSkuDialog_ViewBinding(GoodsSkuDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from source or points to a view
    // of another type.
    target.tvSkuPrice = Utils.findRequiredViewAsType(source, R.id.tvSkuPrice, "field 'tvSkuPrice'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Both RecyclerViews are only looked up here, so the dialog must give them layout managers and
    // adapters before anything shows in them.
    target.rvFirstClassify = Utils.findRequiredViewAsType(source, R.id.rvFirstClassify, "field 'rvFirstClassify'", RecyclerView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rvClassify, "field 'rvClassify'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvAddShopCar = Utils.findRequiredViewAsType(source, R.id.tvAddShopCar, "field 'tvAddShopCar'", TextView.class);
    target.tvBuyCommon = Utils.findRequiredViewAsType(source, R.id.tvBuyCommon, "field 'tvBuyCommon'", TextView.class);
    target.llCommonBuy = Utils.findRequiredViewAsType(source, R.id.llCommonBuy, "field 'llCommonBuy'", LinearLayout.class);
    target.ivSkuImage = Utils.findRequiredViewAsType(source, R.id.ivSkuImage, "field 'ivSkuImage'", RoundedImageView.class);
    target.gvMoq = Utils.findRequiredViewAsType(source, R.id.gvMoq, "field 'gvMoq'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, and that second call throws instead of silently
    // doing nothing.
    GoodsSkuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null leaves no stale view references in the dialog after its view tree
    // is destroyed.
    target.tvSkuPrice = null;
    target.ivClose = null;
    target.tvName = null;
    target.rvFirstClassify = null;
    target.rvClassify = null;
    target.tvTotalPrice = null;
    target.tvAddShopCar = null;
    target.tvBuyCommon = null;
    target.llCommonBuy = null;
    target.ivSkuImage = null;
    target.gvMoq = null;
  }
}
