/*
 * Wires BindPhoneActivity to its layout with ButterKnife. It looks up the two EditTexts and
 * tv_code in the source view and sends taps on tv_code and btn_bind to onViewClicked through
 * debouncing listeners. unbind clears the fields and listeners, and it works only once.
 */
package com.elvora.car.membercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View tvCodeView;
  private View btnBindView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Without an explicit root view, the Activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEdUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'mEdUsername'", EditText.class);
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
    // tv_code is both a field and a click target, so it is found once and then cast; a missing
    // view throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    btnBindView = view;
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
    BindPhoneActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdUsername = null;
    target.mEdCode = null;
    target.mTvCode = null;

    // The listeners are removed as well, so the views no longer hold a reference to the Activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
