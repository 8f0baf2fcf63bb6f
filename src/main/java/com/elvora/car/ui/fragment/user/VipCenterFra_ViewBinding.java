/*
 * Binds each annotated view field of VipCenterFra to its view in the inflated layout, and clears
 * the fields again on unbind. The constructor looks up every view by id with a type check. unbind
 * nulls the target and then each field, so the fragment keeps no references to the old view tree.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.view.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment until unbind; a null target means the bindings were already cleared.
 */
public class VipCenterFra_ViewBinding implements Unbinder {
  private VipCenterFra target;

  @UiThread
  public VipCenterFra_ViewBinding(VipCenterFra target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or its view is of another type, and names
    // the field in the message, so a layout change shows up at bind time rather than as a later
    // null.
    target.ivBgYj = Utils.findRequiredViewAsType(source, R.id.ivBgYj, "field 'ivBgYj'", ImageView.class);
    target.tvMoneyYj = Utils.findRequiredViewAsType(source, R.id.tvMoneyYj, "field 'tvMoneyYj'", TextView.class);
    target.ivBgNd = Utils.findRequiredViewAsType(source, R.id.ivBgNd, "field 'ivBgNd'", ImageView.class);
    target.tvMoneyNd = Utils.findRequiredViewAsType(source, R.id.tvMoneyNd, "field 'tvMoneyNd'", TextView.class);
    target.tvUserPoint = Utils.findRequiredViewAsType(source, R.id.tvUserPoint, "field 'tvUserPoint'", TextView.class);
    target.tvPoint1Hint = Utils.findRequiredViewAsType(source, R.id.tvPoint1Hint, "field 'tvPoint1Hint'", TextView.class);
    target.tvPoint2Hint = Utils.findRequiredViewAsType(source, R.id.tvPoint2Hint, "field 'tvPoint2Hint'", TextView.class);
    target.gvVip = Utils.findRequiredViewAsType(source, R.id.gvVip, "field 'gvVip'", MyGridView.class);
    target.flZfb = Utils.findRequiredViewAsType(source, R.id.flZfb, "field 'flZfb'", FrameLayout.class);
    target.flWx = Utils.findRequiredViewAsType(source, R.id.flWx, "field 'flWx'", FrameLayout.class);
    target.tvHintCustome = Utils.findRequiredViewAsType(source, R.id.tvHintCustome, "field 'tvHintCustome'", TextView.class);
    target.flYjVip = Utils.findRequiredViewAsType(source, R.id.flYjVip, "field 'flYjVip'", FrameLayout.class);
    target.flNdVip = Utils.findRequiredViewAsType(source, R.id.flNdVip, "field 'flNdVip'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.flYjUser = Utils.findRequiredViewAsType(source, R.id.flYjUser, "field 'flYjUser'", FrameLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCenterFra target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that this binding keeps no link to the fragment.
    this.target = null;

    target.ivBgYj = null;
    target.tvMoneyYj = null;
    target.ivBgNd = null;
    target.tvMoneyNd = null;
    target.tvUserPoint = null;
    target.tvPoint1Hint = null;
    target.tvPoint2Hint = null;
    target.gvVip = null;
    target.flZfb = null;
    target.flWx = null;
    target.tvHintCustome = null;
    target.flYjVip = null;
    target.flNdVip = null;
    target.scrollView = null;
    target.flYjUser = null;
    target.ivHead = null;
  }
}
