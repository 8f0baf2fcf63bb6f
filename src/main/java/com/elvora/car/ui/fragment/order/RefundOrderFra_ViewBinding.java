/*
 * Finds four child views of the fragment's root view by resource id and stores them in the
 * fragment's fields; unbind() nulls those fields and the stored target, so it can succeed only
 * once per binding.
 */
package com.elvora.car.ui.fragment.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.view.FeedBackGridView;

public class RefundOrderFra_ViewBinding implements Unbinder {
  private RefundOrderFra target;

  @UiThread
  public RefundOrderFra_ViewBinding(RefundOrderFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another class, so the
    // layout must keep all four ids.
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rvReason, "field 'rvReason'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", FeedBackGridView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundOrderFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() hit the exception above.
    this.target = null;

    target.rvReason = null;
    target.etContent = null;
    target.gvImage = null;
    target.submitTv = null;
  }
}
