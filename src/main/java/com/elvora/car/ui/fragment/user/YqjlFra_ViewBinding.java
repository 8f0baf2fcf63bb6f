/*
 * Connects YqjlFra's annotated fields to the views of its layout and later releases them. The
 * constructor looks up each id inside source with Utils.findRequiredViewAsType, casts the view to
 * the field's declared type and assigns it on the target. unbind nulls the same fields and drops
 * the target reference. The two are meant to run in that order, once each, because a second unbind
 * throws.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * released.
 */
public class YqjlFra_ViewBinding implements Unbinder {
  private YqjlFra target;

  @UiThread
  public YqjlFra_ViewBinding(YqjlFra target, View source) {
    this.target = target;

    // The quoted text names the field for the failure message; each lookup is required, so a
    // layout lacking any of these ids fails here instead of leaving a null field.
    target.etinviterId = Utils.findRequiredViewAsType(source, R.id.etinviterId, "field 'etinviterId'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.llAddInviter = Utils.findRequiredViewAsType(source, R.id.llAddInviter, "field 'llAddInviter'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.ivvip = Utils.findRequiredViewAsType(source, R.id.ivvip, "field 'ivvip'", ImageView.class);
    target.tvinviterId = Utils.findRequiredViewAsType(source, R.id.tvinviterId, "field 'tvinviterId'", TextView.class);
    target.tvcreateDate = Utils.findRequiredViewAsType(source, R.id.tvcreateDate, "field 'tvcreateDate'", TextView.class);
    target.llInviter = Utils.findRequiredViewAsType(source, R.id.llInviter, "field 'llInviter'", LinearLayout.class);
    // The view id xRecyclerView is bound to the field named recyclerView, so id and field name
    // differ here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.flWyqd = Utils.findRequiredViewAsType(source, R.id.flWyqd, "field 'flWyqd'", FrameLayout.class);
    target.rbYqwd = Utils.findRequiredViewAsType(source, R.id.rbYqwd, "field 'rbYqwd'", RadioButton.class);
    target.rbWyqd = Utils.findRequiredViewAsType(source, R.id.rbWyqd, "field 'rbWyqd'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.flYqwd = Utils.findRequiredViewAsType(source, R.id.flYqwd, "field 'flYqwd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YqjlFra target = this.target;
    // Guards against unbinding twice: the first call clears target, so any later call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views, so they can be freed
    // while the fragment object itself stays alive.
    target.etinviterId = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.llAddInviter = null;
    target.ivIcon = null;
    target.tvnickname = null;
    target.ivvip = null;
    target.tvinviterId = null;
    target.tvcreateDate = null;
    target.llInviter = null;
    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.refreshLayout = null;
    target.flWyqd = null;
    target.rbYqwd = null;
    target.rbWyqd = null;
    target.radioGroup = null;
    target.flYqwd = null;
  }
}
