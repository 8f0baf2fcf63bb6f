/*
 * Connects ShoppingCartFragment to its layout. The constructor fills five fragment fields: the
 * cart list, the money text, the submit button, the select-all image and the refresh layout. It
 * sends clicks on btn_submit, deleteCart and car_all to the fragment's onViewClicked. unbind nulls
 * those fields, detaches the three listeners and refuses to run a second time.
 */
package com.elvora.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  /**
   * Each of these three fields keeps one clicked view so unbind can detach its listener. Of the
   * three, only the btn_submit view is also stored on the fragment.
   */
  private View view2131296361;

  private View view2131296371;

  private View view2131296443;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    target.mRecShoppingCart = Utils.findRequiredViewAsType(source, R.id.rec_shopping_cart, "field 'mRecShoppingCart'", RecyclerView.class);
    target.nTvMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'nTvMoney'", TextView.class);
    // castView checks that the found view is a TextView and throws with the given description
    // otherwise. The same view then receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    view2131296361 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables on the main thread,
    // so a fast double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.ivSelectAll, "field 'mCheckBox'", ImageView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    // The deleteCart and car_all views have no fragment field; they are kept only here so their
    // listeners can be cleared.
    view = Utils.findRequiredView(source, R.id.deleteCart, "method 'onViewClicked'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_all, "method 'onViewClicked'");
    view2131296371 = view;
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
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes any later unbind throw at the check above, so the
    // listeners are never cleared twice.
    this.target = null;

    target.mRecShoppingCart = null;
    target.nTvMoney = null;
    target.btn_submit = null;
    target.mCheckBox = null;
    target.smartLayout = null;

    // Detaching the listeners drops the fragment references held by the anonymous classes that
    // captured target.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
  }
}
