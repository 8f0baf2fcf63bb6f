/*
 * Binds DrawBillFra's views and routes taps on five of them (ll_1, ll_2, tv_add, btn_submit and
 * tv_normal) to the fragment's single onViewClicked, which must tell them apart by the view it
 * receives. Those five views are also kept in fields of this binding, so unbind can detach their
 * listeners after nulling the fragment's fields. Each listener is a DebouncingOnClickListener,
 * which filters rapid repeat taps before calling doClick.
 */
package com.elvora.car.ui.fragment.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class DrawBillFra_ViewBinding implements Unbinder {
  private DrawBillFra target;
  /**
   * Kept only so unbind can remove the listener from the same view instance that received it.
   */
  private View ll1View;
  private View ll2View;
  private View tvAddView;
  private View btnSubmitView;
  private View tvNormalView;

  @UiThread
  public DrawBillFra_ViewBinding(final DrawBillFra target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView fetches it, then castView types
    // it for the field, so the same instance serves both the field and the listener.
    View view;
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'", ImageView.class);
    // The description names both the field and the method, so the exception raised for a missing
    // ll_1 says which binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'mLl1' and method 'onViewClicked'");
    target.mLl1 = Utils.castView(view, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    ll1View = view;
    // The listener calls the captured target directly, so it must be removed on unbind to stop
    // reaching the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImg2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'mImg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'mLl2' and method 'onViewClicked'");
    target.mLl2 = Utils.castView(view, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_normal has no plain-field lookup before it. It is bound only through this clickable path,
    // which also sets mTvNormal.
    view = Utils.findRequiredView(source, R.id.tv_normal, "field 'mTvNormal' and method 'onViewClicked'");
    target.mTvNormal = Utils.castView(view, R.id.tv_normal, "field 'mTvNormal'", TextView.class);
    tvNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field OrderMoney is paired with the id getOrderMoney and gets no click handler.
    target.OrderMoney = Utils.findRequiredViewAsType(source, R.id.getOrderMoney, "field 'OrderMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawBillFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's ten view fields are nulled first, then the listeners are detached.
    target.mImg1 = null;
    target.mLl1 = null;
    target.mImg2 = null;
    target.mLl2 = null;
    target.mTitle = null;
    target.mTvAdd = null;
    target.mNumber = null;
    target.mBtnSubmit = null;
    target.mTvNormal = null;
    target.OrderMoney = null;

    // Clearing each listener drops the view's hold on the captured fragment, and the stored view
    // reference is then released.
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvNormalView.setOnClickListener(null);
    tvNormalView = null;
  }
}
