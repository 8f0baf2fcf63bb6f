/*
 * Looks up RegistActivity's phone input, code input, code label and two password inputs by id, and
 * sends clicks on the code label and the register button to onViewClicked through debouncing
 * listeners. The two clickable views are kept so that unbind can remove their listeners after it
 * clears the fields. If a view is missing or has the wrong type, the required lookups fail here,
 * during construction.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View tvCodeView;
  private View btnRegistView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // The decor view covers the whole window, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.mEdUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'mEdUsername'", EditText.class);
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
    // One lookup serves both the mTvCode field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'mEdPassword'", EditText.class);
    target.mEdPassword2 = Utils.findRequiredViewAsType(source, R.id.ed_password2, "field 'mEdPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_regist, "method 'onViewClicked'");
    btnRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // target is cleared right after this check, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdUsername = null;
    target.mEdCode = null;
    target.mTvCode = null;
    target.mEdPassword = null;
    target.mEdPassword2 = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
  }
}
