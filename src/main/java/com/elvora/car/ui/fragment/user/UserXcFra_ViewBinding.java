/*
 * Connects a UserXcFra's gvImages GridView to the view with that id in the given root view, and
 * clears the field on unbind.
 */
package com.elvora.car.ui.fragment.user;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class UserXcFra_ViewBinding implements Unbinder {
  private UserXcFra target;

  @UiThread
  public UserXcFra_ViewBinding(UserXcFra target, View source) {
    this.target = target;

    // Throws if the root view has no GridView with id gvImages, so the layout must contain one.
    target.gvImages = Utils.findRequiredViewAsType(source, R.id.gvImages, "field 'gvImages'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserXcFra target = this.target;
    // The target is nulled right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvImages = null;
  }
}
