/*
 * Looks up the help-detail fragment's question title and answer text views in an inflated layout,
 * assigns them to the fragment, and later clears them; unbind works only once after construction.
 */
package com.elvora.car.ui.fragment.system;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class HelpDetailFra_ViewBinding implements Unbinder {
  private HelpDetailFra target;

  @UiThread
  public HelpDetailFra_ViewBinding(HelpDetailFra target, View source) {
    this.target = target;

    // Butter Knife throws here if this id is missing or its view is not a TextView.
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tvQuestionTitle, "field 'tvQuestionTitle'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDetailFra target = this.target;
    // The first unbind nulls target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionTitle = null;
    target.tvAnswer = null;
  }
}
