/*
 * Wires a ScanPayFra payment screen to its layout: the store logo and name, two payment-option
 * icons with their row containers, the amount input and the charge button. Views are bound in the
 * constructor and released in unbind, which can run only once.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ScanPayFra_ViewBinding implements Unbinder {
  private ScanPayFra target;

  @UiThread
  public ScanPayFra_ViewBinding(ScanPayFra target, View source) {
    this.target = target;

    // ivLogo must be a RoundedImageView in the layout; a plain ImageView with this id would make
    // the typed lookup throw.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", RoundedImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.ivAlipay, "field 'ivAlipay'", ImageView.class);
    target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.ivWeChat, "field 'ivWeChat'", ImageView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tvCharge, "field 'tvCharge'", TextView.class);
    // The two LinearLayout rows are bound separately from their icons, so the fragment can use the
    // row and its icon independently.
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.llAlipay, "field 'llAlipay'", LinearLayout.class);
    target.llWeChat = Utils.findRequiredViewAsType(source, R.id.llWeChat, "field 'llWeChat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanPayFra target = this.target;
    // Once target is null the binding is spent, and any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvStoreName = null;
    target.ivAlipay = null;
    target.ivWeChat = null;
    target.etMoney = null;
    target.tvCharge = null;
    target.llAlipay = null;
    target.llWeChat = null;
  }
}
