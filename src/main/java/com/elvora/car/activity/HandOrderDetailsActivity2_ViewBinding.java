/*
 * Binds the views of HandOrderDetailsActivity2's layout to its fields and sends clicks on four of
 * them to the activity's single onClick method. The constructor looks up each view by id under a
 * root view and casts it to the field's type. It also keeps the four clickable views in its own
 * fields so that unbind can detach their listeners later. unbind then clears everything and may
 * run only once per binding; a second call throws IllegalStateException.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class HandOrderDetailsActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind; a null value marks the bindings as
   * already cleared.
   */
  private HandOrderDetailsActivity2 target;

  /**
   * These four view fields exist only so unbind can remove the click listeners it attached.
   */
  private View chooseAddressView;

  private View toShipddressView;

  private View btnSubmitView;

  private View selectDeliveryView;

  @UiThread
  public HandOrderDetailsActivity2_ViewBinding(HandOrderDetailsActivity2 target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandOrderDetailsActivity2_ViewBinding(final HandOrderDetailsActivity2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // quoted text names the field in that error.
    target.mZiti = Utils.findRequiredViewAsType(source, R.id.ziti, "field 'mZiti'", LinearLayout.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", TextView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'mUserPhone'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    // Lookup and cast are split here because this view is both stored in a field and given a
    // listener; the text names both uses.
    view = Utils.findRequiredView(source, R.id.choose_address, "field 'mChooseAddress' and method 'onClick'");
    target.mChooseAddress = Utils.castView(view, R.id.choose_address, "field 'mChooseAddress'", LinearLayout.class);
    chooseAddressView = view;
    // A debouncing listener ignores further clicks until the one already taken has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, so the activity has to tell them apart by the
        // clicked view.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_shipddress, "field 'mToShipddress' and method 'onClick'");
    target.mToShipddress = Utils.castView(view, R.id.to_shipddress, "field 'mToShipddress'", TextView.class);
    toShipddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mOrderMoney = Utils.findRequiredViewAsType(source, R.id.orderMoney, "field 'mOrderMoney'", TextView.class);
    target.mSendMoney = Utils.findRequiredViewAsType(source, R.id.sendMoney, "field 'mSendMoney'", TextView.class);
    target.mCouponMoney = Utils.findRequiredViewAsType(source, R.id.couponMoney, "field 'mCouponMoney'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    target.mSendType = Utils.findRequiredViewAsType(source, R.id.sendType, "field 'mSendType'", TextView.class);
    target.mLlSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mRecShoppingCart = Utils.findRequiredViewAsType(source, R.id.rec_shopping_cart, "field 'mRecShoppingCart'", RecyclerView.class);
    // This view has no field in the activity; selectDeliveryView is the only reference to it kept
    // here.
    view = Utils.findRequiredView(source, R.id.ll_goods_details_select_f, "method 'onClick'");
    selectDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandOrderDetailsActivity2 target = this.target;
    // Stops a second unbind, since the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so any later call hits the guard above.
    this.target = null;

    target.mZiti = null;
    target.mUserName = null;
    target.mUserPhone = null;
    target.mAddress = null;
    target.mChooseAddress = null;
    target.mToShipddress = null;
    target.mOrderMoney = null;
    target.mSendMoney = null;
    target.mCouponMoney = null;
    target.mEditText = null;
    target.mSendType = null;
    target.mLlSend = null;
    target.mMoney = null;
    target.mBtnSubmit = null;
    target.mLlBottom = null;
    target.mRecShoppingCart = null;

    // Each listener holds the activity, so removing it stops the views from keeping the activity
    // reachable.
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    toShipddressView.setOnClickListener(null);
    toShipddressView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    selectDeliveryView.setOnClickListener(null);
    selectDeliveryView = null;
  }
}
