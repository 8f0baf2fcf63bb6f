/*
 * Binds the view with id scanner_view to mScannerView and clears it on unbind; the lookup throws
 * if the id is missing or the view is not a ScannerView.
 */
package com.elvora.car.ui.fragment.system;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.mylhyl.zxing.scanner.ScannerView;

public class ScanFra_ViewBinding implements Unbinder {
  private ScanFra target;

  @UiThread
  public ScanFra_ViewBinding(ScanFra target, View source) {
    this.target = target;

    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", ScannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because the target is already null.
    this.target = null;

    target.mScannerView = null;
  }
}
