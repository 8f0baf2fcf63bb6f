/*
 * Looks up the eight views of AboutUsFra's layout by id and assigns them to its fields, then
 * clears them again on unbind. The constructor must run with the inflated root view before the
 * fragment reads those fields. Each binding can be unbound only once.
 */
package com.elvora.car.ui.fragment.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class AboutUsFra_ViewBinding implements Unbinder {
  private AboutUsFra target;

  @UiThread
  public AboutUsFra_ViewBinding(AboutUsFra target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class, naming the field in the message.
    target.tvmobile = Utils.findRequiredViewAsType(source, R.id.tvmobile, "field 'tvmobile'", TextView.class);
    target.tvwechat = Utils.findRequiredViewAsType(source, R.id.tvwechat, "field 'tvwechat'", TextView.class);
    target.tvqq = Utils.findRequiredViewAsType(source, R.id.tvqq, "field 'tvqq'", TextView.class);
    target.tvsinaWeibo = Utils.findRequiredViewAsType(source, R.id.tvsinaWeibo, "field 'tvsinaWeibo'", TextView.class);
    target.tvmailbox = Utils.findRequiredViewAsType(source, R.id.tvmailbox, "field 'tvmailbox'", TextView.class);
    target.tvwebsite = Utils.findRequiredViewAsType(source, R.id.tvwebsite, "field 'tvwebsite'", TextView.class);
    target.llBq = Utils.findRequiredViewAsType(source, R.id.llBq, "field 'llBq'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFra target = this.target;
    // A second unbind call fails here, since the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvmobile = null;
    target.tvwechat = null;
    target.tvqq = null;
    target.tvsinaWeibo = null;
    target.tvmailbox = null;
    target.tvwebsite = null;
    target.llBq = null;
    target.ivLogo = null;
  }
}
