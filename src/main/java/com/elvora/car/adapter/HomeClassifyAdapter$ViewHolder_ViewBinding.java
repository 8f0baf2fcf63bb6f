/*
 * Binds the two views of a home classify item to its holder: the constructor finds tvName and
 * llItem in the item view, and it fails if either id is missing or has the wrong type. unbind
 * clears both fields.
 */
package com.elvora.car.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class HomeClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeClassifyAdapter.ViewHolder target;

  @UiThread
  public HomeClassifyAdapter$ViewHolder_ViewBinding(HomeClassifyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeClassifyAdapter.ViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a second call to unbind throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llItem = null;
  }
}
