/*
 * Wires views from an inflated fragment layout into fields of a NearbyBusinessGoodsFragment and
 * sends clicks on seven of those views to its one onViewClicked method. The constructor does all
 * lookups at once by resource id in source; a view that is missing or of the wrong class makes
 * construction fail rather than leaving a null field. Each clickable view is also kept in a
 * private field here so that unbind can detach its listener. unbind may run only once per
 * instance: it clears the fragment's fields, drops the listeners and makes this binding unusable.
 */
package com.elvora.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyBusinessGoodsFragment_ViewBinding implements Unbinder {
  private NearbyBusinessGoodsFragment target;

  /**
   * Each of these seven fields holds a view that got a click listener, kept only so unbind can
   * reset that listener to null; plain views get no such field.
   */
  private View view2131297411;

  private View view2131297405;

  private View view2131297372;

  private View view2131296675;

  private View view2131297373;

  private View view2131297388;

  private View view2131297148;

  /**
   * Must be given the root view that holds every id below, because each lookup is required and
   * none is optional.
   */
  @UiThread
  public NearbyBusinessGoodsFragment_ViewBinding(final NearbyBusinessGoodsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mGoodsListByStore = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mGoodsListByStore'", RecyclerView.class);
    // Lookup and cast are split here so the same found view can be stored in the fragment field
    // and also get a click listener; the message text names both uses for error reporting.
    view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'mTvZonghe' and method 'onViewClicked'");
    target.mTvZonghe = Utils.castView(view, R.id.tv_zonghe, "field 'mTvZonghe'", TextView.class);
    view2131297411 = view;
    // A debouncing listener suppresses rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call this same method with the clicked view, so the fragment must
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoliang, "field 'mTvXiaoliang' and method 'onViewClicked'");
    target.mTvXiaoliang = Utils.castView(view, R.id.tv_xiaoliang, "field 'mTvXiaoliang'", TextView.class);
    view2131297405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The arrow images and the sales row are only stored, with no listener, so clicks on them
    // reach no handler here.
    target.mSalesUp = Utils.findRequiredViewAsType(source, R.id.sales_up, "field 'mSalesUp'", ImageView.class);
    target.mSalesDown = Utils.findRequiredViewAsType(source, R.id.sales_down, "field 'mSalesDown'", ImageView.class);
    target.mLlSales = Utils.findRequiredViewAsType(source, R.id.ll_sales, "field 'mLlSales'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pice, "field 'mTvPice' and method 'onViewClicked'");
    target.mTvPice = Utils.castView(view, R.id.tv_pice, "field 'mTvPice'", TextView.class);
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPiceUp = Utils.findRequiredViewAsType(source, R.id.pice_up, "field 'mPiceUp'", ImageView.class);
    target.mPiceDown = Utils.findRequiredViewAsType(source, R.id.pice_down, "field 'mPiceDown'", ImageView.class);
    // Both the price text and the row that holds it get listeners, so a tap on either reaches
    // onViewClicked, each time with a different view.
    view = Utils.findRequiredView(source, R.id.ll_pice, "field 'mLlPice' and method 'onViewClicked'");
    target.mLlPice = Utils.castView(view, R.id.ll_pice, "field 'mLlPice'", LinearLayout.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingjia, "field 'mTvPingjia' and method 'onViewClicked'");
    target.mTvPingjia = Utils.castView(view, R.id.tv_pingjia, "field 'mTvPingjia'", TextView.class);
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendtime, "field 'mTvSendtime' and method 'onViewClicked'");
    target.mTvSendtime = Utils.castView(view, R.id.tv_sendtime, "field 'mTvSendtime'", TextView.class);
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSendtimeUp = Utils.findRequiredViewAsType(source, R.id.sendtime_up, "field 'mSendtimeUp'", ImageView.class);
    target.mSendtimeDown = Utils.findRequiredViewAsType(source, R.id.sendtime_down, "field 'mSendtimeDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sendtime, "field 'mSendtime' and method 'onViewClicked'");
    target.mSendtime = Utils.castView(view, R.id.sendtime, "field 'mSendtime'", LinearLayout.class);
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is stored last and has no click handling.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  /**
   * Clears in two stages: fragment fields first, then listeners on the kept views, so no stale
   * view or listener stays reachable through this binding or the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    NearbyBusinessGoodsFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that even a failure later in this method leaves the
    // binding marked as unbound.
    this.target = null;

    target.mGoodsListByStore = null;
    target.mTvZonghe = null;
    target.mTvXiaoliang = null;
    target.mSalesUp = null;
    target.mSalesDown = null;
    target.mLlSales = null;
    target.mTvPice = null;
    target.mPiceUp = null;
    target.mPiceDown = null;
    target.mLlPice = null;
    target.mTvPingjia = null;
    target.mTvSendtime = null;
    target.mSendtimeUp = null;
    target.mSendtimeDown = null;
    target.mSendtime = null;
    target.smartLayout = null;

    // Setting each listener to null removes the anonymous listeners, which hold the fragment, from
    // views that may live on.
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131297405.setOnClickListener(null);
    view2131297405 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
  }
}
