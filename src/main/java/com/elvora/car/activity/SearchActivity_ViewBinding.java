/*
 * Connects SearchActivity to its layout. It fills viewlin, mFl, mRecycleview and delete from view
 * ids, and makes a tap on delete call the activity's no-argument onViewClicked through a debounced
 * listener. The one-argument constructor searches the window's decor view. unbind clears the four
 * fields, removes the delete listener and fails on a second call. ed_search is not bound here,
 * since the activity looks it up itself.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.elvora.car.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View deleteView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // viewlin is fetched without a type check because the field is a plain View.
    target.viewlin = Utils.findRequiredView(source, R.id.viewlin, "field 'viewlin'");
    target.mFl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFl'", FlowLayout.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    // delete is both a field and a click target. It is fetched once, cast to TextView for the
    // field and kept in deleteView for unbind.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not forwarded, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewlin = null;
    target.mFl = null;
    target.mRecycleview = null;
    target.delete = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
