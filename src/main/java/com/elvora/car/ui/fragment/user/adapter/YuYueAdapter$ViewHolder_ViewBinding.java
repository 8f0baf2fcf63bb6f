/*
 * Binds the four views of a YuYueAdapter row holder by resource ID and clears them on unbind,
 * which may run only once.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

// ButterKnife finds this binding by the holder's binary class name plus "_ViewBinding".
public class YuYueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YuYueAdapter.ViewHolder target;

  @UiThread
  public YuYueAdapter$ViewHolder_ViewBinding(YuYueAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing ID or a wrong view class throws an IllegalStateException that names the quoted
    // field.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    // The field llItem maps to the ID ll_item, as its @BindView annotation declares.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuYueAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    this.target = null;

    target.tvOrderNum = null;
    target.tvStatus = null;
    target.llGoods = null;
    target.llItem = null;
  }
}
