// Generated code from Butter Knife. Do not modify!
package com.elvora.car.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elvora.car.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds fields of HandOrderDetailsActivity to views in its layout and sends clicks on four views
 * to its onClick. unbind undoes every assignment and every listener.
 */
public class HandOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private HandOrderDetailsActivity target;

  /**
   * Kept only so unbind can remove the submit button's listener; the three fields below play the
   * same role for their views.
   */
  private View view7f090a22;

  private View view7f090a54;

  private View view7f090a55;

  private View view7f090a36;

  @UiThread
  public HandOrderDetailsActivity_ViewBinding(HandOrderDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so each id may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandOrderDetailsActivity_ViewBinding(final HandOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given type, so a
    // layout change shows up at bind time, with the quoted field name in the message.
    target.mSendType = Utils.findRequiredViewAsType(source, R.id.sendType, "field 'mSendType'", TextView.class);
    target.mOrderMoney = Utils.findRequiredViewAsType(source, R.id.orderMoney, "field 'mOrderMoney'", TextView.class);
    target.mCouponMoney = Utils.findRequiredViewAsType(source, R.id.couponMoney, "field 'mCouponMoney'", TextView.class);
    target.mSendMoney = Utils.findRequiredViewAsType(source, R.id.sendMoney, "field 'mSendMoney'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    // For a clickable view, the view is fetched once, cast into the field, stored for unbind, then
    // given a listener; the quoted text only appears in error messages.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    view7f090a22 = view;
    // The debouncing listener drops a click that closely follows one already handled, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecShoppingCart = Utils.findRequiredViewAsType(source, R.id.rec_shopping_cart, "field 'mRecShoppingCart'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    target.mLlSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    target.mZiti = Utils.findRequiredViewAsType(source, R.id.ziti, "field 'mZiti'", LinearLayout.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", TextView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'mUserPhone'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_address, "field 'mChooseAddress' and method 'onClick'");
    target.mChooseAddress = Utils.castView(view, R.id.choose_address, "field 'mChooseAddress'", LinearLayout.class);
    view7f090a54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_shipddress, "field 'mToShipddress' and method 'onClick'");
    target.mToShipddress = Utils.castView(view, R.id.to_shipddress, "field 'mToShipddress'", TextView.class);
    view7f090a55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field on the activity and is bound only for its click; view7f090a36 is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_goods_details_select_f, "method 'onClick'");
    view7f090a36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandOrderDetailsActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so activity code running later must
    // not use them.
    target.mSendType = null;
    target.mOrderMoney = null;
    target.mCouponMoney = null;
    target.mSendMoney = null;
    target.mMoney = null;
    target.mBtnSubmit = null;
    target.mRecShoppingCart = null;
    target.mEditText = null;
    target.mLlSend = null;
    target.mZiti = null;
    target.mUserName = null;
    target.mUserPhone = null;
    target.mAddress = null;
    target.mChooseAddress = null;
    target.mToShipddress = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the activity.
    view7f090a22.setOnClickListener(null);
    view7f090a22 = null;
    view7f090a54.setOnClickListener(null);
    view7f090a54 = null;
    view7f090a55.setOnClickListener(null);
    view7f090a55 = null;
    view7f090a36.setOnClickListener(null);
    view7f090a36 = null;
  }
}
