/*
 * Binds fields of GoodsDetailsActivity to views found under the window's decor view. It wires
 * twelve clickable views to two handlers: seven go to onViewClickeds and five go to onViewClicked.
 * The seven are ll_goods_details_kf, ll_goods_details_collect, both select views, the cart-price
 * text, ll_msg and add_car. The five are shop, evaluate-all, back, ll_Specifications and canshu.
 * Each clickable view is kept in a private field so unbind can remove its listener, and unbind
 * clears every field and listener and may run only once.
 */
package com.elvora.car.homepage.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elvora.car.R;
import com.youth.banner.Banner;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it, and its null check relies on this.
   */
  private GoodsDetailsActivity target;

  /**
   * These twelve fields exist only so unbind can clear listeners. For ll_msg, add_car and canshu
   * they are the only references kept, since the activity has no field for those views.
   */
  private View viewLlGoodsDetailsKf;
  private View viewLlGoodsDetailsCollect;
  private View viewLlGoodsDetailsShop;
  private View viewTvGoodsDetailsSelectF;
  private View viewLlGoodsDetailsSelectF;
  private View viewTvGoodsDetailsEvaluateAllF;
  private View viewIvGoodsDetailsBack;
  private View viewTvGoodsDetailsCartPrice;
  private View viewLlSpecifications;
  private View viewLlMsg;
  private View viewAddCar;
  private View viewCanshu;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // The one-argument form roots every lookup at the window's decor view, so a matching id
    // anywhere in the window is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing or the view is not an ImageView; the quoted field
    // name appears in the error.
    target.mIvGoodsDetailsCart = Utils.findRequiredViewAsType(source, R.id.iv_goods_details_cart, "field 'mIvGoodsDetailsCart'", ImageView.class);
    // The quoted text names both the field and the handler, so a failed lookup says which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.ll_goods_details_kf, "field 'mLlGoodsDetailsKf' and method 'onViewClickeds'");
    target.mLlGoodsDetailsKf = Utils.castView(view, R.id.ll_goods_details_kf, "field 'mLlGoodsDetailsKf'", LinearLayout.class);
    viewLlGoodsDetailsKf = view;
    // The debouncing listener drops a click that closely follows one already handled, so fast
    // repeated taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds(p0);
      }
    });
    target.mIvGoodsDetailsCollect = Utils.findRequiredViewAsType(source, R.id.iv_goods_details_collect, "field 'mIvGoodsDetailsCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_details_collect, "field 'mLlGoodsDetailsCollect' and method 'onViewClickeds'");
    target.mLlGoodsDetailsCollect = Utils.castView(view, R.id.ll_goods_details_collect, "field 'mLlGoodsDetailsCollect'", LinearLayout.class);
    viewLlGoodsDetailsCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds(p0);
      }
    });
    // The shop view goes to onViewClicked, not onViewClickeds, so the activity has to handle this
    // id in that method.
    view = Utils.findRequiredView(source, R.id.ll_goods_details_shop, "field 'mLlGoodsDetailsShop' and method 'onViewClicked'");
    target.mLlGoodsDetailsShop = Utils.castView(view, R.id.ll_goods_details_shop, "field 'mLlGoodsDetailsShop'", LinearLayout.class);
    viewLlGoodsDetailsShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBanner2 is looked up as a Banner, so the layout must use that type for banner2 or binding
    // throws.
    target.mBanner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'mBanner2'", Banner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.memberprice = Utils.findRequiredViewAsType(source, R.id.memberprice, "field 'memberprice'", TextView.class);
    target.mTvGoodsDetailsOldPriceF = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_old_price_f, "field 'mTvGoodsDetailsOldPriceF'", TextView.class);
    target.mTvGoodsDetailsPriceF = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_price_f, "field 'mTvGoodsDetailsPriceF'", TextView.class);
    target.mLlGoodsDetailsPriceF = Utils.findRequiredViewAsType(source, R.id.ll_goods_details_price_f, "field 'mLlGoodsDetailsPriceF'", LinearLayout.class);
    // Both the select text and the select row send clicks to onViewClickeds, so a tap on either
    // reaches the same handler with a different view id.
    view = Utils.findRequiredView(source, R.id.tv_goods_details_select_f, "field 'mTvGoodsDetailsSelectF' and method 'onViewClickeds'");
    target.mTvGoodsDetailsSelectF = Utils.castView(view, R.id.tv_goods_details_select_f, "field 'mTvGoodsDetailsSelectF'", TextView.class);
    viewTvGoodsDetailsSelectF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_details_select_f, "field 'mLlGoodsDetailsSelectF' and method 'onViewClickeds'");
    target.mLlGoodsDetailsSelectF = Utils.castView(view, R.id.ll_goods_details_select_f, "field 'mLlGoodsDetailsSelectF'", LinearLayout.class);
    viewLlGoodsDetailsSelectF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds(p0);
      }
    });
    // Evaluate-all goes to onViewClicked like the shop and back views.
    view = Utils.findRequiredView(source, R.id.tv_goods_details_evaluate_all_f, "field 'mTvGoodsDetailsEvaluateAllF' and method 'onViewClicked'");
    target.mTvGoodsDetailsEvaluateAllF = Utils.castView(view, R.id.tv_goods_details_evaluate_all_f, "field 'mTvGoodsDetailsEvaluateAllF'", TextView.class);
    viewTvGoodsDetailsEvaluateAllF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field mRecNearbyBusiness is bound to the view with id mRecyclerView; renaming that id in
    // the layout breaks this lookup, not the field.
    target.mRecNearbyBusiness = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecNearbyBusiness'", RecyclerView.class);
    // Back is both stored in a field and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_goods_details_back, "field 'mIvGoodsDetailsBack' and method 'onViewClicked'");
    target.mIvGoodsDetailsBack = Utils.castView(view, R.id.iv_goods_details_back, "field 'mIvGoodsDetailsBack'", ImageView.class);
    viewIvGoodsDetailsBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlGoodsDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_goods_details_bottom, "field 'mLlGoodsDetailsBottom'", LinearLayout.class);
    target.mRlGoodsDetailsTop = Utils.findRequiredViewAsType(source, R.id.rl_goods_details_top, "field 'mRlGoodsDetailsTop'", RelativeLayout.class);
    // The cart-price text is clickable and routed to onViewClickeds, unlike the plain price texts
    // above.
    view = Utils.findRequiredView(source, R.id.tv_goods_details_cart_price, "field 'mTvGoodsDetailsCartPrice' and method 'onViewClickeds'");
    target.mTvGoodsDetailsCartPrice = Utils.castView(view, R.id.tv_goods_details_cart_price, "field 'mTvGoodsDetailsCartPrice'", TextView.class);
    viewTvGoodsDetailsCartPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds(p0);
      }
    });
    // webView and the text views that follow are bound without listeners, so unbind only nulls
    // them.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.sign1 = Utils.findRequiredViewAsType(source, R.id.sign1, "field 'sign1'", TextView.class);
    // Both the field and the quoted names here use the underscore spelling ll_Specifications,
    // matching the layout id.
    view = Utils.findRequiredView(source, R.id.ll_Specifications, "field 'll_Specifications' and method 'onViewClicked'");
    target.ll_Specifications = Utils.castView(view, R.id.ll_Specifications, "field 'll_Specifications'", LinearLayout.class);
    viewLlSpecifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSendMoney = Utils.findRequiredViewAsType(source, R.id.sendMoney, "field 'mSendMoney'", TextView.class);
    target.tv_sendMoney = Utils.findRequiredViewAsType(source, R.id.tv_sendMoney, "field 'tv_sendMoney'", TextView.class);
    // ll_msg, add_car and canshu are bound only for their clicks; the description names a method
    // and no field.
    view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onViewClickeds'");
    viewLlMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car, "method 'onViewClickeds'");
    viewAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.canshu, "method 'onViewClicked'");
    viewCanshu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every view field on the activity is null, so code that runs after unbind
    // must not touch them.
    target.mIvGoodsDetailsCart = null;
    target.mLlGoodsDetailsKf = null;
    target.mIvGoodsDetailsCollect = null;
    target.mLlGoodsDetailsCollect = null;
    target.mLlGoodsDetailsShop = null;
    target.mBanner2 = null;
    target.title = null;
    target.memberprice = null;
    target.mTvGoodsDetailsOldPriceF = null;
    target.mTvGoodsDetailsPriceF = null;
    target.mLlGoodsDetailsPriceF = null;
    target.mTvGoodsDetailsSelectF = null;
    target.mLlGoodsDetailsSelectF = null;
    target.mTvGoodsDetailsEvaluateAllF = null;
    target.mRecNearbyBusiness = null;
    target.mIvGoodsDetailsBack = null;
    target.mLlGoodsDetailsBottom = null;
    target.mRlGoodsDetailsTop = null;
    target.mTvGoodsDetailsCartPrice = null;
    target.webView = null;
    target.amount = null;
    target.mTvNumber = null;
    target.sign = null;
    target.sign1 = null;
    target.ll_Specifications = null;
    target.mSendMoney = null;
    target.tv_sendMoney = null;

    // Each listener is removed before its reference is dropped, since the anonymous listeners keep
    // the activity reachable from the views.
    viewLlGoodsDetailsKf.setOnClickListener(null);
    viewLlGoodsDetailsKf = null;
    viewLlGoodsDetailsCollect.setOnClickListener(null);
    viewLlGoodsDetailsCollect = null;
    viewLlGoodsDetailsShop.setOnClickListener(null);
    viewLlGoodsDetailsShop = null;
    viewTvGoodsDetailsSelectF.setOnClickListener(null);
    viewTvGoodsDetailsSelectF = null;
    viewLlGoodsDetailsSelectF.setOnClickListener(null);
    viewLlGoodsDetailsSelectF = null;
    viewTvGoodsDetailsEvaluateAllF.setOnClickListener(null);
    viewTvGoodsDetailsEvaluateAllF = null;
    viewIvGoodsDetailsBack.setOnClickListener(null);
    viewIvGoodsDetailsBack = null;
    viewTvGoodsDetailsCartPrice.setOnClickListener(null);
    viewTvGoodsDetailsCartPrice = null;
    viewLlSpecifications.setOnClickListener(null);
    viewLlSpecifications = null;
    viewLlMsg.setOnClickListener(null);
    viewLlMsg = null;
    viewAddCar.setOnClickListener(null);
    viewAddCar = null;
    viewCanshu.setOnClickListener(null);
    viewCanshu = null;
  }
}
