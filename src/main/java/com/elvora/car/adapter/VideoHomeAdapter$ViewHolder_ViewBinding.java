/*
 * Binds the four views of a home-page video item to its holder: the rounded cover, the title, the
 * nickname and the row layout. The constructor fails if an id is missing or has the wrong type.
 * unbind clears all four fields once.
 */
package com.elvora.car.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class VideoHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoHomeAdapter.ViewHolder target;

  @UiThread
  public VideoHomeAdapter$ViewHolder_ViewBinding(VideoHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHomeAdapter.ViewHolder target = this.target;
    // The target field is set to null before the views are released, so a second call to unbind
    // throws instead of clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references keeps the holder from holding the views after unbinding.
    target.ivCover = null;
    target.tvTitle = null;
    target.tvNickname = null;
    target.llItem = null;
  }
}
