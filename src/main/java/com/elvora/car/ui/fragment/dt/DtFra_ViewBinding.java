// Generated code from Butter Knife. Do not modify!
package com.elvora.car.ui.fragment.dt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elvora.car.R;
import com.flyco.tablayout.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DtFra's back icon, tab strip, pager and label from its root view, and nulls them on
 * unbind.
 */
public class DtFra_ViewBinding implements Unbinder {
  private DtFra target;

  @UiThread
  public DtFra_ViewBinding(DtFra target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // This binder only looks up the tab strip and the pager; nothing here connects the two.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DtFra target = this.target;
    // Guards against a double unbind, since target is null only after a first successful call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields become null, so DtFra must not touch them after unbind.
    target.ivBack = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvPush = null;
  }
}
