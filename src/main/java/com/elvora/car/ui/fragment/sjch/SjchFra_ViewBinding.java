/*
 * Connects an SjchFra instance to the views of its layout. The constructor looks up nine views by
 * id and stores them in the fragment's fields, and unbind clears those fields and its own
 * reference so the fragment no longer holds the views.
 */
package com.elvora.car.ui.fragment.sjch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.elvora.car.R;
import com.elvora.car.view.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SjchFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as released.
   */
  private SjchFra target;

  @UiThread
  public SjchFra_ViewBinding(SjchFra target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given class, and the quoted field
    // name appears in the exception raised when either check fails.
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rvPeople, "field 'rvPeople'", RecyclerView.class);
    target.tvMorePd = Utils.findRequiredViewAsType(source, R.id.tvMorePd, "field 'tvMorePd'", TextView.class);
    target.rvPdtg = Utils.findRequiredViewAsType(source, R.id.rvPdtg, "field 'rvPdtg'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    // viewPager is typed as MyViewPager, so the layout view with this id must be that class or a
    // subclass of it.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", StickyScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.ivDszl = Utils.findRequiredViewAsType(source, R.id.ivDszl, "field 'ivDszl'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SjchFra target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the release is recorded before the field resets that follow.
    this.target = null;

    target.rvPeople = null;
    target.tvMorePd = null;
    target.rvPdtg = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.scrollView = null;
    target.ivBack = null;
    target.llSearch = null;
    target.ivDszl = null;
  }
}
