/*
 * Binds eleven views of a UserInfoFra profile layout: the round avatar image, four row containers
 * (head, nickname, address, phone), the nickname, phone and age text views, and two radio buttons
 * with their group. unbind nulls all eleven fields.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoFra_ViewBinding implements Unbinder {
  private UserInfoFra target;

  @UiThread
  public UserInfoFra_ViewBinding(UserInfoFra target, View source) {
    this.target = target;

    // The layout must hold a CircleImageView here, not a plain ImageView, because the lookup
    // checks the class.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.llHead, "field 'llHead'", LinearLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    // rbNan and rbNv are bound as separate fields alongside the RadioGroup that contains them in
    // the layout.
    target.rbNan = Utils.findRequiredViewAsType(source, R.id.rbNan, "field 'rbNan'", RadioButton.class);
    target.rbNv = Utils.findRequiredViewAsType(source, R.id.rbNv, "field 'rbNv'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.llNickName = Utils.findRequiredViewAsType(source, R.id.llNickName, "field 'llNickName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFra target = this.target;
    // target becomes null on the first unbind, so repeating the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.llHead = null;
    target.tvNickName = null;
    target.llAddress = null;
    target.rbNan = null;
    target.rbNv = null;
    target.radioGroup = null;
    target.llPhone = null;
    target.tvPhone = null;
    target.tvAge = null;
    target.llNickName = null;
  }
}
