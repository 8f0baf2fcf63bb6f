/*
 * Copies view references from an inflated layout into fields of a HomeFra, and later clears them
 * again. The constructor looks up each field's view by its R.id inside the given source tree,
 * checks the view's type and assigns it straight into the target's fields, so those fields must be
 * reachable from this package. unbind reverses that: it nulls every field the constructor set and
 * drops the target, after which this instance cannot be used again. Calls must come in that order,
 * one construction and then at most one unbind, because a second unbind throws.
 */
package com.elvora.car.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.dalmelin.widget.banner.Banner;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.elvora.car.R;
import com.elvora.car.view.MyViewPager;
import com.elvora.car.view.RushBuyCountDownTimerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements the ButterKnife Unbinder contract, so the binding can be held and released through
 * that interface without knowing which fields it touches.
 */
public class HomeFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled. It is non-null from construction until the first
   * unbind, and it is the marker that decides whether unbind may still run.
   */
  private HomeFra target;

  /**
   * Must run on the main thread because it reads the view hierarchy. source should be the root of
   * the inflated layout, since every lookup only searches beneath it.
   */
  @UiThread
  public HomeFra_ViewBinding(HomeFra target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. If the id is
    // absent, or the view is of another class, the library throws an IllegalStateException whose
    // message includes the quoted field description. A layout change that drops or retypes one of
    // these ids therefore fails here, at bind time, rather than later as a null or a bad cast.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivYhq = Utils.findRequiredViewAsType(source, R.id.ivYhq, "field 'ivYhq'", ImageView.class);
    target.rvXsqg = Utils.findRequiredViewAsType(source, R.id.rvXsqg, "field 'rvXsqg'", RecyclerView.class);
    target.tvMoreZyxx = Utils.findRequiredViewAsType(source, R.id.tvMoreZyxx, "field 'tvMoreZyxx'", TextView.class);
    target.rvZyxx = Utils.findRequiredViewAsType(source, R.id.rvZyxx, "field 'rvZyxx'", RecyclerView.class);
    target.tvMoreJcdz = Utils.findRequiredViewAsType(source, R.id.tvMoreJcdz, "field 'tvMoreJcdz'", TextView.class);
    target.rvJcdz = Utils.findRequiredViewAsType(source, R.id.rvJcdz, "field 'rvJcdz'", RecyclerView.class);
    target.tvMoreBxgx = Utils.findRequiredViewAsType(source, R.id.tvMoreBxgx, "field 'tvMoreBxgx'", TextView.class);
    target.rvBxgx = Utils.findRequiredViewAsType(source, R.id.rvBxgx, "field 'rvBxgx'", RecyclerView.class);
    target.tvMoreXspjx = Utils.findRequiredViewAsType(source, R.id.tvMoreXspjx, "field 'tvMoreXspjx'", TextView.class);
    target.rvXsp = Utils.findRequiredViewAsType(source, R.id.rvXsp, "field 'rvXsp'", RecyclerView.class);
    target.tvMoreJtcg = Utils.findRequiredViewAsType(source, R.id.tvMoreJtcg, "field 'tvMoreJtcg'", TextView.class);
    target.rvJtcg = Utils.findRequiredViewAsType(source, R.id.rvJtcg, "field 'rvJtcg'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", StickyScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.llScan, "field 'llScan'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.llMessage, "field 'llMessage'", LinearLayout.class);
    // Uses the untyped lookup, so isNew is stored as a plain View and only its presence is
    // checked, not its class.
    target.isNew = Utils.findRequiredView(source, R.id.isNew, "field 'isNew'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    // The declared class is MyViewPager, so the layout must use that view at this id. A plain
    // ViewPager there would fail the type check, even though viewPagerBkGoods below accepts one.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    target.tvMoreShop = Utils.findRequiredViewAsType(source, R.id.tvMoreShop, "field 'tvMoreShop'", TextView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.ivNew, "field 'ivNew'", ImageView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.timerView = Utils.findRequiredViewAsType(source, R.id.timerView, "field 'timerView'", RushBuyCountDownTimerView.class);
    target.tvMoreXsqg = Utils.findRequiredViewAsType(source, R.id.tvMoreXsqg, "field 'tvMoreXsqg'", TextView.class);
    // The numbered slots 1 to 8 each pair an ivcover, tvname and tvprice with an llGoods container
    // further down. The lookups are independent, so their order here does not change the result,
    // including tvname3 and tvprice3 coming after slot 8.
    target.ivcover1 = Utils.findRequiredViewAsType(source, R.id.ivcover1, "field 'ivcover1'", RoundedImageView.class);
    target.tvname1 = Utils.findRequiredViewAsType(source, R.id.tvname1, "field 'tvname1'", TextView.class);
    target.tvprice1 = Utils.findRequiredViewAsType(source, R.id.tvprice1, "field 'tvprice1'", TextView.class);
    target.ivcover2 = Utils.findRequiredViewAsType(source, R.id.ivcover2, "field 'ivcover2'", RoundedImageView.class);
    target.tvname2 = Utils.findRequiredViewAsType(source, R.id.tvname2, "field 'tvname2'", TextView.class);
    target.tvprice2 = Utils.findRequiredViewAsType(source, R.id.tvprice2, "field 'tvprice2'", TextView.class);
    target.ivcover3 = Utils.findRequiredViewAsType(source, R.id.ivcover3, "field 'ivcover3'", RoundedImageView.class);
    target.ivcover4 = Utils.findRequiredViewAsType(source, R.id.ivcover4, "field 'ivcover4'", RoundedImageView.class);
    target.tvname4 = Utils.findRequiredViewAsType(source, R.id.tvname4, "field 'tvname4'", TextView.class);
    target.tvprice4 = Utils.findRequiredViewAsType(source, R.id.tvprice4, "field 'tvprice4'", TextView.class);
    target.ivcover5 = Utils.findRequiredViewAsType(source, R.id.ivcover5, "field 'ivcover5'", RoundedImageView.class);
    target.tvname5 = Utils.findRequiredViewAsType(source, R.id.tvname5, "field 'tvname5'", TextView.class);
    target.tvprice5 = Utils.findRequiredViewAsType(source, R.id.tvprice5, "field 'tvprice5'", TextView.class);
    target.ivcover6 = Utils.findRequiredViewAsType(source, R.id.ivcover6, "field 'ivcover6'", RoundedImageView.class);
    target.tvname6 = Utils.findRequiredViewAsType(source, R.id.tvname6, "field 'tvname6'", TextView.class);
    target.tvprice6 = Utils.findRequiredViewAsType(source, R.id.tvprice6, "field 'tvprice6'", TextView.class);
    target.ivcover7 = Utils.findRequiredViewAsType(source, R.id.ivcover7, "field 'ivcover7'", RoundedImageView.class);
    target.tvname7 = Utils.findRequiredViewAsType(source, R.id.tvname7, "field 'tvname7'", TextView.class);
    target.tvprice7 = Utils.findRequiredViewAsType(source, R.id.tvprice7, "field 'tvprice7'", TextView.class);
    target.ivcover8 = Utils.findRequiredViewAsType(source, R.id.ivcover8, "field 'ivcover8'", RoundedImageView.class);
    target.tvname8 = Utils.findRequiredViewAsType(source, R.id.tvname8, "field 'tvname8'", TextView.class);
    target.tvprice8 = Utils.findRequiredViewAsType(source, R.id.tvprice8, "field 'tvprice8'", TextView.class);
    target.tvname3 = Utils.findRequiredViewAsType(source, R.id.tvname3, "field 'tvname3'", TextView.class);
    target.tvprice3 = Utils.findRequiredViewAsType(source, R.id.tvprice3, "field 'tvprice3'", TextView.class);
    target.rvShops = Utils.findRequiredViewAsType(source, R.id.rvShops, "field 'rvShops'", RecyclerView.class);
    target.llXsqg = Utils.findRequiredViewAsType(source, R.id.llXsqg, "field 'llXsqg'", LinearLayout.class);
    target.llGoods1 = Utils.findRequiredViewAsType(source, R.id.llGoods1, "field 'llGoods1'", LinearLayout.class);
    target.llGoods2 = Utils.findRequiredViewAsType(source, R.id.llGoods2, "field 'llGoods2'", LinearLayout.class);
    target.llGoods3 = Utils.findRequiredViewAsType(source, R.id.llGoods3, "field 'llGoods3'", LinearLayout.class);
    target.llGoods4 = Utils.findRequiredViewAsType(source, R.id.llGoods4, "field 'llGoods4'", LinearLayout.class);
    target.llGoods5 = Utils.findRequiredViewAsType(source, R.id.llGoods5, "field 'llGoods5'", LinearLayout.class);
    target.llGoods6 = Utils.findRequiredViewAsType(source, R.id.llGoods6, "field 'llGoods6'", LinearLayout.class);
    target.llGoods7 = Utils.findRequiredViewAsType(source, R.id.llGoods7, "field 'llGoods7'", LinearLayout.class);
    target.llGoods8 = Utils.findRequiredViewAsType(source, R.id.llGoods8, "field 'llGoods8'", LinearLayout.class);
    // Two banner types are bound: banner above is a BGABanner, while bannerBkGoods uses the
    // separately imported Banner class. Each id in the layout must match its own class, or the
    // lookup throws.
    target.viewPagerBkGoods = Utils.findRequiredViewAsType(source, R.id.viewPagerBkGoods, "field 'viewPagerBkGoods'", ViewPager.class);
    target.tvMoreBp = Utils.findRequiredViewAsType(source, R.id.tvMoreBp, "field 'tvMoreBp'", TextView.class);
    target.bannerBkGoods = Utils.findRequiredViewAsType(source, R.id.bannerBkGoods, "field 'bannerBkGoods'", Banner.class);
  }

  /**
   * Any subclass override of this method must call through to it, as the CallSuper annotation
   * requires, or the fields set in the constructor stay referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the rest of the method can still reach the fragment after
    // this.target is cleared.
    HomeFra target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing, so
    // callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked finished even if the owner keeps this
    // object around.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment no longer holds the
    // old views after its layout is torn down. A field added to the constructor needs a matching
    // line in this list.
    target.banner = null;
    target.rv = null;
    target.ivYhq = null;
    target.rvXsqg = null;
    target.tvMoreZyxx = null;
    target.rvZyxx = null;
    target.tvMoreJcdz = null;
    target.rvJcdz = null;
    target.tvMoreBxgx = null;
    target.rvBxgx = null;
    target.tvMoreXspjx = null;
    target.rvXsp = null;
    target.tvMoreJtcg = null;
    target.rvJtcg = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.tvCity = null;
    target.tvSearch = null;
    target.llScan = null;
    target.llMessage = null;
    target.isNew = null;
    target.llTop = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvMoreShop = null;
    target.ivNew = null;
    target.marqueeView = null;
    target.timerView = null;
    target.tvMoreXsqg = null;
    target.ivcover1 = null;
    target.tvname1 = null;
    target.tvprice1 = null;
    target.ivcover2 = null;
    target.tvname2 = null;
    target.tvprice2 = null;
    target.ivcover3 = null;
    target.ivcover4 = null;
    target.tvname4 = null;
    target.tvprice4 = null;
    target.ivcover5 = null;
    target.tvname5 = null;
    target.tvprice5 = null;
    target.ivcover6 = null;
    target.tvname6 = null;
    target.tvprice6 = null;
    target.ivcover7 = null;
    target.tvname7 = null;
    target.tvprice7 = null;
    target.ivcover8 = null;
    target.tvname8 = null;
    target.tvprice8 = null;
    target.tvname3 = null;
    target.tvprice3 = null;
    target.rvShops = null;
    target.llXsqg = null;
    target.llGoods1 = null;
    target.llGoods2 = null;
    target.llGoods3 = null;
    target.llGoods4 = null;
    target.llGoods5 = null;
    target.llGoods6 = null;
    target.llGoods7 = null;
    target.llGoods8 = null;
    target.viewPagerBkGoods = null;
    target.tvMoreBp = null;
    target.bannerBkGoods = null;
  }
}
