/*
 * Binds a GoodsEvaluateActivity's shop image, shop name, rating bar and recycler view into its
 * fields. Clicks on the image and the name go to the activity's onViewClicked through debouncing
 * listeners. Those two views are kept in private fields so that unbind can remove their listeners;
 * unbind also clears all four activity fields and throws if it is called twice.
 */
package com.elvora.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.elvora.car.widget.RatingBar2;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsEvaluateActivity_ViewBinding implements Unbinder {
  private GoodsEvaluateActivity target;

  private View view2131297161;

  private View view2131297162;

  @UiThread
  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsEvaluateActivity_ViewBinding(final GoodsEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so the same object serves as the mShopImg field
    // and as the click source. castView throws if the view is not a CircleImageView.
    view = Utils.findRequiredView(source, R.id.shop_img, "field 'mShopImg' and method 'onViewClicked'");
    target.mShopImg = Utils.castView(view, R.id.shop_img, "field 'mShopImg'", CircleImageView.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_name, "field 'mShopName' and method 'onViewClicked'");
    target.mShopName = Utils.castView(view, R.id.shop_name, "field 'mShopName'", TextView.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound as fields only, with no listener, so unbind just nulls them.
    target.mRbBbms = Utils.findRequiredViewAsType(source, R.id.rbBbms, "field 'mRbBbms'", RatingBar2.class);
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsEvaluateActivity target = this.target;
    // A null target here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopImg = null;
    target.mShopName = null;
    target.mRbBbms = null;
    target.mMRecyclerView = null;

    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
  }
}
