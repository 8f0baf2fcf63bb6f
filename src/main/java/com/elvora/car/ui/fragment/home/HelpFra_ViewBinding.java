// Generated code from Butter Knife. Do not modify!
package com.elvora.car.ui.fragment.home;

import android.view.View;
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
 * Binds HelpFra's SlidingTabLayout and ViewPager, and clears both again in unbind().
 */
public class HelpFra_ViewBinding implements Unbinder {
  private HelpFra target;

  @UiThread
  public HelpFra_ViewBinding(HelpFra target, View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong class makes the constructor throw, naming
    // the field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFra target = this.target;
    // unbind() works only once; a second call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
