/*
 * Binds a NotificationSystemFragment's RecyclerView and SmartRefreshLayout into its fields and
 * sends clicks on the RecyclerView itself to the fragment's no-argument onViewClicked(). The
 * RecyclerView is also kept in recyclerView7f0801de so unbind can remove that listener. Unbind may
 * run once; a second call throws.
 */
package com.elvora.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotificationSystemFragment_ViewBinding implements Unbinder {
  private NotificationSystemFragment target;

  private View recyclerView7f0801de;

  @UiThread
  public NotificationSystemFragment_ViewBinding(final NotificationSystemFragment target,
      View source) {
    this.target = target;

    View view;
    // The listener is set on the RecyclerView as a whole, not on its rows, so this single view
    // serves as both the bound field and the click source.
    view = Utils.findRequiredView(source, R.id.mRecyclerView, "field 'mMRecyclerView' and method 'onViewClicked'");
    target.mMRecyclerView = Utils.castView(view, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    recyclerView7f0801de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument because only this one view is routed to it.
        target.onViewClicked();
      }
    });
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSystemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMRecyclerView = null;
    target.smartLayout = null;

    // Detaching the listener drops the view's reference to the anonymous listener and, through it,
    // to target.
    recyclerView7f0801de.setOnClickListener(null);
    recyclerView7f0801de = null;
  }
}
