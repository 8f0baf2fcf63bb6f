/*
 * Binds the eight views of a CarGoodsAdapter.ViewHolder from a goods row and releases them again.
 * The constructor finds each view by id in the source view and casts it to the field's type, and
 * the quoted field name is used in the error if a lookup fails. unbind nulls every field and
 * refuses a second call by checking whether target was already cleared.
 */
package com.elvora.car.ui.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.car.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CarGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarGoodsAdapter.ViewHolder target;

  @UiThread
  public CarGoodsAdapter$ViewHolder_ViewBinding(CarGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    // The picture field is typed as RoundedImageView, so the ivpicture view in the layout has to
    // be of that class for the cast to succeed.
    target.ivpicture = Utils.findRequiredViewAsType(source, R.id.ivpicture, "field 'ivpicture'", RoundedImageView.class);
    target.tvproductname = Utils.findRequiredViewAsType(source, R.id.tvproductname, "field 'tvproductname'", TextView.class);
    target.tvSpecificationsName = Utils.findRequiredViewAsType(source, R.id.tvSpecificationsName, "field 'tvSpecificationsName'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.ivReduce, "field 'ivReduce'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.ivpicture = null;
    target.tvproductname = null;
    target.tvSpecificationsName = null;
    target.tvprice = null;
    target.ivReduce = null;
    target.tvNum = null;
    target.ivAdd = null;
  }
}
