// Generated code from Butter Knife. Do not modify!
package com.elvora.car.ui.fragment.message;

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
 * Holds the SelectSendFriendFra whose keyword input, list and confirm button it fills. The
 * reference is cleared on unbind so that a repeated unbind can be detected.
 */
public class SelectSendFriendFra_ViewBinding implements Unbinder {
  private SelectSendFriendFra target;

  @UiThread
  public SelectSendFriendFra_ViewBinding(SelectSendFriendFra target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or names a view of another type, so
    // after binding none of the three fields is null.
    target.etKeywords = Utils.findRequiredViewAsType(source, R.id.etKeywords, "field 'etKeywords'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSendFriendFra target = this.target;
    // Unbinding twice fails fast instead of nulling the fragment's fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views it no longer shows.
    target.etKeywords = null;
    target.rv = null;
    target.tvConfirm = null;
  }
}
