/*
 * Connects a BanXingDetailFra instance to the views of an inflated layout. The constructor finds
 * each view by its resource id inside the given source view and stores it in the matching field of
 * the target, and unbind later clears those same fields. Construction and unbind pair one to one:
 * the first unbind drops the target reference and any later call is refused.
 */
package com.elvora.car.ui.fragment.banxing;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class BanXingDetailFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, then null; that null is how a repeated
   * unbind is detected.
   */
  private BanXingDetailFra target;

  /**
   * Every lookup is required. If an id is missing from source, or is found with a different class,
   * the ButterKnife utility throws and uses the description string to name the field. A layout
   * change that removes or retypes one of these views therefore fails at bind time instead of
   * leaving a null or mistyped field.
   */
  @UiThread
  public BanXingDetailFra_ViewBinding(BanXingDetailFra target, View source) {
    this.target = target;

    // Each lookup is independent and searches only source and its descendants, so source must
    // contain every id below; the order of these assignments does not matter.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.ivheadimg = Utils.findRequiredViewAsType(source, R.id.ivheadimg, "field 'ivheadimg'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.tvtwoName = Utils.findRequiredViewAsType(source, R.id.tvtwoName, "field 'tvtwoName'", TextView.class);
    target.tvpinpai = Utils.findRequiredViewAsType(source, R.id.tvpinpai, "field 'tvpinpai'", TextView.class);
    target.tvnianfen = Utils.findRequiredViewAsType(source, R.id.tvnianfen, "field 'tvnianfen'", TextView.class);
    target.tvcreateDate = Utils.findRequiredViewAsType(source, R.id.tvcreateDate, "field 'tvcreateDate'", TextView.class);
    target.tvchexi = Utils.findRequiredViewAsType(source, R.id.tvchexi, "field 'tvchexi'", TextView.class);
    target.tvzuowei = Utils.findRequiredViewAsType(source, R.id.tvzuowei, "field 'tvzuowei'", TextView.class);
    target.tvbeizhu = Utils.findRequiredViewAsType(source, R.id.tvbeizhu, "field 'tvbeizhu'", TextView.class);
    target.tvoneName = Utils.findRequiredViewAsType(source, R.id.tvoneName, "field 'tvoneName'", TextView.class);
    target.tvmoney = Utils.findRequiredViewAsType(source, R.id.tvmoney, "field 'tvmoney'", TextView.class);
    target.tvtousuNum = Utils.findRequiredViewAsType(source, R.id.tvtousuNum, "field 'tvtousuNum'", TextView.class);
    target.tvxiazaiNum = Utils.findRequiredViewAsType(source, R.id.tvxiazaiNum, "field 'tvxiazaiNum'", TextView.class);
    target.tvpinglunNum = Utils.findRequiredViewAsType(source, R.id.tvpinglunNum, "field 'tvpinglunNum'", TextView.class);
    target.tvzhuanfaNum = Utils.findRequiredViewAsType(source, R.id.tvzhuanfaNum, "field 'tvzhuanfaNum'", TextView.class);
    target.tvhonhxinNum = Utils.findRequiredViewAsType(source, R.id.tvhonhxinNum, "field 'tvhonhxinNum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tousuView is fetched without a class check, so any view type placed at this id is accepted.
    target.tousuView = Utils.findRequiredView(source, R.id.tousuView, "field 'tousuView'");
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.llZan, "field 'llZan'", LinearLayout.class);
    target.flShare = Utils.findRequiredViewAsType(source, R.id.flShare, "field 'flShare'", FrameLayout.class);
    target.tvxiazaishuomingHint = Utils.findRequiredViewAsType(source, R.id.tvxiazaishuomingHint, "field 'tvxiazaishuomingHint'", TextView.class);
    target.tvxiazaishuoming = Utils.findRequiredViewAsType(source, R.id.tvxiazaishuoming, "field 'tvxiazaishuoming'", TextView.class);
    target.tvzhuanzaichuchuHint = Utils.findRequiredViewAsType(source, R.id.tvzhuanzaichuchuHint, "field 'tvzhuanzaichuchuHint'", TextView.class);
    target.tvzhuanzaichuchu = Utils.findRequiredViewAsType(source, R.id.tvzhuanzaichuchu, "field 'tvzhuanzaichuchu'", TextView.class);
  }

  /**
   * CallSuper obliges an overriding subclass to call this version, so these fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BanXingDetailFra target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes double-release bugs
    // in the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so this binding no longer keeps the fragment
    // reachable.
    this.target = null;

    // Nulling each field lets the views, and the context they hold, be garbage collected while the
    // fragment object itself stays alive. The fragment must not touch these fields again until a
    // new binding has filled them.
    target.rvImage = null;
    target.tvDownload = null;
    target.rvComment = null;
    target.etContent = null;
    target.tvPush = null;
    target.ivheadimg = null;
    target.tvnickname = null;
    target.tvtwoName = null;
    target.tvpinpai = null;
    target.tvnianfen = null;
    target.tvcreateDate = null;
    target.tvchexi = null;
    target.tvzuowei = null;
    target.tvbeizhu = null;
    target.tvoneName = null;
    target.tvmoney = null;
    target.tvtousuNum = null;
    target.tvxiazaiNum = null;
    target.tvpinglunNum = null;
    target.tvzhuanfaNum = null;
    target.tvhonhxinNum = null;
    target.refreshLayout = null;
    target.tousuView = null;
    target.ivZan = null;
    target.llZan = null;
    target.flShare = null;
    target.tvxiazaishuomingHint = null;
    target.tvxiazaishuoming = null;
    target.tvzhuanzaichuchuHint = null;
    target.tvzhuanzaichuchu = null;
  }
}
