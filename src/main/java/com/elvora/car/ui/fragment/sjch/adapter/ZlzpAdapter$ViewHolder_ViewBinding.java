/*
 * Binds the six view fields of a ZlzpAdapter row holder to views in the row layout and clears them
 * on unbind. The row holds an image, a title, a round avatar, a nickname and the text view
 * tvHongxinNum, each found by id and cast to the field's declared class.
 */
package com.elvora.car.ui.fragment.sjch.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZlzpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZlzpAdapter.ViewHolder target;

  @UiThread
  public ZlzpAdapter$ViewHolder_ViewBinding(ZlzpAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivImage is a plain ImageView while ivIcon must be a CircleImageView; swapping them in the
    // layout breaks the casts.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.tvHongxinNum = Utils.findRequiredViewAsType(source, R.id.tvHongxinNum, "field 'tvHongxinNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZlzpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns a repeated unbind into an exception.
    this.target = null;

    target.llItem = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvnickname = null;
    target.tvHongxinNum = null;
  }
}
