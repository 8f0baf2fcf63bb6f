/*
 * Assigns OrderDetailPtAct's eighteen view fields from its layout and clears them. The
 * one-argument constructor takes the window's decor view as root; the two-argument one does the id
 * lookups, where ivPicture and ivHeadimg need the RoundedImageView and CircleImageView library
 * types. unbind resets all eighteen fields to null and may run once.
 */
package com.elvora.car.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;
import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailPtAct_ViewBinding implements Unbinder {
  private OrderDetailPtAct target;

  @UiThread
  public OrderDetailPtAct_ViewBinding(OrderDetailPtAct target) {
    // The decor view only holds the layout after setContentView, so this constructor must run
    // after it for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailPtAct_ViewBinding(OrderDetailPtAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class, so a layout change
    // that drops or retypes one of these views fails here.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The layout's view for ivPicture must be a RoundedImageView or subclass, and ivHeadimg below
    // a CircleImageView; a plain ImageView fails the type check.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", RoundedImageView.class);
    target.tvDanjia = Utils.findRequiredViewAsType(source, R.id.tvDanjia, "field 'tvDanjia'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tvGuige, "field 'tvGuige'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tvAddressName, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tvAddressPhone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvStateTop = Utils.findRequiredViewAsType(source, R.id.tvStateTop, "field 'tvStateTop'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.ivHeadimg, "field 'ivHeadimg'", CircleImageView.class);
    // tvYunfei is the last lookup; a throw before it leaves the earlier fields assigned.
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tvYunfei, "field 'tvYunfei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailPtAct target = this.target;
    // target is cleared right after this check, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.ivBack = null;
    target.llBottom = null;
    target.tvTitle = null;
    target.ivPicture = null;
    target.tvDanjia = null;
    target.tvNum = null;
    target.tvGuige = null;
    target.tvMoney = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddress = null;
    target.tvStateTop = null;
    target.tvOrderNum = null;
    target.tvNickname = null;
    target.tvCreateDate = null;
    target.ivHeadimg = null;
    target.tvYunfei = null;
  }
}
