/*
 * Binds RushFragment's Datalist field to the RecyclerView with id mRecyclerView in source and
 * nulls that field in unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.elvora.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class RushFragment_ViewBinding implements Unbinder {
  private RushFragment target;

  @UiThread
  public RushFragment_ViewBinding(RushFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks that id or the view found is not a RecyclerView.
    target.Datalist = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'Datalist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RushFragment target = this.target;
    // target becomes null after the first unbind, so this check stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Datalist = null;
  }
}
