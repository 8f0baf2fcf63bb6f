/*
 * Binds the delivery dialog's layout views to its fields and sends clicks on three of them to
 * onViewClicked. The constructor looks up each view by id in the given root, checks its type and
 * stores it on the target. For each clickable view it also keeps a reference so unbind can later
 * remove the listener. unbind nulls the target's fields and these references and detaches the
 * listeners. It may run only once.
 */
package com.elvora.car.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class DeliveryTypeDialog_ViewBinding implements Unbinder {
  private DeliveryTypeDialog target;

  /**
   * These three views are kept only so unbind can remove the click listeners it set.
   */
  private View vTopEmptyView;
  private View ivGoodsDetailsDialogCloseView;
  private View tvGoodsDetailsParameterCompleteView;

  @UiThread
  public DeliveryTypeDialog_ViewBinding(final DeliveryTypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the message, when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.v_top_empty, "field 'mVTopEmpty' and method 'onViewClicked'");
    target.mVTopEmpty = view;
    vTopEmptyView = view;
    // The debouncing listener drops a click that comes too soon after the one before it, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGoodsDetailsParameterTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_parameter_title, "field 'mTvGoodsDetailsParameterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_details_dialog_close, "field 'mIvGoodsDetailsDialogClose' and method 'onViewClicked'");
    // castView checks that the view found is an ImageView before it is stored, and fails with the
    // given field name if it is not.
    target.mIvGoodsDetailsDialogClose = Utils.castView(view, R.id.iv_goods_details_dialog_close, "field 'mIvGoodsDetailsDialogClose'", ImageView.class);
    ivGoodsDetailsDialogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'mRlTop'", RelativeLayout.class);
    target.mRvGoodsDetailsParameter = Utils.findRequiredViewAsType(source, R.id.rv_goods_details_parameter, "field 'mRvGoodsDetailsParameter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_details_parameter_complete, "field 'mTvGoodsDetailsParameterComplete' and method 'onViewClicked'");
    target.mTvGoodsDetailsParameterComplete = Utils.castView(view, R.id.tv_goods_details_parameter_complete, "field 'mTvGoodsDetailsParameterComplete'", TextView.class);
    tvGoodsDetailsParameterCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryTypeDialog target = this.target;
    // A second unbind finds the target already null and throws, so bindings are cleared at most
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before its fields, so the guard above rejects any later call.
    this.target = null;

    target.mVTopEmpty = null;
    target.mTvGoodsDetailsParameterTitle = null;
    target.mIvGoodsDetailsDialogClose = null;
    target.mRlTop = null;
    target.mRvGoodsDetailsParameter = null;
    target.mTvGoodsDetailsParameterComplete = null;

    // Listeners are detached from the views themselves, so those views no longer call into the
    // dialog after unbinding.
    vTopEmptyView.setOnClickListener(null);
    vTopEmptyView = null;
    ivGoodsDetailsDialogCloseView.setOnClickListener(null);
    ivGoodsDetailsDialogCloseView = null;
    tvGoodsDetailsParameterCompleteView.setOnClickListener(null);
    tvGoodsDetailsParameterCompleteView = null;
  }
}
