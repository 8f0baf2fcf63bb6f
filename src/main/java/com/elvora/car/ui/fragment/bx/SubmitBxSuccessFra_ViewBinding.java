// Generated code from Butter Knife. Do not modify!
package com.elvora.car.ui.fragment.bx;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elvora.car.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects tvLxsj and tvOrder of SubmitBxSuccessFra to their views and clears them in unbind.
 */
public class SubmitBxSuccessFra_ViewBinding implements Unbinder {
  private SubmitBxSuccessFra target;

  @UiThread
  public SubmitBxSuccessFra_ViewBinding(SubmitBxSuccessFra target, View source) {
    this.target = target;

    // Both views are required. A missing id or a wrong view type stops the binding with an
    // exception.
    target.tvLxsj = Utils.findRequiredViewAsType(source, R.id.tvLxsj, "field 'tvLxsj'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitBxSuccessFra target = this.target;
    // Makes unbind single-use. target is cleared before the fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLxsj = null;
    target.tvOrder = null;
  }
}
