// Generated code from Butter Knife. Do not modify!
package com.elvora.car.ui.fragment.dt;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elvora.car.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SelectFriendFra's keyword field, friend list and confirm label from its root view, then
 * releases them on unbind.
 */
public class SelectFriendFra_ViewBinding implements Unbinder {
  private SelectFriendFra target;

  @UiThread
  public SelectFriendFra_ViewBinding(SelectFriendFra target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type, naming the
    // quoted field.
    target.etKeywords = Utils.findRequiredViewAsType(source, R.id.etKeywords, "field 'etKeywords'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendFra target = this.target;
    // unbind works once; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields ends the fragment's hold on the old view tree.
    target.etKeywords = null;
    target.rv = null;
    target.tvConfirm = null;
  }
}
