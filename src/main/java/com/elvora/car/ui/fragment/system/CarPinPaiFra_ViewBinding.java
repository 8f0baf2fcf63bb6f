/*
 * Binds the CarPinPaiFra list, its index bar and the side hint label to the fragment's fields, and
 * clears them on unbind.
 */
package com.elvora.car.ui.fragment.system;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class CarPinPaiFra_ViewBinding implements Unbinder {
  private CarPinPaiFra target;

  @UiThread
  public CarPinPaiFra_ViewBinding(CarPinPaiFra target, View source) {
    this.target = target;

    // Field and id names differ here: mTvSideBarHint comes from tvSideBarHint and mRv from rv, so
    // renaming either id in the layout means changing these lookups.
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPinPaiFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target cleared first, a second unbind throws instead of running again.
    this.target = null;

    target.mTvSideBarHint = null;
    target.mRv = null;
    target.mIndexBar = null;
  }
}
