/*
 * Fills ShopInfoFra's two LinearLayouts, address text and WebView from its layout and clears them
 * in unbind, which can run only once before it throws IllegalStateException.
 */
package com.elvora.car.ui.fragment.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class ShopInfoFra_ViewBinding implements Unbinder {
  private ShopInfoFra target;

  @UiThread
  public ShopInfoFra_ViewBinding(ShopInfoFra target, View source) {
    this.target = target;

    target.llZzxx = Utils.findRequiredViewAsType(source, R.id.llZzxx, "field 'llZzxx'", LinearLayout.class);
    target.llEwm = Utils.findRequiredViewAsType(source, R.id.llEwm, "field 'llEwm'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // The field is named webView but is bound to the id webview, and the quoted field name is what
    // appears in the error when that id is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llZzxx = null;
    target.llEwm = null;
    target.tvAddress = null;
    target.webView = null;
  }
}
