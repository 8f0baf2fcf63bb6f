/*
 * Connects the views of the activity's layout to its fields and sends their clicks to its
 * onViewClicked method, and unbind later undoes all of it. The constructor looks up each required
 * view under a root view and stores it in the activity. For each of the ten clickable views it
 * also keeps a private reference, so unbind can detach the listener. unbind clears the activity's
 * fields and those listeners, and it may run only once per binding.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;

/**
 * Holds the activity and its clickable views between construction and unbind, and implements the
 * Unbinder contract of the ButterKnife library.
 */
public class BecomeBusinessActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. It is set to null by unbind, and that null is
   * what makes a second unbind throw.
   */
  private BecomeBusinessActivity target;

  /**
   * Each private View field keeps one clickable view only so that unbind can remove its listener.
   * The numeric suffixes are used as they stand.
   */
  private View view2131296706;

  private View view2131296534;

  private View view2131296532;

  private View view2131296533;

  private View view2131296632;

  private View view2131296322;

  private View view2131296326;

  private View view2131296803;

  private View view2131297406;

  private View view2131296354;

  @UiThread
  public BecomeBusinessActivity_ViewBinding(BecomeBusinessActivity target) {
    // The window's decor view is the root for the lookups, so the activity's content must already
    // be in place or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomeBusinessActivity_ViewBinding(final BecomeBusinessActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws IllegalStateException, and the description
    // string becomes part of that message.
    view = Utils.findRequiredView(source, R.id.logo, "field 'mLogo' and method 'onViewClicked'");
    // The cast is checked, and it fails with that description if the found view is not an
    // ImageView.
    target.mLogo = Utils.castView(view, R.id.logo, "field 'mLogo'", ImageView.class);
    view2131296706 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view on to the same method, so onViewClicked has to
        // tell the views apart by the view or its id.
        target.onViewClicked(p0);
      }
    });
    // These views have no click handling, so they are found and cast in one step, and no private
    // reference is kept because no listener needs removing later.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mApplyName = Utils.findRequiredViewAsType(source, R.id.applyName, "field 'mApplyName'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.idUpIcon, "field 'mIdUpIcon' and method 'onViewClicked'");
    target.mIdUpIcon = Utils.castView(view, R.id.idUpIcon, "field 'mIdUpIcon'", ImageView.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idDownIcon, "field 'mIdDownIcon' and method 'onViewClicked'");
    target.mIdDownIcon = Utils.castView(view, R.id.idDownIcon, "field 'mIdDownIcon'", ImageView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idHandIcon, "field 'mIdHandIcon' and method 'onViewClicked'");
    target.mIdHandIcon = Utils.castView(view, R.id.idHandIcon, "field 'mIdHandIcon'", ImageView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.license, "field 'mLicense' and method 'onViewClicked'");
    target.mLicense = Utils.castView(view, R.id.license, "field 'mLicense'", ImageView.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attorney, "field 'mAttorney' and method 'onViewClicked'");
    target.mAttorney = Utils.castView(view, R.id.attorney, "field 'mAttorney'", ImageView.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankImage, "field 'mBankImage' and method 'onViewClicked'");
    target.mBankImage = Utils.castView(view, R.id.bankImage, "field 'mBankImage'", ImageView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocolImage, "field 'mProtocolImage' and method 'onViewClicked'");
    target.mProtocolImage = Utils.castView(view, R.id.protocolImage, "field 'mProtocolImage'", ImageView.class);
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is bound with no listener here, so its checked state is only read through the
    // field.
    target.mMCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mMCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'mTvXieyi' and method 'onViewClicked'");
    target.mTvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'mTvXieyi'", TextView.class);
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable view bound, and like the others it routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_hand_in, "field 'mBtnHandIn' and method 'onViewClicked'");
    target.mBtnHandIn = Utils.castView(view, R.id.btn_hand_in, "field 'mBtnHandIn'", Button.class);
    view2131296354 = view;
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
    // The field is read into a local and nulled before anything else is cleared. A repeated call
    // then fails fast at the check instead of calling setOnClickListener on views that were
    // already set to null.
    BecomeBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's view fields to null stops the activity from holding views after
    // unbind. Code that uses these fields afterwards gets null.
    target.mLogo = null;
    target.mName = null;
    target.mApplyName = null;
    target.mAddress = null;
    target.mPhone = null;
    target.mIdUpIcon = null;
    target.mIdDownIcon = null;
    target.mIdHandIcon = null;
    target.mLicense = null;
    target.mAttorney = null;
    target.mBankImage = null;
    target.mProtocolImage = null;
    target.mMCheckBox = null;
    target.mTvXieyi = null;
    target.mBtnHandIn = null;

    // Detaching each listener stops the views from keeping the anonymous listeners alive, and
    // those listeners capture target. These references are not null here because the constructor
    // set every one of them or threw.
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
