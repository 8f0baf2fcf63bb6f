// Generated code from Butter Knife. Do not modify!
package com.elvora.car.ui.fragment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the dialog fragment's view fields from a root view and later nulls them. Each instance
 * serves one bind and one unbind.
 */
public class VideoCommentDialogFra_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null on unbind to mark the binding as cleared.
   */
  private VideoCommentDialogFra target;

  @UiThread
  public VideoCommentDialogFra_ViewBinding(VideoCommentDialogFra target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to match the stated type. Otherwise it
    // throws, and the quoted field name appears in the message.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentDialogFra target = this.target;
    // A second unbind throws instead of passing silently, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder no longer references the fragment afterwards.
    this.target = null;

    // Dropping every view reference lets the old view hierarchy be collected while the fragment
    // object lives on.
    target.tvNoData = null;
    target.llNoData = null;
    target.ivClose = null;
    target.tvCommentNum = null;
    target.xRecyclerView = null;
    target.etComment = null;
    target.tvComment = null;
    target.refreshLayout = null;
  }
}
