/*
 * Binds three TextViews and the RecyclerView myrecycle1 into jcdz2_Fra's fields when constructed,
 * and sets all four to null in unbind().
 */
package com.elvora.car.ui.fragment.jcdz;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class jcdz2_Fra_ViewBinding implements Unbinder {
  private jcdz2_Fra target;

  @UiThread
  public jcdz2_Fra_ViewBinding(jcdz2_Fra target, View source) {
    this.target = target;

    // Lookups fail fast: a missing id or a mismatched class throws at bind time, with the field
    // name in the message.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.myrecycle1 = Utils.findRequiredViewAsType(source, R.id.myrecycle1, "field 'myrecycle1'", RecyclerView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    jcdz2_Fra target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.myrecycle1 = null;
    target.text2 = null;
    target.text3 = null;
  }
}
