/*
 * Connects the views of a user detail screen to the fields of UserYhDetailFra and later releases
 * them. The constructor resolves every field from the inflated source view by resource id and
 * expected class, and unbind clears the same fields again. The two calls must run in that order,
 * once each. Any view field added to the fragment needs a matching line in both places, or it will
 * either stay null or keep holding a destroyed view.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserYhDetailFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding; once this is null the bindings count as
   * cleared.
   */
  private UserYhDetailFra target;

  /**
   * Must run on the UI thread after the layout is inflated, with source as the root whose
   * descendants are searched. Every lookup is required: a missing id or a view of the wrong class
   * makes ButterKnife throw, naming the quoted field, so a layout mismatch fails at bind time
   * rather than later as a null field or bad cast.
   */
  @UiThread
  public UserYhDetailFra_ViewBinding(UserYhDetailFra target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.flState = Utils.findRequiredViewAsType(source, R.id.flState, "field 'flState'", FrameLayout.class);
    // ivIcon, ivHeadLeft and ivHeadRight are cast to CircleImageView, so the layout must declare
    // those ids with that class.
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
    // gvImages is cast to the custom MyGridView, so a plain GridView under this id would fail the
    // type check.
    target.gvImages = Utils.findRequiredViewAsType(source, R.id.gvImages, "field 'gvImages'", MyGridView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tvPeopleNum, "field 'tvPeopleNum'", TextView.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rvPeople, "field 'rvPeople'", RecyclerView.class);
    target.llPeople = Utils.findRequiredViewAsType(source, R.id.llPeople, "field 'llPeople'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.ivHeadLeft, "field 'ivHeadLeft'", CircleImageView.class);
    target.tvHeadLeft = Utils.findRequiredViewAsType(source, R.id.tvHeadLeft, "field 'tvHeadLeft'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.ivHeadRight, "field 'ivHeadRight'", CircleImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tvHeadRight, "field 'tvHeadRight'", TextView.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.llSuccess, "field 'llSuccess'", LinearLayout.class);
  }

  /**
   * A local copy of the target is kept and the field is nulled before anything else, so a second
   * call hits the exception instead of clearing an already released fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserYhDetailFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields assigned in the constructor, in the same order, so the fragment
    // stops referencing the old view hierarchy.
    target.tvState = null;
    target.flState = null;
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
    target.tvPeopleNum = null;
    target.rvPeople = null;
    target.llPeople = null;
    target.refreshLayout = null;
    target.ivState = null;
    target.ivHeadLeft = null;
    target.tvHeadLeft = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.llSuccess = null;
  }
}
