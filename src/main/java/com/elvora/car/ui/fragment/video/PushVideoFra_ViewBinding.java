/*
 * Connects a PushVideoFra's view fields to its layout: the constructor finds nine views by
 * resource id in the source view and assigns them, and unbind sets them back to null. Unbind may
 * run only once after binding; a second call throws.
 */
package com.elvora.car.ui.fragment.video;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class PushVideoFra_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, so its nullness shows whether
   * the bindings are still active.
   */
  private PushVideoFra target;

  @UiThread
  public PushVideoFra_ViewBinding(PushVideoFra target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so layout mismatches fail at bind time.
    target.ivVedio = Utils.findRequiredViewAsType(source, R.id.iv_vedio, "field 'ivVedio'", ImageView.class);
    target.ivDeleteVedio = Utils.findRequiredViewAsType(source, R.id.iv_delete_vedio, "field 'ivDeleteVedio'", ImageView.class);
    target.flVedio = Utils.findRequiredViewAsType(source, R.id.fl_vedio, "field 'flVedio'", FrameLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushVideoFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails the check above.
    this.target = null;

    target.ivVedio = null;
    target.ivDeleteVedio = null;
    target.flVedio = null;
    target.etContent = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvPush = null;
    target.ivAdd = null;
    target.llGoods = null;
  }
}
