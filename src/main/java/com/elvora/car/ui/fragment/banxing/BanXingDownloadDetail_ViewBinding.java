/*
 * Connects a BanXingDownloadDetail to its on-screen views. The constructor looks up each view by
 * resource id inside the given source view and stores it, cast to the expected type, in the
 * matching field of the target. unbind later clears those fields and the held target. The target's
 * view fields are usable only between construction and unbind, and unbind may succeed only once
 * per binding.
 */
package com.elvora.car.ui.fragment.banxing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BanXingDownloadDetail_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind; null means the bindings were already cleared.
   */
  private BanXingDownloadDetail target;

  @UiThread
  public BanXingDownloadDetail_ViewBinding(BanXingDownloadDetail target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws an exception naming
    // the field from the quoted description, instead of leaving the field null.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
    target.ivheadimg = Utils.findRequiredViewAsType(source, R.id.ivheadimg, "field 'ivheadimg'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.tvtwoName = Utils.findRequiredViewAsType(source, R.id.tvtwoName, "field 'tvtwoName'", TextView.class);
    target.tvpinpai = Utils.findRequiredViewAsType(source, R.id.tvpinpai, "field 'tvpinpai'", TextView.class);
    target.tvnianfen = Utils.findRequiredViewAsType(source, R.id.tvnianfen, "field 'tvnianfen'", TextView.class);
    target.tvcreateDate = Utils.findRequiredViewAsType(source, R.id.tvcreateDate, "field 'tvcreateDate'", TextView.class);
    target.tvchexi = Utils.findRequiredViewAsType(source, R.id.tvchexi, "field 'tvchexi'", TextView.class);
    target.tvzuowei = Utils.findRequiredViewAsType(source, R.id.tvzuowei, "field 'tvzuowei'", TextView.class);
    target.tvbeizhu = Utils.findRequiredViewAsType(source, R.id.tvbeizhu, "field 'tvbeizhu'", TextView.class);
    target.tvmoney = Utils.findRequiredViewAsType(source, R.id.tvmoney, "field 'tvmoney'", TextView.class);
    target.tvxiazaishuoming = Utils.findRequiredViewAsType(source, R.id.tvxiazaishuoming, "field 'tvxiazaishuoming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanXingDownloadDetail target = this.target;
    // A second unbind call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the target object lives on; the target sees null
    // in these fields after this.
    target.rvImage = null;
    target.tvDownload = null;
    target.ivheadimg = null;
    target.tvnickname = null;
    target.tvtwoName = null;
    target.tvpinpai = null;
    target.tvnianfen = null;
    target.tvcreateDate = null;
    target.tvchexi = null;
    target.tvzuowei = null;
    target.tvbeizhu = null;
    target.tvmoney = null;
    target.tvxiazaishuoming = null;
  }
}
