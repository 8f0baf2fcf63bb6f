// Generated code from Butter Knife. Do not modify!
package com.elvora.car.ui.fragment.message;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elvora.car.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills SendGroupMessageFra's hint, names, content input and send button fields from its view, and
 * clears all four on unbind. No click listeners are attached by this binding.
 */
public class SendGroupMessageFra_ViewBinding implements Unbinder {
  private SendGroupMessageFra target;

  @UiThread
  public SendGroupMessageFra_ViewBinding(SendGroupMessageFra target, View source) {
    this.target = target;

    // All four lookups are required, so a missing id or a view of another type throws while
    // binding, before the fragment uses any field.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tvNames, "field 'tvNames'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGroupMessageFra target = this.target;
    // The target is nulled on the first unbind, so a second call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, which keeps the two lists easy to
    // match when a view is added or removed.
    target.tvHint = null;
    target.tvNames = null;
    target.etContent = null;
    target.tvSend = null;
  }
}
