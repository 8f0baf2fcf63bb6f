/*
 * Looks up each widget of a given view tree by resource id and stores it in the matching field of
 * a JingBiaoFra. On unbind it clears those same fields, so the fragment stops holding the views.
 * The constructor must run before unbind, and unbind works only once: a second call throws.
 */
package com.elvora.car.ui.fragment.jtcg;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.view.FeedBackGridView;

public class JingBiaoFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, after which null marks the bindings as cleared.
   */
  private JingBiaoFra target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the given class, so a
   * layout lacking any of these widgets fails here. The quoted string names the field in that
   * error.
   */
  @UiThread
  public JingBiaoFra_ViewBinding(JingBiaoFra target, View source) {
    this.target = target;

    target.etGongsiName = Utils.findRequiredViewAsType(source, R.id.etGongsiName, "field 'etGongsiName'", EditText.class);
    target.etGongsiFuzeren = Utils.findRequiredViewAsType(source, R.id.etGongsiFuzeren, "field 'etGongsiFuzeren'", EditText.class);
    target.etyuangongRenshu = Utils.findRequiredViewAsType(source, R.id.etyuangongRenshu, "field 'etyuangongRenshu'", EditText.class);
    target.etyuechanliang = Utils.findRequiredViewAsType(source, R.id.etyuechanliang, "field 'etyuechanliang'", EditText.class);
    target.etBaojia = Utils.findRequiredViewAsType(source, R.id.etBaojia, "field 'etBaojia'", EditText.class);
    target.gvZbwj = Utils.findRequiredViewAsType(source, R.id.gvZbwj, "field 'gvZbwj'", FeedBackGridView.class);
    target.gvYpsp = Utils.findRequiredViewAsType(source, R.id.gvYpsm, "field 'gvYpsp'", FeedBackGridView.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rbYes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rbNo, "field 'rbNo'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvJp = Utils.findRequiredViewAsType(source, R.id.tvJp, "field 'tvJp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local before the field is nulled, so its view fields can still
    // be cleared below; the null check makes a repeated call fail fast.
    JingBiaoFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the views can be collected while the
    // fragment lives on.
    target.etGongsiName = null;
    target.etGongsiFuzeren = null;
    target.etyuangongRenshu = null;
    target.etyuechanliang = null;
    target.etBaojia = null;
    target.gvZbwj = null;
    target.gvYpsp = null;
    target.rbYes = null;
    target.rbNo = null;
    target.radioGroup = null;
    target.tvJp = null;
  }
}
