/*
 * Fills the llItem and tvTitle fields of QuestionAdapter.ViewHolder from its item view by id, and
 * clears them again in unbind. findRequiredViewAsType fails if a view with that id is missing or
 * has another type, and the quoted field name is used in that error. The constructor is marked
 * @UiThread.
 */
package com.elvora.car.ui.fragment.system.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class QuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionAdapter.ViewHolder target;

  @UiThread
  public QuestionAdapter$ViewHolder_ViewBinding(QuestionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAdapter.ViewHolder target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.tvTitle = null;
  }
}
