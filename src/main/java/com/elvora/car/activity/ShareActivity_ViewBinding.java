/*
 * Connects a ShareActivity to views in its layout and sends taps on three of them to its
 * onViewClicked method. The constructor finds each view under the source root by id and stores it
 * in the target's field. For each clickable view it also keeps a reference here, so that unbind
 * can remove the listener later. unbind clears the target first, so only the first call does any
 * work.
 */
package com.elvora.car.activity;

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

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View view2131297426;

  private View view2131296587;

  private View view2131297329;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, using the quoted description in
    // the message.
    view = Utils.findRequiredView(source, R.id.v_top_empty, "field 'mVTopEmpty' and method 'onViewClicked'");
    target.mVTopEmpty = view;
    view2131297426 = view;
    // All three clickable views share onViewClicked, so that method must tell them apart by the id
    // of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGoodsDetailsParameterTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_parameter_title, "field 'mTvGoodsDetailsParameterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_details_dialog_close, "field 'mIvGoodsDetailsDialogClose' and method 'onViewClicked'");
    // castView also checks the type and throws if the view is not an ImageView.
    target.mIvGoodsDetailsDialogClose = Utils.castView(view, R.id.iv_goods_details_dialog_close, "field 'mIvGoodsDetailsDialogClose'", ImageView.class);
    view2131296587 = view;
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
    view2131297329 = view;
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
    ShareActivity target = this.target;
    // Because target is set to null before any cleanup, a second call throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTopEmpty = null;
    target.mTvGoodsDetailsParameterTitle = null;
    target.mIvGoodsDetailsDialogClose = null;
    target.mRlTop = null;
    target.mRvGoodsDetailsParameter = null;
    target.mTvGoodsDetailsParameterComplete = null;

    // Removing the listeners drops the anonymous listeners' references to the activity along with
    // the views.
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
  }
}
