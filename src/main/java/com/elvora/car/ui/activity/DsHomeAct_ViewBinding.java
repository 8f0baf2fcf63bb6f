/*
 * Fills and clears DsHomeAct's ten view fields for ButterKnife: the constructor looks up each id
 * under the given root view and assigns the result to the matching field, and unbind later sets
 * the same fields back to null. ButterKnife.bind(activity) reaches this two-argument constructor
 * with the window's decor view as the root.
 */
package com.elvora.car.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DsHomeAct_ViewBinding implements Unbinder {
  private DsHomeAct target;

  @UiThread
  public DsHomeAct_ViewBinding(DsHomeAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // stated class; the quoted field name is used only in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvQianming = Utils.findRequiredViewAsType(source, R.id.tvQianming, "field 'tvQianming'", TextView.class);
    target.tvGongsi = Utils.findRequiredViewAsType(source, R.id.tvGongsi, "field 'tvGongsi'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tvDizhi, "field 'tvDizhi'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tvJianjie, "field 'tvJianjie'", TextView.class);
    target.tvLianxi = Utils.findRequiredViewAsType(source, R.id.tvLianxi, "field 'tvLianxi'", TextView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tvGuanzhu, "field 'tvGuanzhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DsHomeAct target = this.target;
    // A second unbind throws instead of quietly nulling again; clearing this.target first is what
    // marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivIcon = null;
    target.tvnickname = null;
    target.tvType = null;
    target.tvQianming = null;
    target.tvGongsi = null;
    target.tvDizhi = null;
    target.tvJianjie = null;
    target.tvLianxi = null;
    target.tvGuanzhu = null;
  }
}
