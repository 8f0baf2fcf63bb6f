/*
 * Binds eight PushYhFra view fields to views in its layout by id: text views, edit fields, a
 * TagFlowLayout and a FeedBackGridView. The constructor resolves all of them from the given root
 * view at once. unbind later nulls each field and drops the fragment reference, so this object no
 * longer holds those views.
 */
package com.elvora.car.ui.fragment.yh;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.view.FeedBackGridView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PushYhFra_ViewBinding implements Unbinder {
  private PushYhFra target;

  @UiThread
  public PushYhFra_ViewBinding(PushYhFra target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and this type in source; otherwise it throws, and the
    // quoted string identifies the failing field in the message.
    target.tvtype = Utils.findRequiredViewAsType(source, R.id.tvtype, "field 'tvtype'", TextView.class);
    target.tvTrystDate = Utils.findRequiredViewAsType(source, R.id.tvTrystDate, "field 'tvTrystDate'", TextView.class);
    target.tvlocation = Utils.findRequiredViewAsType(source, R.id.tvlocation, "field 'tvlocation'", TextView.class);
    target.etaddress = Utils.findRequiredViewAsType(source, R.id.etaddress, "field 'etaddress'", EditText.class);
    target.flowLayoutFee = Utils.findRequiredViewAsType(source, R.id.flowLayoutFee, "field 'flowLayoutFee'", TagFlowLayout.class);
    target.etcontent = Utils.findRequiredViewAsType(source, R.id.etcontent, "field 'etcontent'", EditText.class);
    target.gvImages = Utils.findRequiredViewAsType(source, R.id.gvImages, "field 'gvImages'", FeedBackGridView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushYhFra target = this.target;
    // A null target means unbind already ran once, so a repeat call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from keeping references to views from a layout
    // it no longer shows.
    target.tvtype = null;
    target.tvTrystDate = null;
    target.tvlocation = null;
    target.etaddress = null;
    target.flowLayoutFee = null;
    target.etcontent = null;
    target.gvImages = null;
    target.tvPush = null;
  }
}
