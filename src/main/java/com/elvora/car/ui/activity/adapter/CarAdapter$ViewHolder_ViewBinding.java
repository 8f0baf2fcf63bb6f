/*
 * Binds the four views of a CarAdapter.ViewHolder from its row layout and releases them again. The
 * constructor finds each view by id in the source view and stores it on the holder; unbind drops
 * those references and may run only once per binding.
 */
package com.elvora.car.ui.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.view.MyListView;

public class CarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it is null once unbind has run, which is how a second
   * unbind call is detected.
   */
  private CarAdapter.ViewHolder target;

  @UiThread
  public CarAdapter$ViewHolder_ViewBinding(CarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivSelectShop = Utils.findRequiredViewAsType(source, R.id.ivSelectShop, "field 'ivSelectShop'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.llShop, "field 'llShop'", LinearLayout.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lvGoods, "field 'lvGoods'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectShop = null;
    target.tvStoreName = null;
    target.llShop = null;
    target.lvGoods = null;
  }
}
