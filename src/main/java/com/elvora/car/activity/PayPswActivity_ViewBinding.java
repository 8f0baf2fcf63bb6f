/*
 * Binds PayPswActivity's views from a root view into the activity's fields and sends clicks on the
 * password field and the submit button to its onViewClicked. The views that get click listeners
 * are kept in this object's fields so that unbind can detach those listeners later. unbind then
 * clears every bound field on the activity.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class PayPswActivity_ViewBinding implements Unbinder {
  private PayPswActivity target;

  /**
   * Holds the password field so unbind can remove its click listener.
   */
  private View view2131296822;

  private View view2131296355;

  @UiThread
  public PayPswActivity_ViewBinding(PayPswActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPswActivity_ViewBinding(final PayPswActivity target, View source) {
    this.target = target;

    View view;
    target.mOldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'mOldPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwd, "field 'mPwd' and method 'onViewClicked'");
    target.mPwd = Utils.castView(view, R.id.pwd, "field 'mPwd'", EditText.class);
    view2131296822 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's handling
    // has been re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'mNewPwd'", EditText.class);
    // Both listeners call the same onViewClicked, so the activity must tell them apart by the view
    // it is passed.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTcOldPwd = Utils.findRequiredViewAsType(source, R.id.tc_old_pwd, "field 'mTcOldPwd'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPswActivity target = this.target;
    // Once target is cleared, a second call fails here, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPwd = null;
    target.mPwd = null;
    target.mNewPwd = null;
    target.mBtnLogin = null;
    target.mTcOldPwd = null;
    target.mLine = null;

    // Removing the listeners also drops the anonymous classes' hold on the activity.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
