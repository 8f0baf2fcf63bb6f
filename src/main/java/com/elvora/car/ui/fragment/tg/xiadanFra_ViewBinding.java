/*
 * Looks up eight view fields of xiadanFra by id: five numbered text fields, two RecyclerViews and
 * tvPush. findRequiredViewAsType fails if any view is missing or of another type. unbind nulls the
 * same eight fields and throws if it is called a second time; the constructor is marked @UiThread.
 */
package com.elvora.car.ui.fragment.tg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;

public class xiadanFra_ViewBinding implements Unbinder {
  private xiadanFra target;

  @UiThread
  public xiadanFra_ViewBinding(xiadanFra target, View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    // myrecycle1 and myrecycle2 are bound as plain RecyclerView, so any RecyclerView subclass in
    // the layout also passes this check.
    target.myrecycle1 = Utils.findRequiredViewAsType(source, R.id.myrecycle1, "field 'myrecycle1'", RecyclerView.class);
    target.myrecycle2 = Utils.findRequiredViewAsType(source, R.id.myrecycle2, "field 'myrecycle2'", RecyclerView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    xiadanFra target = this.target;
    // Nulling target on the first call makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.myrecycle1 = null;
    target.myrecycle2 = null;
    target.text3 = null;
    target.text5 = null;
    target.tvPush = null;
    target.text4 = null;
  }
}
