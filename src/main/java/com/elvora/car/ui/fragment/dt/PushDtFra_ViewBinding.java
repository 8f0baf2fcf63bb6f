// Generated code from Butter Knife. Do not modify!
package com.elvora.car.ui.fragment.dt;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elvora.car.R;
import com.elvora.car.view.FeedBackGridView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PushDtFra's address label, content editor and image grid from a root view, and clears them
 * on unbind.
 */
public class PushDtFra_ViewBinding implements Unbinder {
  private PushDtFra target;

  @UiThread
  public PushDtFra_ViewBinding(PushDtFra target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // The view at gvImages must be a FeedBackGridView; any other view type at that id makes the
    // lookup throw.
    target.gvImages = Utils.findRequiredViewAsType(source, R.id.gvImages, "field 'gvImages'", FeedBackGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushDtFra target = this.target;
    // Throws on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled together so neither the editor nor the grid outlives the view it came from.
    target.tvAddress = null;
    target.etContent = null;
    target.gvImages = null;
  }
}
