/*
 * Wires a GoodDetailEvaluateActivity to its views through ButterKnife's Unbinder contract. The
 * constructor looks up the recycler view, the collect icon and the refresh layout and stores them
 * in the activity's fields. It then attaches debouncing click listeners that forward clicks on
 * five views to the activity's handlers. Each clicked view is kept in a private field so that
 * unbind can detach its listener later. unbind clears the activity's fields and every listener,
 * and a second call throws.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodDetailEvaluateActivity_ViewBinding implements Unbinder {
  private GoodDetailEvaluateActivity target;

  private View view2131296306;

  private View view2131296658;

  private View view2131297321;

  private View view2131296657;

  private View view2131296661;

  @UiThread
  public GoodDetailEvaluateActivity_ViewBinding(GoodDetailEvaluateActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailEvaluateActivity_ViewBinding(final GoodDetailEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    target.mIvGoodsDetailsCollect = Utils.findRequiredViewAsType(source, R.id.iv_goods_details_collect, "field 'mIvGoodsDetailsCollect'", ImageView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    // The description string only appears in the error raised when the id is missing.
    // onViewClickeds serves four views and receives the clicked view as its argument, which is how
    // it can tell them apart.
    view = Utils.findRequiredView(source, R.id.add_car, "method 'onViewClickeds'");
    view2131296306 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still pending
    // in the same frame, so a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_details_cart_price, "method 'onViewClickeds'");
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_details_collect, "method 'onViewClickeds'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_details_kf, "method 'onViewClickeds'");
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds(p0);
      }
    });
    // Unlike the four views above, this view goes to the separate onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.ll_goods_details_shop, "method 'onViewClicked'");
    view2131296661 = view;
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
    GoodDetailEvaluateActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind fails here and does not
    // touch already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMRecyclerView = null;
    target.mIvGoodsDetailsCollect = null;
    target.smartLayout = null;

    // Removing each listener drops the anonymous listener's reference to the activity. The view
    // field is then nulled so this binding no longer holds the view.
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
  }
}
