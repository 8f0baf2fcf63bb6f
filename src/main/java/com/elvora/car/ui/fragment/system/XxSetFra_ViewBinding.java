/*
 * Looks up three ImageView elements by id in an inflated root and stores them in the ivmsgState,
 * ivvoiceState and ivvideoState fields of an XxSetFra, failing if one is missing or is not an
 * ImageView. unbind later sets those fields to null.
 */
package com.elvora.car.ui.fragment.system;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class XxSetFra_ViewBinding implements Unbinder {
  private XxSetFra target;

  @UiThread
  public XxSetFra_ViewBinding(XxSetFra target, View source) {
    this.target = target;

    target.ivmsgState = Utils.findRequiredViewAsType(source, R.id.ivmsgState, "field 'ivmsgState'", ImageView.class);
    target.ivvoiceState = Utils.findRequiredViewAsType(source, R.id.ivvoiceState, "field 'ivvoiceState'", ImageView.class);
    target.ivvideoState = Utils.findRequiredViewAsType(source, R.id.ivvideoState, "field 'ivvideoState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XxSetFra target = this.target;
    // The target is cleared first, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivmsgState = null;
    target.ivvoiceState = null;
    target.ivvideoState = null;
  }
}
