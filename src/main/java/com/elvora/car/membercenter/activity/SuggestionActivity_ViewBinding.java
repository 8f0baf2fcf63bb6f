/*
 * Connects SuggestionActivity's fields to its layout with ButterKnife. gongneng is a LinearLayout
 * that is also clickable, mXuqiu, mContent and mPhone are looked up by id, and btn_login only gets
 * a click handler; taps on both go to onViewClicked. unbind clears all of this once and rejects a
 * repeat call.
 */
package com.elvora.car.membercenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  private View viewGongneng;

  private View viewBtnLogin;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    // With no root view given, the Activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names both the field and the method, and it appears in the exception
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.gongneng, "field 'gongneng' and method 'onViewClicked'");
    // castView throws if the view with id gongneng is not a LinearLayout.
    target.gongneng = Utils.castView(view, R.id.gongneng, "field 'gongneng'", LinearLayout.class);
    viewGongneng = view;
    // Clicks are debounced, so a quick double tap on gongneng reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXuqiu = Utils.findRequiredViewAsType(source, R.id.xuqiu, "field 'mXuqiu'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    // btn_login has no field of its own; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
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
    SuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeat call fails at the check above.
    this.target = null;

    target.gongneng = null;
    target.mXuqiu = null;
    target.mContent = null;
    target.mPhone = null;

    // Removing the listeners drops their reference to the Activity.
    viewGongneng.setOnClickListener(null);
    viewGongneng = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
