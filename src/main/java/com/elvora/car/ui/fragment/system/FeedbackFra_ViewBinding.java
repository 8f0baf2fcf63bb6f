/*
 * Binds FeedbackFra's image grid, two text inputs and submit button, and routes submit taps to the
 * fragment's feedBack method. The button view is also kept by the binding itself, so unbind can
 * detach the click listener as well as null the fields.
 */
package com.elvora.car.ui.fragment.system;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.view.FeedBackGridView;

public class FeedbackFra_ViewBinding implements Unbinder {
  private FeedbackFra target;

  /**
   * Holds the submit button from construction to unbind, only so its click listener can be
   * removed.
   */
  private View view7f0909f6;

  @UiThread
  public FeedbackFra_ViewBinding(final FeedbackFra target, View source) {
    this.target = target;

    View view;
    // The field is gvPics but the id is gvPic.
    target.gvPics = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPics'", FeedBackGridView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'feedBack'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view7f0909f6 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a rapid double tap calls feedBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPics = null;
    target.etContent = null;
    target.etMobile = null;
    target.btnSubmit = null;

    // Removing the listener releases the anonymous handler, which keeps a reference to the
    // fragment.
    view7f0909f6.setOnClickListener(null);
    view7f0909f6 = null;
  }
}
