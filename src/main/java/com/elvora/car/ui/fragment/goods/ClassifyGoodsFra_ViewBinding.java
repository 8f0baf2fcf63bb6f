/*
 * Looks up each view that the ClassifyGoodsFra fragment needs in an inflated layout, stores it in
 * that fragment's fields, and clears those fields again on unbind. The constructor does every
 * lookup at once and fails at the first view that is missing or of the wrong type. Call unbind at
 * most once; afterwards the fragment holds none of these view references.
 */
package com.elvora.car.ui.fragment.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyGoodsFra_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings have already been cleared.
   */
  private ClassifyGoodsFra target;

  @UiThread
  public ClassifyGoodsFra_ViewBinding(ClassifyGoodsFra target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.etKeywords = Utils.findRequiredViewAsType(source, R.id.etKeywords, "field 'etKeywords'", EditText.class);
    target.rbZh = Utils.findRequiredViewAsType(source, R.id.rbZh, "field 'rbZh'", RadioButton.class);
    target.ivXl = Utils.findRequiredViewAsType(source, R.id.ivXl, "field 'ivXl'", ImageView.class);
    target.flXl = Utils.findRequiredViewAsType(source, R.id.flXl, "field 'flXl'", FrameLayout.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
    target.flPrice = Utils.findRequiredViewAsType(source, R.id.flPrice, "field 'flPrice'", FrameLayout.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", ImageView.class);
    target.flTime = Utils.findRequiredViewAsType(source, R.id.flTime, "field 'flTime'", FrameLayout.class);
    // The recycler view's layout id differs from its field name, so renaming one does not rename
    // the other.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'rvGoods'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyGoodsFra target = this.target;
    // A second unbind call throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the check above.
    this.target = null;

    // Nulling every field lets the views be released while the fragment object itself lives on.
    target.ivBack = null;
    target.etKeywords = null;
    target.rbZh = null;
    target.ivXl = null;
    target.flXl = null;
    target.ivPrice = null;
    target.flPrice = null;
    target.ivTime = null;
    target.flTime = null;
    target.rvGoods = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.refreshLayout = null;
  }
}
