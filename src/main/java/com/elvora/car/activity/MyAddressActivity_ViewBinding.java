/*
 * Binds MyAddressActivity's views with ButterKnife. The constructor looks up the required
 * RecyclerView and SmartRefreshLayout in the source view and stores them in the activity's fields.
 * It also routes clicks on btn_add to onViewClicked through a debouncing listener. unbind clears
 * the fields and the listener, and it works only once.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View btnAddView;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // With no root view given, the views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mRecAddress = Utils.findRequiredViewAsType(source, R.id.rec_address, "field 'mRecAddress'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    // target is set to null before the views are cleared, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecAddress = null;
    target.smartLayout = null;

    // The listener is removed so the button no longer calls back into the activity.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
