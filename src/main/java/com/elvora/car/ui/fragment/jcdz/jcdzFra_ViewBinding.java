/*
 * Binds the views of a jcdzFra layout into that fragment's fields and releases them again. The
 * constructor looks up each view by resource id in the given root and assigns it to the matching
 * field. unbind clears every one of those fields and the stored target. The constructor runs
 * first, and unbind may succeed only once per binding object.
 */
package com.elvora.car.ui.fragment.jcdz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class jcdzFra_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private jcdzFra target;

  /**
   * Must run on the UI thread, and source must be the inflated root that contains every id listed
   * below: each lookup is required, and ButterKnife throws IllegalStateException naming the field
   * when a view is missing or has the wrong type.
   */
  @UiThread
  public jcdzFra_ViewBinding(jcdzFra target, View source) {
    this.target = target;

    // Four LinearLayout containers come first, then the TextViews, then ten RecyclerViews; each
    // assignment is independent, so their order has no effect.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.text22 = Utils.findRequiredViewAsType(source, R.id.text22, "field 'text22'", TextView.class);
    target.text33 = Utils.findRequiredViewAsType(source, R.id.text33, "field 'text33'", TextView.class);
    target.text44 = Utils.findRequiredViewAsType(source, R.id.text44, "field 'text44'", TextView.class);
    target.text55 = Utils.findRequiredViewAsType(source, R.id.text55, "field 'text55'", TextView.class);
    target.text66 = Utils.findRequiredViewAsType(source, R.id.text66, "field 'text66'", TextView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.myrecycle1 = Utils.findRequiredViewAsType(source, R.id.myrecycle1, "field 'myrecycle1'", RecyclerView.class);
    target.myrecycle2 = Utils.findRequiredViewAsType(source, R.id.myrecycle2, "field 'myrecycle2'", RecyclerView.class);
    target.myrecycle3 = Utils.findRequiredViewAsType(source, R.id.myrecycle3, "field 'myrecycle3'", RecyclerView.class);
    target.myrecycle4 = Utils.findRequiredViewAsType(source, R.id.myrecycle4, "field 'myrecycle4'", RecyclerView.class);
    target.myrecycle5 = Utils.findRequiredViewAsType(source, R.id.myrecycle5, "field 'myrecycle5'", RecyclerView.class);
    target.myrecycle6 = Utils.findRequiredViewAsType(source, R.id.myrecycle6, "field 'myrecycle6'", RecyclerView.class);
    target.myrecycle7 = Utils.findRequiredViewAsType(source, R.id.myrecycle7, "field 'myrecycle7'", RecyclerView.class);
    target.myrecycle8 = Utils.findRequiredViewAsType(source, R.id.myrecycle8, "field 'myrecycle8'", RecyclerView.class);
    target.myrecycle9 = Utils.findRequiredViewAsType(source, R.id.myrecycle9, "field 'myrecycle9'", RecyclerView.class);
    target.myrecycle10 = Utils.findRequiredViewAsType(source, R.id.myrecycle10, "field 'myrecycle10'", RecyclerView.class);
  }

  /**
   * Marked CallSuper so that subclasses overriding it still clear these fields through this
   * implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    jcdzFra target = this.target;
    // A binding can be released only once; a repeated call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields means the check above trips on any later call,
    // even though the local copy is still used below.
    this.target = null;

    // Dropping each view reference lets the fragment outlive its view hierarchy without keeping
    // the old views in memory.
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text11 = null;
    target.text22 = null;
    target.text33 = null;
    target.text44 = null;
    target.text55 = null;
    target.text66 = null;
    target.tvPush = null;
    target.myrecycle1 = null;
    target.myrecycle2 = null;
    target.myrecycle3 = null;
    target.myrecycle4 = null;
    target.myrecycle5 = null;
    target.myrecycle6 = null;
    target.myrecycle7 = null;
    target.myrecycle8 = null;
    target.myrecycle9 = null;
    target.myrecycle10 = null;
  }
}
