/*
 * Binds four views of VideoJxFra from its root view, two ImageViews, a SlidingTabLayout and a
 * ViewPager, and clears them on unbind(). Each lookup is required, so the fragment's layout must
 * have all four ids with these view types or construction throws IllegalStateException.
 */
package com.elvora.car.ui.fragment.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.flyco.tablayout.SlidingTabLayout;

public class VideoJxFra_ViewBinding implements Unbinder {
  private VideoJxFra target;

  @UiThread
  public VideoJxFra_ViewBinding(VideoJxFra target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivPush = Utils.findRequiredViewAsType(source, R.id.ivPush, "field 'ivPush'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoJxFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind() is one-shot: target is cleared first, so a second call fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.ivPush = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
