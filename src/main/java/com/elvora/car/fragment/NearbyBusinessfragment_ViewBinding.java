/*
 * Binds the views of a NearbyBusinessfragment layout into the fragment's fields, sends clicks on
 * five of them to its onViewClicked(View) handler, and undoes all of it in unbind. The constructor
 * finds each view by id in source and casts it to its field's type. For each clickable view it
 * also keeps the View in a field of this binder, so unbind can detach the listener later. The
 * constructor's bindings stay in place until unbind, which works once; a second call finds target
 * null and throws.
 */
package com.elvora.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyBusinessfragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state is what marks the binding as
   * cleared.
   */
  private NearbyBusinessfragment target;

  /**
   * Kept only so unbind can remove the click listener without looking the view up again; the four
   * View fields below serve the same purpose.
   */
  private View messageNearbyView7f080067;

  private View zongheView7f0800e3;

  private View pingjiaView7f0800cc;

  private View distanceView7f080090;

  private View searchView7f0800c7;

  @UiThread
  public NearbyBusinessfragment_ViewBinding(final NearbyBusinessfragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or it is not a
    // RecyclerView, and the quoted description names the field in that error.
    target.mRecNearbyBusiness = Utils.findRequiredViewAsType(source, R.id.rec_nearby_business, "field 'mRecNearbyBusiness'", RecyclerView.class);
    // Looked up once as a plain View, then cast for the field and reused for the listener, so the
    // field and the click handler refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_message_nearby, "field 'mIvMessageNearby' and method 'onViewClicked'");
    target.mIvMessageNearby = Utils.castView(view, R.id.iv_message_nearby, "field 'mIvMessageNearby'", ImageView.class);
    messageNearbyView7f080067 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click's dispatch is
    // still pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler and pass the clicked view, so onViewClicked has
        // to tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'mTvZonghe' and method 'onViewClicked'");
    target.mTvZonghe = Utils.castView(view, R.id.tv_zonghe, "field 'mTvZonghe'", TextView.class);
    zongheView7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingjia, "field 'mTvPingjia' and method 'onViewClicked'");
    target.mTvPingjia = Utils.castView(view, R.id.tv_pingjia, "field 'mTvPingjia'", TextView.class);
    pingjiaView7f0800cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distance, "field 'mDistance' and method 'onViewClicked'");
    target.mDistance = Utils.castView(view, R.id.distance, "field 'mDistance'", TextView.class);
    distanceView7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView7f0800c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to smartLayout, so unbind only nulls its field.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyBusinessfragment target = this.target;
    // Unbinding twice is treated as a usage error and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later unbind call hits the check above.
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree once unbinding is
    // done.
    target.mRecNearbyBusiness = null;
    target.mIvMessageNearby = null;
    target.mTvZonghe = null;
    target.mTvPingjia = null;
    target.mDistance = null;
    target.mTvSearch = null;
    target.smartLayout = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds target.
    messageNearbyView7f080067.setOnClickListener(null);
    messageNearbyView7f080067 = null;
    zongheView7f0800e3.setOnClickListener(null);
    zongheView7f0800e3 = null;
    pingjiaView7f0800cc.setOnClickListener(null);
    pingjiaView7f0800cc = null;
    distanceView7f080090.setOnClickListener(null);
    distanceView7f080090 = null;
    searchView7f0800c7.setOnClickListener(null);
    searchView7f0800c7 = null;
  }
}
