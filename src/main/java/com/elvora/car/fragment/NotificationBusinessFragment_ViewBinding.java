/*
 * Binds the one RecyclerView in a NotificationBusinessFragment layout to its mMRecyclerView field
 * and clears that field in unbind. Unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.elvora.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class NotificationBusinessFragment_ViewBinding implements Unbinder {
  private NotificationBusinessFragment target;

  @UiThread
  public NotificationBusinessFragment_ViewBinding(NotificationBusinessFragment target,
      View source) {
    this.target = target;

    // Throws if source has no view with id mRecyclerView or that view is not a RecyclerView.
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationBusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMRecyclerView = null;
  }
}
