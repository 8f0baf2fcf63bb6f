/*
 * Binds LookExpressActivity's tracking-number label, list and no-data text to their views by id
 * when constructed, and clears those fields in unbind. A missing or mismatched view makes the
 * constructor throw, and a second unbind throws too.
 */
package com.elvora.car.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class LookExpressActivity_ViewBinding implements Unbinder {
  private LookExpressActivity target;

  @UiThread
  public LookExpressActivity_ViewBinding(LookExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookExpressActivity_ViewBinding(LookExpressActivity target, View source) {
    this.target = target;

    target.mExpNo = Utils.findRequiredViewAsType(source, R.id.expNo, "field 'mExpNo'", TextView.class);
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpNo = null;
    target.mMRecyclerView = null;
    target.mTvNoData = null;
  }
}
