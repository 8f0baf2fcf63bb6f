/*
 * Binds the view fields of an OrderListShAdapter.ViewHolder to views inside a row layout, and
 * later releases them. The constructor finds each id under the source view and casts it to the
 * expected widget class before assigning it. A missing or mistyped view fails at bind time rather
 * than on first use. unbind clears the holder reference and every field it set.
 */
package com.elvora.car.ui.fragment.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class OrderListShAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListShAdapter.ViewHolder target;

  @UiThread
  public OrderListShAdapter$ViewHolder_ViewBinding(OrderListShAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvcreateDate = Utils.findRequiredViewAsType(source, R.id.tvcreateDate, "field 'tvcreateDate'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tvOrderMoney, "field 'tvOrderMoney'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // The field llItem is filled from the id ll_item, so the id and field names differ here;
    // renaming either one means keeping this mapping in step.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListShAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields means a repeated unbind hits the check
    // above and throws, instead of silently running twice.
    this.target = null;

    target.tvStoreName = null;
    target.llGoods = null;
    target.tvOrderNum = null;
    target.tvcreateDate = null;
    target.tvTotalNum = null;
    target.tvOrderMoney = null;
    target.tvState = null;
    target.llItem = null;
  }
}
