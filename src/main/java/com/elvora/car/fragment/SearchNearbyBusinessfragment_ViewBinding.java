/*
 * Connects SearchNearbyBusinessfragment to its inflated layout. The constructor finds the search
 * text view, the business list and the message icon inside source and stores the first two in the
 * fragment's fields. It routes clicks on the search box and the icon to onViewClicked through
 * debouncing listeners. unbind reverses all of this and may succeed only once per binding.
 */
package com.elvora.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class SearchNearbyBusinessfragment_ViewBinding implements Unbinder {
  private SearchNearbyBusinessfragment target;

  /**
   * Keeps the message icon so unbind can remove its listener, since the fragment has no field for
   * that view.
   */
  private View view2131296598;

  private View view2131297383;

  @UiThread
  public SearchNearbyBusinessfragment_ViewBinding(final SearchNearbyBusinessfragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks this id; the description names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view2131297383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecNearbyBusiness = Utils.findRequiredViewAsType(source, R.id.rec_nearby_business, "field 'mRecNearbyBusiness'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_message_nearby, "method 'onViewClicked'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNearbyBusinessfragment target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mRecNearbyBusiness = null;

    // Removing the listeners drops the references they hold to the fragment through the captured
    // target.
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
  }
}
