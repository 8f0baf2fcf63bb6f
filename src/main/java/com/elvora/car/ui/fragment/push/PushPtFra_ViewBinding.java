// Generated code from Butter Knife. Do not modify!
package com.elvora.car.ui.fragment.push;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
 * Fills the view fields of a PushPtFra from its inflated layout when constructed and is the
 * Unbinder that releases them again.
 */
public class PushPtFra_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private PushPtFra target;

  /**
   * Every lookup uses findRequiredViewAsType, which throws when an id is missing from source or
   * the view found is not of the given class, so the layout must hold each of these ids with a
   * matching view type. The quoted text names the field in that error.
   */
  @UiThread
  public PushPtFra_ViewBinding(PushPtFra target, View source) {
    this.target = target;

    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", EditText.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    // The three image grids gvImage1, gvImage2 and gvImage3 are bound as the custom
    // FeedBackGridView type, so their layout views must be of that class.
    target.gvImage1 = Utils.findRequiredViewAsType(source, R.id.gvImage1, "field 'gvImage1'", FeedBackGridView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
    target.ed6 = Utils.findRequiredViewAsType(source, R.id.ed6, "field 'ed6'", EditText.class);
    target.gvImage2 = Utils.findRequiredViewAsType(source, R.id.gvImage2, "field 'gvImage2'", FeedBackGridView.class);
    target.gvImage3 = Utils.findRequiredViewAsType(source, R.id.gvImage3, "field 'gvImage3'", FeedBackGridView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  /**
   * May run only once per binding: a second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy is needed because this.target is cleared first, yet the fragment's fields
    // must still be reached below.
    PushPtFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind returns, every one of the fragment's bound fields is null, so fragment code that
    // runs afterwards must not touch them without a check.
    target.ed1 = null;
    target.text1 = null;
    target.ed5 = null;
    target.text2 = null;
    target.text3 = null;
    target.gvImage1 = null;
    target.text4 = null;
    target.line1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.ed4 = null;
    target.ed6 = null;
    target.gvImage2 = null;
    target.gvImage3 = null;
    target.tvPush = null;
    target.radioGroup = null;
  }
}
