/*
 * Binds EvaluateOrderFra's shop rating bar, list, submit text, shop logo and store name to views
 * of an inflated layout, and nulls them on unbind. The rating bar is bound as a MaterialRatingBar
 * and the logo as a RoundedImageView.
 */
package com.elvora.car.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluateOrderFra_ViewBinding implements Unbinder {
  private EvaluateOrderFra target;

  /**
   * UI thread only. The lookup throws, naming the field, when an id is missing or the view is not
   * of the requested class, such as a plain ImageView where RoundedImageView is expected.
   */
  @UiThread
  public EvaluateOrderFra_ViewBinding(EvaluateOrderFra target, View source) {
    this.target = target;

    target.shopScore = Utils.findRequiredViewAsType(source, R.id.shopScore, "field 'shopScore'", MaterialRatingBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.ivShopLogo, "field 'ivShopLogo'", RoundedImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
  }

  /**
   * target is cleared first, so calling this twice throws. Afterwards the fragment must not touch
   * these fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    EvaluateOrderFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopScore = null;
    target.recyclerView = null;
    target.submitTv = null;
    target.ivShopLogo = null;
    target.tvStoreName = null;
  }
}
