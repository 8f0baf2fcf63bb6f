/*
 * Wires the views of an OrderDetailJcdzAct screen into that activity's fields and later clears
 * them. One constructor looks up each id under a root view and assigns the typed result to the
 * matching field. The other constructor supplies the window's decor view as that root. unbind()
 * undoes the assignments, and the single target reference is the state that shows whether the
 * binding is still live.
 */
package com.elvora.car.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class OrderDetailJcdzAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set. It becomes null once unbind() has run, which is how a
   * second unbind is detected.
   */
  private OrderDetailJcdzAct target;

  /**
   * Uses the whole window as the search root, so the activity's layout must already be installed,
   * or every required lookup below fails.
   */
  @UiThread
  public OrderDetailJcdzAct_ViewBinding(OrderDetailJcdzAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for each id. Source may be any view that contains the layout, not only the
   * decor view.
   */
  @UiThread
  public OrderDetailJcdzAct_ViewBinding(OrderDetailJcdzAct target, View source) {
    this.target = target;

    // Each lookup casts to the given type and fails with an exception naming the field if the id
    // is absent under source or the view has another type. Binding therefore stops at the first
    // bad field, and the fields after it stay unset.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvStateTop = Utils.findRequiredViewAsType(source, R.id.tvStateTop, "field 'tvStateTop'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tvAddressName, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tvAddressPhone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvgongyi = Utils.findRequiredViewAsType(source, R.id.tvgongyi, "field 'tvgongyi'", TextView.class);
    target.tvhuaxing = Utils.findRequiredViewAsType(source, R.id.tvhuaxing, "field 'tvhuaxing'", TextView.class);
    target.tvhuaxingPrice = Utils.findRequiredViewAsType(source, R.id.tvhuaxingPrice, "field 'tvhuaxingPrice'", TextView.class);
    target.tvpige = Utils.findRequiredViewAsType(source, R.id.tvpige, "field 'tvpige'", TextView.class);
    target.tvpigePrice = Utils.findRequiredViewAsType(source, R.id.tvpigePrice, "field 'tvpigePrice'", TextView.class);
    target.tvhaimian = Utils.findRequiredViewAsType(source, R.id.tvhaimian, "field 'tvhaimian'", TextView.class);
    target.tvxpe = Utils.findRequiredViewAsType(source, R.id.tvxpe, "field 'tvxpe'", TextView.class);
    target.tvhaimianPrice = Utils.findRequiredViewAsType(source, R.id.tvhaimianPrice, "field 'tvhaimianPrice'", TextView.class);
    target.tvxpePrice = Utils.findRequiredViewAsType(source, R.id.tvxpePrice, "field 'tvxpePrice'", TextView.class);
    target.tvdibu = Utils.findRequiredViewAsType(source, R.id.tvdibu, "field 'tvdibu'", TextView.class);
    target.tvdibuPrice = Utils.findRequiredViewAsType(source, R.id.tvdibuPrice, "field 'tvdibuPrice'", TextView.class);
    target.tvColorInfo = Utils.findRequiredViewAsType(source, R.id.tvColorInfo, "field 'tvColorInfo'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tvPayDate, "field 'tvPayDate'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // The last three fields are LinearLayout containers rather than text views, so their ids must
    // match LinearLayout views in the layout.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.llPayType, "field 'llPayType'", LinearLayout.class);
    target.llPayDate = Utils.findRequiredViewAsType(source, R.id.llPayDate, "field 'llPayDate'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled before the views are cleared.
    OrderDetailJcdzAct target = this.target;
    // A second call finds null here and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so any later access to
    // them from the activity sees null.
    target.ivBack = null;
    target.tvStateTop = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddress = null;
    target.tvgongyi = null;
    target.tvhuaxing = null;
    target.tvhuaxingPrice = null;
    target.tvpige = null;
    target.tvpigePrice = null;
    target.tvhaimian = null;
    target.tvxpe = null;
    target.tvhaimianPrice = null;
    target.tvxpePrice = null;
    target.tvdibu = null;
    target.tvdibuPrice = null;
    target.tvColorInfo = null;
    target.tvMoney = null;
    target.tvOrderNum = null;
    target.tvCreateDate = null;
    target.tvPayType = null;
    target.tvPayDate = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llBottom = null;
    target.llPayType = null;
    target.llPayDate = null;
  }
}
