// Generated code from Butter Knife. Do not modify!
package com.elvora.car.ui.fragment.help;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elvora.car.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Holds the bound SelectHyFra from construction until unbind(), and is null afterwards.
 */
public class SelectHyFra_ViewBinding implements Unbinder {
  private SelectHyFra target;

  @UiThread
  public SelectHyFra_ViewBinding(SelectHyFra target, View source) {
    this.target = target;

    // The field recyclerView is bound to the view with id rv. The lookup throws at bind time if
    // the layout lacks that id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHyFra target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
