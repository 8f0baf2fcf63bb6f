/*
 * Binds KeFuDialog's view fields and routes clicks on six views to the dialog's single
 * onViewClicked(View) method, then undoes both in unbind. Fields are found with findRequiredView
 * or findRequiredViewAsType. The six click targets are looked up by literal numeric ids, and each
 * is stored in its own field so unbind can detach its listener. Every click listener is a
 * DebouncingOnClickListener that passes the clicked view on, so onViewClicked can tell the sources
 * apart. unbind can run once, and a second call throws.
 */
package com.elvora.car.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elvora.car.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class KeFuDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind. Null afterwards marks the binding as cleared.
   */
  private KeFuDialog target;

  /**
   * These six fields keep the click targets so unbind can remove their listeners. Each field name
   * repeats the id the view was found by.
   */
  private View view2131298628;
  private View view2131298365;
  private View view2131298373;
  private View view2131298629;
  private View view2131297108;
  private View view2131297107;

  @UiThread
  public KeFuDialog_ViewBinding(final KeFuDialog target, View source) {
    this.target = target;

    // A single local variable, reused for each of the six click target lookups.
    View view;
    // mViewEmpty1 and mViewEmpty2 are bound as plain View with no type check. The other fields are
    // checked against the class given.
    target.mViewEmpty1 = Utils.findRequiredView(source, R.id.view_empty_1, "field 'mViewEmpty1'");
    target.mStoreImg = Utils.findRequiredViewAsType(source, R.id.store_img, "field 'mStoreImg'", CircleImageView.class);
    target.mStoreRongyun = Utils.findRequiredViewAsType(source, R.id.store_rongyun, "field 'mStoreRongyun'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mViewEmpty2 = Utils.findRequiredView(source, R.id.view_empty_2, "field 'mViewEmpty2'");
    target.mLlRongyun = Utils.findRequiredViewAsType(source, R.id.ll_rongyun, "field 'mLlRongyun'", LinearLayout.class);
    target.mQqkefu = Utils.findRequiredViewAsType(source, R.id.qqkefu, "field 'mQqkefu'", RecyclerView.class);
    target.mLlQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'mLlQq'", LinearLayout.class);
    target.mLlCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
    target.mStoreQqImg = Utils.findRequiredViewAsType(source, R.id.store_qq_img, "field 'mStoreQqImg'", ImageView.class);
    target.mStoreQq = Utils.findRequiredViewAsType(source, R.id.store_qq, "field 'mStoreQq'", TextView.class);
    // The error message for this lookup names the method, not a field, because the view is bound
    // only for its click.
    view = Utils.findRequiredView(source, 2131298628, "method 'onViewClicked'");
    view2131298628 = view;
    // DebouncingOnClickListener forwards the view through doClick to onViewClicked. All six
    // targets share this pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298365, "method 'onViewClicked'");
    view2131298365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298373, "method 'onViewClicked'");
    view2131298373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298629, "method 'onViewClicked'");
    view2131298629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297108, "method 'onViewClicked'");
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297107, "method 'onViewClicked'");
    view2131297107 = view;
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
    KeFuDialog target = this.target;
    // A second unbind call throws instead of removing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the guard above catches any later call.
    this.target = null;

    // Each field is set to null so the dialog no longer holds the views after unbind.
    target.mViewEmpty1 = null;
    target.mStoreImg = null;
    target.mStoreRongyun = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mViewEmpty2 = null;
    target.mLlRongyun = null;
    target.mQqkefu = null;
    target.mLlQq = null;
    target.mLlCenter = null;
    target.mStoreQqImg = null;
    target.mStoreQq = null;

    // Each listener is removed before its view reference is dropped, so these views stop calling
    // into the dialog after unbind.
    view2131298628.setOnClickListener(null);
    view2131298628 = null;
    view2131298365.setOnClickListener(null);
    view2131298365 = null;
    view2131298373.setOnClickListener(null);
    view2131298373 = null;
    view2131298629.setOnClickListener(null);
    view2131298629 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
  }
}
