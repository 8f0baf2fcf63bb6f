/*
 * Binds the name text view and the nested rvThree list of a SecondClassifyAdapter row holder from
 * its item view, and nulls both on unbind; a second unbind throws IllegalStateException.
 */
package com.elvora.car.ui.fragment.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class SecondClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecondClassifyAdapter.ViewHolder target;

  @UiThread
  public SecondClassifyAdapter$ViewHolder_ViewBinding(SecondClassifyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Both lookups are required, so an item layout lacking either id, or holding a view of another
    // type under it, fails when the holder is constructed.
    target.rvThree = Utils.findRequiredViewAsType(source, R.id.rvThree, "field 'rvThree'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondClassifyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvThree = null;
  }
}
