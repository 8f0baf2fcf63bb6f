/*
 * Binds OrderDetailAct's forty-one view fields to views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root, so it can only find views
 * after the activity's content view is set; the two-argument one does the id lookups and assigns
 * each result to its field. unbind nulls the same forty-one fields and can run only once.
 */
package com.elvora.car.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class OrderDetailAct_ViewBinding implements Unbinder {
  private OrderDetailAct target;

  @UiThread
  public OrderDetailAct_ViewBinding(OrderDetailAct target) {
    // The decor view contains the content set by setContentView, so every id below is searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailAct_ViewBinding(OrderDetailAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so the
    // layout must contain every one of these ids; the quoted field name appears only in that
    // error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvStateTop = Utils.findRequiredViewAsType(source, R.id.tvStateTop, "field 'tvStateTop'", TextView.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tvSendType, "field 'tvSendType'", TextView.class);
    // The layout's view must be a RecyclerView or a subclass of it, since the lookup checks that
    // class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvProductShopName = Utils.findRequiredViewAsType(source, R.id.tvProductShopName, "field 'tvProductShopName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tvFreightPrice, "field 'tvFreightPrice'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tvCouponPrice, "field 'tvCouponPrice'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tvSendTime, "field 'tvSendTime'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tvOverTime, "field 'tvOverTime'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tvPayMethod, "field 'tvPayMethod'", TextView.class);
    // From here on several field names differ from their ids (ll_store_message, Qu_Name,
    // Dian_Name, pei_name, pei_phone, pei_address, qu_msg, copy_text); renaming either the id or
    // the field means updating this mapping.
    target.llStoreMessage = Utils.findRequiredViewAsType(source, R.id.ll_store_message, "field 'llStoreMessage'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.llPayTime, "field 'llPayTime'", LinearLayout.class);
    target.llSendTime = Utils.findRequiredViewAsType(source, R.id.llSendTime, "field 'llSendTime'", LinearLayout.class);
    target.llReceiptTime = Utils.findRequiredViewAsType(source, R.id.llReceiptTime, "field 'llReceiptTime'", LinearLayout.class);
    target.QuName = Utils.findRequiredViewAsType(source, R.id.Qu_Name, "field 'QuName'", TextView.class);
    target.DianName = Utils.findRequiredViewAsType(source, R.id.Dian_Name, "field 'DianName'", TextView.class);
    // userName, userPhone and address and the three fields ending in 1 have distinct ids, so each
    // field points at its own view.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.userName1 = Utils.findRequiredViewAsType(source, R.id.userName1, "field 'userName1'", TextView.class);
    target.userPhone1 = Utils.findRequiredViewAsType(source, R.id.userPhone1, "field 'userPhone1'", TextView.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'storeAddress'", TextView.class);
    target.peiName = Utils.findRequiredViewAsType(source, R.id.pei_name, "field 'peiName'", TextView.class);
    target.peiPhone = Utils.findRequiredViewAsType(source, R.id.pei_phone, "field 'peiPhone'", TextView.class);
    target.peiAddress = Utils.findRequiredViewAsType(source, R.id.pei_address, "field 'peiAddress'", TextView.class);
    target.tvLxsj = Utils.findRequiredViewAsType(source, R.id.tvLxsj, "field 'tvLxsj'", TextView.class);
    target.quMsg = Utils.findRequiredViewAsType(source, R.id.qu_msg, "field 'quMsg'", LinearLayout.class);
    target.shouhuorenxinxi = Utils.findRequiredViewAsType(source, R.id.shouhuorenxinxi, "field 'shouhuorenxinxi'", LinearLayout.class);
    target.ziti = Utils.findRequiredViewAsType(source, R.id.ziti, "field 'ziti'", LinearLayout.class);
    // If any lookup above throws, the fields assigned before it stay set on the activity and no
    // binding object is returned.
    target.copyText = Utils.findRequiredViewAsType(source, R.id.copy_text, "field 'copyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied into a local before the member is cleared, so the fields can still be
    // nulled after this.target is reset.
    OrderDetailAct target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the order they were bound; afterwards any use of them by the activity
    // sees null.
    target.ivBack = null;
    target.tvStateTop = null;
    target.tvSendType = null;
    target.recyclerView = null;
    target.tvProductShopName = null;
    target.tvRemark = null;
    target.tvFreightPrice = null;
    target.tvCouponPrice = null;
    target.tvOrderPrice = null;
    target.tvOrderNum = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvSendTime = null;
    target.tvOverTime = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llBottom = null;
    target.tvPayMethod = null;
    target.llStoreMessage = null;
    target.llPayTime = null;
    target.llSendTime = null;
    target.llReceiptTime = null;
    target.QuName = null;
    target.DianName = null;
    target.userName = null;
    target.userPhone = null;
    target.address = null;
    target.userName1 = null;
    target.userPhone1 = null;
    target.address1 = null;
    target.storeName = null;
    target.phone = null;
    target.storeAddress = null;
    target.peiName = null;
    target.peiPhone = null;
    target.peiAddress = null;
    target.tvLxsj = null;
    target.quMsg = null;
    target.shouhuorenxinxi = null;
    target.ziti = null;
    target.copyText = null;
  }
}
