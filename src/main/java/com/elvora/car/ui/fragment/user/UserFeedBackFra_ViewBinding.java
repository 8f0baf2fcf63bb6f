/*
 * Wires a UserFeedBackFra's four text inputs, picture grid and submit button to views found under
 * a given root view, and clears them again. The constructor looks up each required view and routes
 * debounced submit clicks to feedBack(). unbind() is meant to be called once, after which the
 * target's fields are null and the click listener is detached.
 */
package com.elvora.car.ui.fragment.user;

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

public class UserFeedBackFra_ViewBinding implements Unbinder {
  private UserFeedBackFra target;

  private View view7f0900c2;

  @UiThread
  public UserFeedBackFra_ViewBinding(final UserFeedBackFra target, View source) {
    this.target = target;

    View view;
    target.etzhanghao = Utils.findRequiredViewAsType(source, R.id.etzhanghao, "field 'etzhanghao'", EditText.class);
    target.etphone = Utils.findRequiredViewAsType(source, R.id.etphone, "field 'etphone'", EditText.class);
    target.etaddress = Utils.findRequiredViewAsType(source, R.id.etaddress, "field 'etaddress'", EditText.class);
    target.etyiwen = Utils.findRequiredViewAsType(source, R.id.etyiwen, "field 'etyiwen'", EditText.class);
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPic'", FeedBackGridView.class);
    // The button is kept as a plain View so the same reference can be cast into btnSubmit and also
    // held in view7f0900c2 for detaching later.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'feedBack'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view7f0900c2 = view;
    // The debouncing listener keeps rapid repeated taps from each reaching feedBack().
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
    UserFeedBackFra target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etzhanghao = null;
    target.etphone = null;
    target.etaddress = null;
    target.etyiwen = null;
    target.gvPic = null;
    target.btnSubmit = null;

    // Clearing the listener drops the anonymous listener's hold on target.
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
  }
}
