/*
 * Binds eight views of YuYueShopFra's layout, including a RoundedImageView logo, to same-named
 * fields on the fragment when constructed, and sets them all back to null in unbind. The binding
 * holds the fragment until unbind, which throws on a second call.
 */
package com.elvora.car.ui.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class YuYueShopFra_ViewBinding implements Unbinder {
  private YuYueShopFra target;

  @UiThread
  public YuYueShopFra_ViewBinding(YuYueShopFra target, View source) {
    this.target = target;

    // The cast happens inside the lookup, so ivLogo must be a RoundedImageView in the layout.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", RoundedImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.llLxmd = Utils.findRequiredViewAsType(source, R.id.llLxmd, "field 'llLxmd'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvYyType = Utils.findRequiredViewAsType(source, R.id.tvYyType, "field 'tvYyType'", TextView.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tvAppointmentTime, "field 'tvAppointmentTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuYueShopFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding drops the fragment and a repeat call is
    // detected.
    this.target = null;

    target.ivLogo = null;
    target.tvStoreName = null;
    target.tvNickName = null;
    target.llLxmd = null;
    target.tvTime = null;
    target.tvYyType = null;
    target.tvAppointmentTime = null;
    target.llTime = null;
  }
}
