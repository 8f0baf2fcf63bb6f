/*
 * Binds ten views from a layout into fields of a PushZyxxFra fragment, then clears them. The
 * constructor looks up each view by resource id and casts it to its field's type. unbind nulls
 * every field and may run once; a second call throws.
 */
package com.elvora.car.ui.fragment.zyxx;

import android.view.View;
import android.widget.EditText;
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

public class PushZyxxFra_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings are cleared.
   */
  private PushZyxxFra target;

  @UiThread
  public PushZyxxFra_ViewBinding(PushZyxxFra target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class; the quoted field
    // name labels the error when the view is absent.
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tvClassify, "field 'tvClassify'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", FeedBackGridView.class);
    target.rbYc = Utils.findRequiredViewAsType(source, R.id.rbYc, "field 'rbYc'", RadioButton.class);
    target.rbZz = Utils.findRequiredViewAsType(source, R.id.rbZz, "field 'rbZz'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.etzhuanzaichuchu = Utils.findRequiredViewAsType(source, R.id.etzhuanzaichuchu, "field 'etzhuanzaichuchu'", EditText.class);
    target.llZhuanZai = Utils.findRequiredViewAsType(source, R.id.llZhuanZai, "field 'llZhuanZai'", LinearLayout.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushZyxxFra target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so it does not keep an old
    // view hierarchy alive.
    target.tvClassify = null;
    target.etContent = null;
    target.gvImage = null;
    target.rbYc = null;
    target.rbZz = null;
    target.radioGroup = null;
    target.etzhuanzaichuchu = null;
    target.llZhuanZai = null;
    target.tvPush = null;
    target.etTitle = null;
  }
}
