/*
 * Binds the shopping cart activity's view fields to views found by id under a source view, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * the layout must already be set. unbind works once; a second call throws.
 */
package com.elvora.car.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class ShoppingCarAct_ViewBinding implements Unbinder {
  private ShoppingCarAct target;

  @UiThread
  public ShoppingCarAct_ViewBinding(ShoppingCarAct target) {
    // Delegates with the decor view, so every id is looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarAct_ViewBinding(ShoppingCarAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so binding fails at
    // once rather than leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'cbAll'", CheckBox.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvManger = Utils.findRequiredViewAsType(source, R.id.tvManger, "field 'tvManger'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeat call hit the check above.
    this.target = null;

    // Dropping each reference lets the views be released after unbind.
    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.cbAll = null;
    target.tvTotalPrice = null;
    target.tvBuy = null;
    target.ivBack = null;
    target.tvManger = null;
    target.tvDelete = null;
  }
}
