/*
 * Binds eighteen views of PushJtcgFra's layout into its fields. They are nine EditTexts, three
 * TextViews, two LinearLayouts, the ImageView ivAdd, two FeedBackGridView grids and the
 * RecyclerView rvColors. The constructor fills all eighteen fields, and unbind() sets the same
 * eighteen to null, once only.
 */
package com.elvora.car.ui.fragment.jtcg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.view.FeedBackGridView;

/**
 * target is the only state, and it is null once unbind() has run.
 */
public class PushJtcgFra_ViewBinding implements Unbinder {
  private PushJtcgFra target;

  @UiThread
  public PushJtcgFra_ViewBinding(PushJtcgFra target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view's class does not match, and
    // the quoted field name appears in that error.
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.llgy = Utils.findRequiredViewAsType(source, R.id.llgy, "field 'llgy'", LinearLayout.class);
    target.tvGy = Utils.findRequiredViewAsType(source, R.id.tvGy, "field 'tvGy'", TextView.class);
    target.tvKx = Utils.findRequiredViewAsType(source, R.id.tvKx, "field 'tvKx'", TextView.class);
    target.llkx = Utils.findRequiredViewAsType(source, R.id.llkx, "field 'llkx'", LinearLayout.class);
    target.etGongsiName = Utils.findRequiredViewAsType(source, R.id.etGongsiName, "field 'etGongsiName'", EditText.class);
    target.etgongsiFuzeren = Utils.findRequiredViewAsType(source, R.id.etgongsiFuzeren, "field 'etgongsiFuzeren'", EditText.class);
    target.etpriceDi = Utils.findRequiredViewAsType(source, R.id.etpriceDi, "field 'etpriceDi'", EditText.class);
    target.etpriceGao = Utils.findRequiredViewAsType(source, R.id.etpriceGao, "field 'etpriceGao'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.etWx, "field 'etWx'", EditText.class);
    target.etQQ = Utils.findRequiredViewAsType(source, R.id.etQQ, "field 'etQQ'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // The two grids are FeedBackGridView, so the layout must declare that class or a subclass at
    // gvZbwj and gvYpsp.
    target.gvZbwj = Utils.findRequiredViewAsType(source, R.id.gvZbwj, "field 'gvZbwj'", FeedBackGridView.class);
    target.gvYpsp = Utils.findRequiredViewAsType(source, R.id.gvYpsp, "field 'gvYpsp'", FeedBackGridView.class);
    target.rvColors = Utils.findRequiredViewAsType(source, R.id.rvColors, "field 'rvColors'", RecyclerView.class);
    target.etyaoqiu = Utils.findRequiredViewAsType(source, R.id.etyaoqiu, "field 'etyaoqiu'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushJtcgFra target = this.target;
    // A repeated unbind() throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the fragment's references to these views; keep this list in
    // step with the constructor.
    target.tvPush = null;
    target.ivAdd = null;
    target.llgy = null;
    target.tvGy = null;
    target.tvKx = null;
    target.llkx = null;
    target.etGongsiName = null;
    target.etgongsiFuzeren = null;
    target.etpriceDi = null;
    target.etpriceGao = null;
    target.etNum = null;
    target.etWx = null;
    target.etQQ = null;
    target.etPhone = null;
    target.gvZbwj = null;
    target.gvYpsp = null;
    target.rvColors = null;
    target.etyaoqiu = null;
  }
}
