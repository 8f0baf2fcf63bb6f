/*
 * Binds the DszlFra header views and its tabbed pager to the fragment's fields and clears them on
 * unbind. The MagicIndicator and the ViewPager are only located here; nothing in this binding
 * connects the two.
 */
package com.elvora.car.ui.fragment.sjch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DszlFra_ViewBinding implements Unbinder {
  private DszlFra target;

  /**
   * Every view is required, and a missing id or mismatched class throws before all of the
   * fragment's fields are set.
   */
  @UiThread
  public DszlFra_ViewBinding(DszlFra target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DszlFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes a repeated unbind throw rather than run twice.
    this.target = null;

    target.ivBack = null;
    target.llSearch = null;
    target.tvPush = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
