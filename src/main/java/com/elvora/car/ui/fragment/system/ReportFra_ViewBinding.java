/*
 * Binds ReportFra's reason list, image grid, text input, submit text, and a user avatar and
 * nickname to the fragment, then clears them on unbind.
 */
package com.elvora.car.ui.fragment.system;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.view.FeedBackGridView;
import de.hdodenhof.circleimageview.CircleImageView;

public class ReportFra_ViewBinding implements Unbinder {
  private ReportFra target;

  @UiThread
  public ReportFra_ViewBinding(ReportFra target, View source) {
    this.target = target;

    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rvReason, "field 'rvReason'", RecyclerView.class);
    // As in FeedbackFra_ViewBinding, the gvPics field is filled from the gvPic id and must be a
    // FeedBackGridView.
    target.gvPics = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPics'", FeedBackGridView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // tvSubmit is only stored here; this binding attaches no click handler to it.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    // The avatar must be a CircleImageView in the layout, or the cast fails.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw.
    this.target = null;

    target.rvReason = null;
    target.gvPics = null;
    target.etContent = null;
    target.tvSubmit = null;
    target.ivUserIcon = null;
    target.tvNickName = null;
  }
}
