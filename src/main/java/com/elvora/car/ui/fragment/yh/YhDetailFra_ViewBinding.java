/*
 * Wires the views of a detail screen into the fields of a YhDetailFra instance and later releases
 * them. The constructor runs once with the inflated root view, finds each id under that root and
 * stores the cast view in the matching field. unbind reverses this by nulling the same twelve
 * fields, and works only once per binding.
 */
package com.elvora.car.ui.fragment.yh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.view.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class YhDetailFra_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks this binding as spent.
   */
  private YhDetailFra target;

  @UiThread
  public YhDetailFra_ViewBinding(YhDetailFra target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name appears in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.tvtype = Utils.findRequiredViewAsType(source, R.id.tvtype, "field 'tvtype'", TextView.class);
    target.tvcreateDate = Utils.findRequiredViewAsType(source, R.id.tvcreateDate, "field 'tvcreateDate'", TextView.class);
    target.tvtrystDate = Utils.findRequiredViewAsType(source, R.id.tvtrystDate, "field 'tvtrystDate'", TextView.class);
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.tvaddress, "field 'tvaddress'", TextView.class);
    target.tvlocation = Utils.findRequiredViewAsType(source, R.id.tvlocation, "field 'tvlocation'", TextView.class);
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tvDh, "field 'tvDh'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.tvcontent = Utils.findRequiredViewAsType(source, R.id.tvcontent, "field 'tvcontent'", TextView.class);
    target.gvImages = Utils.findRequiredViewAsType(source, R.id.gvImages, "field 'gvImages'", MyGridView.class);
    target.tvBm = Utils.findRequiredViewAsType(source, R.id.tvBm, "field 'tvBm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhDetailFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind call fails the check above instead of running
    // again.
    this.target = null;

    // Dropping these references keeps the target from holding the old view tree after unbinding.
    target.ivIcon = null;
    target.tvnickname = null;
    target.tvtype = null;
    target.tvcreateDate = null;
    target.tvtrystDate = null;
    target.tvaddress = null;
    target.tvlocation = null;
    target.tvDh = null;
    target.tvFee = null;
    target.tvcontent = null;
    target.gvImages = null;
    target.tvBm = null;
  }
}
