/*
 * Wires each view field of a ChDetailFra to its view in the fragment layout and releases those
 * references again on unbind. The constructor runs once with the inflated root as source and fills
 * the fields in place. Unbind then nulls each of them and the stored target, and may be called
 * only once per binding.
 */
package com.elvora.car.ui.fragment.sjch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChDetailFra_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null here marks the binding as already released.
   */
  private ChDetailFra target;

  /**
   * Must run on the UI thread with the inflated layout root. Every lookup is required, so a
   * missing id, or a view of another class, stops binding with an exception naming the field.
   */
  @UiThread
  public ChDetailFra_ViewBinding(ChDetailFra target, View source) {
    this.target = target;

    // The quoted text only describes the field in that exception's message; the view itself is
    // found by id alone.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.rvZp = Utils.findRequiredViewAsType(source, R.id.rvZp, "field 'rvZp'", RecyclerView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    target.text9 = Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", TextView.class);
    target.text10 = Utils.findRequiredViewAsType(source, R.id.text10, "field 'text10'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text13, "field 'text13'", TextView.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.text12 = Utils.findRequiredViewAsType(source, R.id.text12, "field 'text12'", TextView.class);
    // The refresh container is bound like the plain widgets, and its layout view must be a
    // SmartRefreshLayout or the cast fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivXing = Utils.findRequiredViewAsType(source, R.id.ivXing, "field 'ivXing'", ImageView.class);
    target.llXing = Utils.findRequiredViewAsType(source, R.id.llXing, "field 'llXing'", LinearLayout.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.llZan, "field 'llZan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first makes a second unbind fail fast on the null
    // check instead of touching the fragment again.
    ChDetailFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbind the fragment holds no
    // view references and must not use these fields until a new binding is made.
    target.text1 = null;
    target.text2 = null;
    target.img1 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.rvImage = null;
    target.rvZp = null;
    target.text7 = null;
    target.text8 = null;
    target.text9 = null;
    target.text10 = null;
    target.rvComment = null;
    target.ed1 = null;
    target.text13 = null;
    target.text11 = null;
    target.text12 = null;
    target.refreshLayout = null;
    target.ivXing = null;
    target.llXing = null;
    target.ivZan = null;
    target.llZan = null;
  }
}
