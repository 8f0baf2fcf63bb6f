/*
 * Connects SignAct's seven view fields, among them a GridView, a MagicIndicator and a ViewPager,
 * to views found under a given root, and nulls them in unbind. Only the two-argument constructor
 * exists, so the caller supplies the root view, as ButterKnife.bind does with the decor view for
 * an activity.
 */
package com.elvora.car.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SignAct_ViewBinding implements Unbinder {
  private SignAct target;

  @UiThread
  public SignAct_ViewBinding(SignAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source; the quoted field name is only used in
    // that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvJfgz = Utils.findRequiredViewAsType(source, R.id.tvJfgz, "field 'tvJfgz'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvSignDays = Utils.findRequiredViewAsType(source, R.id.tvSignDays, "field 'tvSignDays'", TextView.class);
    // Types are checked at lookup: gvDay must be a GridView, indicator a MagicIndicator and
    // viewPager a ViewPager, or the constructor throws.
    target.gvDay = Utils.findRequiredViewAsType(source, R.id.gvDay, "field 'gvDay'", GridView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAct target = this.target;
    // unbind works once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvJfgz = null;
    target.tvQuantity = null;
    target.tvSignDays = null;
    target.gvDay = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
