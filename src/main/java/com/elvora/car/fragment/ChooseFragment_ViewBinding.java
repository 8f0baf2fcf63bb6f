/*
 * Connects a ChooseFragment to the views of its layout by finding each required view by id and
 * assigning it to a field of the target. Debounced click listeners go on v_top_empty,
 * iv_goods_details_dialog_close, re_title1 and tv_goods_details_parameter_complete. All four
 * forward to target.onViewClicked, which gets the clicked view to tell them apart. Each clickable
 * view is also kept in a field here so unbind can detach its listener after clearing the target's
 * fields, and a second unbind throws.
 */
package com.elvora.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.widget.CharIndexView;

public class ChooseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind relies on this to refuse a second call.
   */
  private ChooseFragment target;

  private View view2131297426;

  private View view2131297057;

  private View view2131296587;

  private View view2131297329;

  @UiThread
  public ChooseFragment_ViewBinding(final ChooseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_top_empty, "field 'mVTopEmpty' and method 'onViewClicked'");
    target.mVTopEmpty = view;
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGoodsDetailsParameterTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_parameter_title, "field 'mTvGoodsDetailsParameterTitle'", TextView.class);
    // The view is found as a plain View first so one reference can be cast for the field and also
    // receive the listener. castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_goods_details_dialog_close, "field 'mIvGoodsDetailsDialogClose' and method 'onViewClicked'");
    target.mIvGoodsDetailsDialogClose = Utils.castView(view, R.id.iv_goods_details_dialog_close, "field 'mIvGoodsDetailsDialogClose'", ImageView.class);
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'mRlTop'", RelativeLayout.class);
    target.mTvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'mTvTop1'", TextView.class);
    target.mTvBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom1, "field 'mTvBottom1'", TextView.class);
    // Same two-step pattern: castView checks for RelativeLayout, while view2131297057 keeps the
    // uncast view for unbind.
    view = Utils.findRequiredView(source, R.id.re_title1, "field 'mReTitle1' and method 'onViewClicked'");
    target.mReTitle1 = Utils.castView(view, R.id.re_title1, "field 'mReTitle1'", RelativeLayout.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'mTvTop2'", TextView.class);
    target.mTvBottom2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom2, "field 'mTvBottom2'", TextView.class);
    // re_title2 and re_title3 are bound as fields only and, unlike re_title1, get no click
    // listener here.
    target.mReTitle2 = Utils.findRequiredViewAsType(source, R.id.re_title2, "field 'mReTitle2'", RelativeLayout.class);
    target.mTvTop3 = Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'mTvTop3'", TextView.class);
    target.mTvBottom3 = Utils.findRequiredViewAsType(source, R.id.tv_bottom3, "field 'mTvBottom3'", TextView.class);
    target.mReTitle3 = Utils.findRequiredViewAsType(source, R.id.re_title3, "field 'mReTitle3'", RelativeLayout.class);
    target.mRvGoodsDetailsParameter = Utils.findRequiredViewAsType(source, R.id.rv_goods_details_parameter, "field 'mRvGoodsDetailsParameter'", RecyclerView.class);
    // The field name ends in 2 but the looked-up id is mrecyclerViews, so the layout must keep
    // that id for this binding to succeed.
    target.mRvGoodsDetailsParameter2 = Utils.findRequiredViewAsType(source, R.id.mrecyclerViews, "field 'mRvGoodsDetailsParameter2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_details_parameter_complete, "field 'mTvGoodsDetailsParameterComplete' and method 'onViewClicked'");
    target.mTvGoodsDetailsParameterComplete = Utils.castView(view, R.id.tv_goods_details_parameter_complete, "field 'mTvGoodsDetailsParameterComplete'", TextView.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fails at bind time if the layout declares a class other than CharIndexView under iv_main.
    target.iv_main = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'iv_main'", CharIndexView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseFragment target = this.target;
    // target is nulled on the first call, so a repeat call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTopEmpty = null;
    target.mTvGoodsDetailsParameterTitle = null;
    target.mIvGoodsDetailsDialogClose = null;
    target.mRlTop = null;
    target.mTvTop1 = null;
    target.mTvBottom1 = null;
    target.mReTitle1 = null;
    target.mTvTop2 = null;
    target.mTvBottom2 = null;
    target.mReTitle2 = null;
    target.mTvTop3 = null;
    target.mTvBottom3 = null;
    target.mReTitle3 = null;
    target.mRvGoodsDetailsParameter = null;
    target.mRvGoodsDetailsParameter2 = null;
    target.mTvGoodsDetailsParameterComplete = null;
    target.iv_main = null;

    // Listeners are removed because each one captured target, so a click after unbind would
    // otherwise still call onViewClicked on the fragment.
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
  }
}
