/*
 * Looks up the DsrzFra form views by id and stores them in the fragment's fields, then clears them
 * again on unbind. Besides text and image views it binds nine EditText inputs, ed1 to ed9, and two
 * image containers of different classes. Construction fills the fields once, and unbind may be
 * called a single time.
 */
package com.elvora.car.ui.fragment.sjch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.view.FeedBackGridView;

public class DsrzFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private DsrzFra target;

  /**
   * Each lookup is required: an id absent from the inflated layout, or a view whose class does not
   * match the field, aborts the constructor with an exception that quotes the field name.
   */
  @UiThread
  public DsrzFra_ViewBinding(DsrzFra target, View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // ed1 to ed9 are all cast to EditText, so changing any of these ids to another widget class in
    // the layout makes binding fail at that line.
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", EditText.class);
    target.ed6 = Utils.findRequiredViewAsType(source, R.id.ed6, "field 'ed6'", EditText.class);
    target.ed7 = Utils.findRequiredViewAsType(source, R.id.ed7, "field 'ed7'", EditText.class);
    target.ed8 = Utils.findRequiredViewAsType(source, R.id.ed8, "field 'ed8'", EditText.class);
    target.ed9 = Utils.findRequiredViewAsType(source, R.id.ed9, "field 'ed9'", EditText.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    // gvImage and gvImage2 differ in type: the first must be a FeedBackGridView, the second a
    // RecyclerView.
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", FeedBackGridView.class);
    target.gvImage2 = Utils.findRequiredViewAsType(source, R.id.gvImage2, "field 'gvImage2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DsrzFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so a second call hits the exception above
    // instead of nulling an already released fragment.
    this.target = null;

    // Releases exactly the fields assigned in the constructor, in the same order; a field added
    // there needs a matching line here.
    target.text1 = null;
    target.img1 = null;
    target.tv1 = null;
    target.ed1 = null;
    target.text2 = null;
    target.text3 = null;
    target.tv2 = null;
    target.ed2 = null;
    target.text4 = null;
    target.tv3 = null;
    target.ed3 = null;
    target.tv4 = null;
    target.ed4 = null;
    target.text5 = null;
    target.ed5 = null;
    target.ed6 = null;
    target.ed7 = null;
    target.ed8 = null;
    target.ed9 = null;
    target.text6 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.gvImage = null;
    target.gvImage2 = null;
  }
}
