// Generated code from Butter Knife. Do not modify!
package com.elvora.car.ui.fragment.push;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
 * Fills the view fields of a PushZpFra, including two images, three texts, three edit boxes and a
 * radio group with two radio buttons, from its layout, and clears them in unbind.
 */
public class PushZpFra_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private PushZpFra target;

  /**
   * Each id must exist in source with a view of the listed class, or findRequiredViewAsType throws
   * and names the field in its message.
   */
  @UiThread
  public PushZpFra_ViewBinding(PushZpFra target, View source) {
    this.target = target;

    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    // zz1 and zz2 are bound as RadioButton and zhuanzai as RadioGroup, so the fragment can reach
    // each button and the group separately.
    target.zz1 = Utils.findRequiredViewAsType(source, R.id.zz1, "field 'zz1'", RadioButton.class);
    target.zz2 = Utils.findRequiredViewAsType(source, R.id.zz2, "field 'zz2'", RadioButton.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", FeedBackGridView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.zhuanzai = Utils.findRequiredViewAsType(source, R.id.zhuanzai, "field 'zhuanzai'", RadioGroup.class);
  }

  /**
   * Calling this a second time throws IllegalStateException, because the first call has already
   * cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The fragment is kept in a local variable so its fields can still be cleared after
    // this.target is set to null.
    PushZpFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field of the fragment is null, and fragment code must not use them
    // until a new binding is made.
    target.img1 = null;
    target.img2 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.zz1 = null;
    target.zz2 = null;
    target.gvImage = null;
    target.tvPush = null;
    target.line1 = null;
    target.zhuanzai = null;
  }
}
