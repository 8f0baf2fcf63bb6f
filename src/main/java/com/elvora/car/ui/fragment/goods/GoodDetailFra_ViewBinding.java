/*
 * Connects a goods-detail fragment to the views in its inflated layout, and later releases them.
 * The constructor looks up each view by resource ID in the source view and stores it, cast to the
 * declared type, in the matching field of the target fragment. unbind() reverses this by setting
 * the same fields to null. The two must be called in that order, at most once each.
 */
package com.elvora.car.ui.fragment.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elvora.car.R;
import com.elvora.car.view.MyScrollView;
import com.elvora.car.view.NoScrollWebView;
import com.elvora.car.view.RushBuyCountDownTimerView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Holds one fragment for the time between binding and unbind(); an instance cannot be bound again
 * after it is cleared.
 */
public class GoodDetailFra_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind() uses a null value here to detect a second
   * call.
   */
  private GoodDetailFra target;

  /**
   * Must run on the UI thread, after the fragment's layout has been inflated into source, because
   * every lookup below searches source's view tree.
   */
  @UiThread
  public GoodDetailFra_ViewBinding(GoodDetailFra target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the ID is missing from source or the view is not of
    // the given class, so a layout change that drops or retypes any of these views breaks binding.
    // The quoted field name is used only in that error message.
    target.tvPriceQg = Utils.findRequiredViewAsType(source, R.id.tvPriceQg, "field 'tvPriceQg'", TextView.class);
    target.tvAmountQg = Utils.findRequiredViewAsType(source, R.id.tvAmountQg, "field 'tvAmountQg'", TextView.class);
    // The countdown timer, rating bar, banner and scroll and web views are project or library
    // widget types, so the layout must declare exactly these classes for the cast to succeed.
    target.timerView = Utils.findRequiredViewAsType(source, R.id.timerView, "field 'timerView'", RushBuyCountDownTimerView.class);
    target.llQg = Utils.findRequiredViewAsType(source, R.id.llQg, "field 'llQg'", LinearLayout.class);
    target.rbLs = Utils.findRequiredViewAsType(source, R.id.rbLs, "field 'rbLs'", RadioButton.class);
    target.rbPf = Utils.findRequiredViewAsType(source, R.id.rbPf, "field 'rbPf'", RadioButton.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvLqyp = Utils.findRequiredViewAsType(source, R.id.tvLqyp, "field 'tvLqyp'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvQidingliang = Utils.findRequiredViewAsType(source, R.id.tvQidingliang, "field 'tvQidingliang'", TextView.class);
    target.tvFangwenliang = Utils.findRequiredViewAsType(source, R.id.tvFangwenliang, "field 'tvFangwenliang'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    target.tvLqYhq = Utils.findRequiredViewAsType(source, R.id.tvLqYhq, "field 'tvLqYhq'", TextView.class);
    target.tvChengjiaoliang = Utils.findRequiredViewAsType(source, R.id.tvChengjiaoliang, "field 'tvChengjiaoliang'", TextView.class);
    target.tvCaigouNumber = Utils.findRequiredViewAsType(source, R.id.tvCaigouNumber, "field 'tvCaigouNumber'", TextView.class);
    target.tvFenxiaoRate = Utils.findRequiredViewAsType(source, R.id.tvFenxiaoRate, "field 'tvFenxiaoRate'", TextView.class);
    target.tvSkuNames1 = Utils.findRequiredViewAsType(source, R.id.tvSkuNames1, "field 'tvSkuNames1'", TextView.class);
    target.tvSkuNames2 = Utils.findRequiredViewAsType(source, R.id.tvSkuNames2, "field 'tvSkuNames2'", TextView.class);
    target.tvSendMoney = Utils.findRequiredViewAsType(source, R.id.tvSendMoney, "field 'tvSendMoney'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    // Two lists, recyclerView and rvGoods, are bound separately; each needs its own ID in the
    // layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.storeScore = Utils.findRequiredViewAsType(source, R.id.storeScore, "field 'storeScore'", MaterialRatingBar.class);
    target.tvGoShop1 = Utils.findRequiredViewAsType(source, R.id.tvGoShop1, "field 'tvGoShop1'", TextView.class);
    target.tvCkPkbg = Utils.findRequiredViewAsType(source, R.id.tvCkPkbg, "field 'tvCkPkbg'", TextView.class);
    target.llPkbg = Utils.findRequiredViewAsType(source, R.id.llPkbg, "field 'llPkbg'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoScrollWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.tvGoShop = Utils.findRequiredViewAsType(source, R.id.tvGoShop, "field 'tvGoShop'", TextView.class);
    target.tvZxkf = Utils.findRequiredViewAsType(source, R.id.tvZxkf, "field 'tvZxkf'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    target.tvAddCar = Utils.findRequiredViewAsType(source, R.id.tvAddCar, "field 'tvAddCar'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvCanShu = Utils.findRequiredViewAsType(source, R.id.tvCanShu, "field 'tvCanShu'", TextView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.ivShopLogo, "field 'ivShopLogo'", ImageView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.ivSkuImage = Utils.findRequiredViewAsType(source, R.id.ivSkuImage, "field 'ivSkuImage'", ImageView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.llPz = Utils.findRequiredViewAsType(source, R.id.llPz, "field 'llPz'", LinearLayout.class);
    target.tvKuaidi = Utils.findRequiredViewAsType(source, R.id.tvKuaidi, "field 'tvKuaidi'", TextView.class);
  }

  /**
   * Subclasses that override this must call through to it so the fields below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodDetailFra target = this.target;
    // A repeated call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later unbind() call hits the
    // check above.
    this.target = null;

    // Clearing every field stops the fragment from holding views from a destroyed layout; fragment
    // code that touches these fields after this point will see null. Any field added to the
    // constructor should also be cleared here.
    target.tvPriceQg = null;
    target.tvAmountQg = null;
    target.timerView = null;
    target.llQg = null;
    target.rbLs = null;
    target.rbPf = null;
    target.tvPrice = null;
    target.tvAmount = null;
    target.tvLqyp = null;
    target.tvTitle = null;
    target.tvShare = null;
    target.tvQidingliang = null;
    target.tvFangwenliang = null;
    target.tvStoreAddress = null;
    target.tvLqYhq = null;
    target.tvChengjiaoliang = null;
    target.tvCaigouNumber = null;
    target.tvFenxiaoRate = null;
    target.tvSkuNames1 = null;
    target.tvSkuNames2 = null;
    target.tvSendMoney = null;
    target.tvMore = null;
    target.recyclerView = null;
    target.tvStoreName = null;
    target.storeScore = null;
    target.tvGoShop1 = null;
    target.tvCkPkbg = null;
    target.llPkbg = null;
    target.webView = null;
    target.scrollView = null;
    target.tvGoShop = null;
    target.tvZxkf = null;
    target.ivCollect = null;
    target.llCollect = null;
    target.tvAddCar = null;
    target.tvBuy = null;
    target.tvCanShu = null;
    target.ivShopLogo = null;
    target.rg = null;
    target.banner = null;
    target.ivSkuImage = null;
    target.rvGoods = null;
    target.llPz = null;
    target.tvKuaidi = null;
  }
}
