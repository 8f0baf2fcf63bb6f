/*
 * Binds ChoosePinPaiFra's index bar, side hint label and list to the fragment, using the same ids
 * and field names as CarPinPaiFra_ViewBinding, and clears them on unbind.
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

public class ChoosePinPaiFra_ViewBinding implements Unbinder {
  private ChoosePinPaiFra target;

  @UiThread
  public ChoosePinPaiFra_ViewBinding(ChoosePinPaiFra target, View source) {
    this.target = target;

    // The m-prefixed fields map to ids without the prefix: indexBar, tvSideBarHint and rv.
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePinPaiFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw.
    this.target = null;

    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.mRv = null;
  }
}
